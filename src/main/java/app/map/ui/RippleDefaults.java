/*
 * Shared ripple constants: a composition local whose default comes from
 * RippleConfigurationFactory, and one bounded indication with unspecified color. It also holds
 * padding sets for buttons, chips and icons. ChipComposable reuses DefaultRippleIndication rather
 * than building a new indication.
 */
package app.map.ui;

import graphics.Color;
import ripple.PaddingValues;
import runtime.CompositionLocal;

public final class RippleDefaults {
    public static final CompositionLocal LocalRippleConfiguration = new CompositionLocal<>(new RippleConfigurationFactory());
    public static final RippleIndication DefaultRippleIndication = new RippleIndication(Color.Unspecified, true);
    public static final PaddingValues ButtonPadding = new PaddingValues(0.16f, 0.24f, 0.08f, 0.24f);
    public static final PaddingValues ChipPadding = new PaddingValues(0.08f, 0.12f, 0.04f, 0.12f);
    public static final PaddingValues IconPadding = new PaddingValues(0.08f, 0.12f, 0.04f, 0.1f);
}
