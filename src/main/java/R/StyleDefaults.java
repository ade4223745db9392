/*
 * Holds one shared DefaultSpecLambda, created when the class initializes.
 */
package R;

import app.lambdas.DefaultSpecLambda;

public final class StyleDefaults {
    public static final DefaultSpecLambda defaultSpec = new DefaultSpecLambda();
}
