/*
 * Supplies a new RippleConfiguration on each call; RippleDefaults uses it as the default value of
 * LocalRippleConfiguration.
 */
package app.map.ui;

import kotlin.jvm.functions.Function0;

public final class RippleConfigurationFactory implements Function0<Object> {
    @Override
    public final Object invoke() {
        RippleConfiguration rippleConfiguration = new RippleConfiguration();
        return rippleConfiguration;
    }
}
