package app.dashboard;

import android.content.Context;

import com.graphhopper.util.Instruction;

import java.util.Objects;

/**
 * Display model of one route step. The index is supplied by the caller and is used as the row
 * identity.
 */
public final class RouteStep2 {
    public final double distance;
    public final int index;
    public final double latitude;
    public final double longitude;
    public final int sign;
    public final String streetName;
    public final String text;

    public RouteStep2(int index, Instruction instruction, String description) {
        this.index = index;
        this.sign = instruction.getSign();
        this.text = description;
        // A missing street name becomes the empty string, never null.
        this.streetName = instruction.getName() != null ? instruction.getName() : "";
        this.distance = instruction.getDistance();

        // The position is the step's first point. With no points it falls back to 0.0/0.0, which
        // StepClickListener treats as no location.
        if (instruction.getPoints() != null && instruction.getPoints().size() > 0) {
            this.latitude = instruction.getPoints().getLatitude(0);
            this.longitude = instruction.getPoints().getLongitude(0);
        } else {
            this.latitude = 0.0d;
            this.longitude = 0.0d;
        }
    }

    /**
     * Maps the instruction sign to a drawable resource. Unlisted signs get a fallback. -98, -8 and
     * 8 share one icon, as do -6 and 6, and 4 and 5.
     */
    public int getIconResId() {
        int i = this.sign;
        if (i == -98 || i == -8) {
            return 2131231097;
        }
        if (i == -7) {
            return 2131231046;
        }
        if (i == -6) {
            return 2131231081;
        }
        if (i == -3) {
            return 2131231093;
        }
        if (i == -2) {
            return 2131231091;
        }
        if (i == -1) {
            return 2131231095;
        }
        if (i == 0) {
            return 2131231090;
        }
        if (i == 1) {
            return 2131231096;
        }
        if (i == 2) {
            return 2131231092;
        }
        if (i == 3) {
            return 2131231094;
        }
        if (i == 4 || i == 5) {
            return 2131231031;
        }
        if (i == 6) {
            return 2131231081;
        }
        if (i == 7) {
            return 2131231047;
        }
        return i != 8 ? 2131231199 : 2131231097;
    }

    /**
     * Uses the same sign cases as the icons, except sign 0, which has no case and takes the
     * fallback string.
     */
    public String getDescription(Context context) {
        int i = this.sign;
        if (i == -98 || i == -8) {
            return context.getString(2132017584);
        }
        if (i == -7) {
            return context.getString(2132017563);
        }
        if (i == -6) {
            return context.getString(2132017562);
        }
        if (i == -3) {
            return context.getString(2132017576);
        }
        if (i == -2) {
            return context.getString(2132017582);
        }
        if (i == -1) {
            return context.getString(2132017579);
        }
        if (i == 1) {
            return context.getString(2132017580);
        }
        if (i == 2) {
            return context.getString(2132017583);
        }
        if (i == 3) {
            return context.getString(2132017577);
        }
        if (i == 4) {
            return context.getString(2132017558);
        }
        if (i == 5) {
            return context.getString(2132017585);
        }
        if (i == 6) {
            return context.getString(2132017575);
        }
        if (i == 7) {
            return context.getString(2132017564);
        }
        return i != 8 ? context.getString(2132017560) : context.getString(2132017584);
    }

    /**
     * Equality ignores latitude and longitude, so the adapter's diff treats steps that differ only
     * in position as unchanged.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RouteStep2 instruction = (RouteStep2) other;
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0.
        return this.index == instruction.index && this.sign == instruction.sign && Double.compare(instruction.distance, this.distance) == 0 && Objects.equals(this.text, instruction.text) && Objects.equals(this.streetName, instruction.streetName);
    }

    /**
     * Hashes exactly the fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.index), Integer.valueOf(this.sign), this.text, this.streetName, Double.valueOf(this.distance));
    }

}
