/*
 * Speed units, each tied to the text that SpeedSerializer writes and matches exactly. getEntries
 * gives them in declaration order, which also fixes the ordinals AnnotatedSpeed maps to Velocity
 * units.
 */
package speed;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SpeedUnit {

    KILOMETERS_PER_HOUR("km/h"),
    MILES_PER_HOUR("mph"),
    KNOTS("knots");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String text;

    SpeedUnit(String text) {
        this.text = text;
    }
    
    public static EnumEntries<SpeedUnit> getEntries() {
        return entries;
    }
    
    public final String getText() {
        return text;
    }
    
    public static final SpeedUnitCompanion Companion = new SpeedUnitCompanion();

    public static final class SpeedUnitCompanion {
    }
}
