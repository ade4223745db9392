/*
 * Holds one routing instruction for display. The constructor copies the sign, name, distance and
 * first point's coordinates out of a GraphHopper Instruction, and the integer sign later selects
 * both the row icon and the localized description. equals and hashCode cover index, sign,
 * distance, text and street name but not the coordinates, and the adapter's DiffUtil content check
 * relies on that.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import android.content.Context;

import com.graphhopper.util.Instruction;

import java.util.Objects;

public final class InstructionItem {
    public final double distance;
    public final int index;
    public final double latitude;
    public final double longitude;
    public final int sign;
    public final String streetName;
    public final String text;

    public InstructionItem(int index, Instruction instruction, String description) {
        this.index = index;
        this.sign = instruction.getSign();
        this.text = description;
        // A null name becomes "", and the adapter then hides the subtitle through its empty check.
        this.streetName = instruction.getName() != null ? instruction.getName() : "";
        this.distance = instruction.getDistance();

        // With no points, both coordinates fall back to 0.0. StepClickListener reads that value as
        // "no position".
        if (instruction.getPoints() != null && instruction.getPoints().size() > 0) {
            this.latitude = instruction.getPoints().getLatitude(0);
            this.longitude = instruction.getPoints().getLongitude(0);
        } else {
            this.latitude = 0.0d;
            this.longitude = 0.0d;
        }
    }

    /**
     * Several signs share an icon: -98, -8 and 8 give the U-turn; -6 and 6 give the roundabout; 4
     * and 5 give the finish flag. Any sign not listed, for example 9, gets the unknown icon.
     */
    public int getIconResId() {
        int i = this.sign;
        if (i == -98 || i == -8) {
            return R.drawable.ic_sign_u_turn;
        }
        if (i == -7) {
            return R.drawable.ic_sign_keep_left;
        }
        if (i == -6) {
            return R.drawable.ic_sign_roundabout;
        }
        if (i == -3) {
            return R.drawable.ic_sign_sharp_left;
        }
        if (i == -2) {
            return R.drawable.ic_sign_turn_left;
        }
        if (i == -1) {
            return R.drawable.ic_sign_slight_left;
        }
        if (i == 0) {
            return R.drawable.ic_sign_continue;
        }
        if (i == 1) {
            return R.drawable.ic_sign_slight_right;
        }
        if (i == 2) {
            return R.drawable.ic_sign_turn_right;
        }
        if (i == 3) {
            return R.drawable.ic_sign_sharp_right;
        }
        if (i == 4 || i == 5) {
            return R.drawable.ic_sign_finish;
        }
        if (i == 6) {
            return R.drawable.ic_sign_roundabout;
        }
        if (i == 7) {
            return R.drawable.ic_sign_keep_right;
        }
        return i != 8 ? R.drawable.ic_sign_unknown : R.drawable.ic_sign_u_turn;
    }

    /**
     * This does not match the icon mapping exactly. Sign 0 has no branch of its own and, like any
     * unlisted sign, falls through to the continue text. Signs 4 and 5 get separate finish and
     * via-point texts, and -6 reads as leaving a roundabout while 6 reads as the roundabout step.
     */
    public String getDescription(Context context) {
        int i = this.sign;
        if (i == -98 || i == -8) {
            return context.getString(R.string.navigation_u_turn);
        }
        if (i == -7) {
            return context.getString(R.string.navigation_keep_left);
        }
        if (i == -6) {
            return context.getString(R.string.navigation_leave_roundabout);
        }
        if (i == -3) {
            return context.getString(R.string.navigation_turn_sharp_left);
        }
        if (i == -2) {
            return context.getString(R.string.navigation_turn_left);
        }
        if (i == -1) {
            return context.getString(R.string.navigation_turn_slight_left);
        }
        if (i == 1) {
            return context.getString(R.string.navigation_turn_slight_right);
        }
        if (i == 2) {
            return context.getString(R.string.navigation_turn_right);
        }
        if (i == 3) {
            return context.getString(R.string.navigation_turn_sharp_right);
        }
        if (i == 4) {
            return context.getString(R.string.planner_step_finish);
        }
        if (i == 5) {
            return context.getString(R.string.planner_step_reached_via);
        }
        if (i == 6) {
            return context.getString(R.string.planner_step_roundabout);
        }
        if (i == 7) {
            return context.getString(R.string.navigation_keep_right);
        }
        return i != 8 ? context.getString(R.string.navigation_continue) : context.getString(R.string.navigation_u_turn);
    }

    /**
     * The same five fields are used as in hashCode, so equal items hash equally. Double.compare
     * also treats two NaN distances as equal, where == would not.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        InstructionItem instruction = (InstructionItem) other;
        return this.index == instruction.index && this.sign == instruction.sign && Double.compare(instruction.distance, this.distance) == 0 && Objects.equals(this.text, instruction.text) && Objects.equals(this.streetName, instruction.streetName);
    }

    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.index), Integer.valueOf(this.sign), this.text, this.streetName, Double.valueOf(this.distance));
    }

}
