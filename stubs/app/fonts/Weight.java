package app.fonts;

import androidx.compose.ui.text.font.FontWeight;

/** Stands in for Compose's FontWeight (ui-text 1.10.5) under a renamed name: {@code STRONG} is bold. */
public final class Weight {
    public static final Weight STRONG = new Weight(FontWeight.Companion.getBold());

    public final FontWeight weight;

    public Weight(FontWeight weight) {
        this.weight = weight;
    }
}
