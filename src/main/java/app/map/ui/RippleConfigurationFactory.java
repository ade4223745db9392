package app.map.ui;

import functions.ComposableLambda;

/**
 * Supplies the default for LocalRippleConfiguration, and every call returns a fresh instance.
 */
public final class RippleConfigurationFactory implements ComposableLambda {
    @Override
    public final Object create() {
        RippleConfiguration rippleConfiguration = new RippleConfiguration();
        return rippleConfiguration;
    }
}
