/*
 * Value pair of an arbitrary annotation and a SpeedLimit, either of which may be null. Equality
 * and hashing compare both fields. toSpeedValue converts a concrete speed into a Velocity.
 */
package speed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import s6.Velocity;
import s6.VelocityUnit;

public final class AnnotatedSpeed<T> {
    public final T annotation;
    public final SpeedLimit speed;

    public AnnotatedSpeed(T annotation, SpeedLimit speed) {
        this.annotation = annotation;
        this.speed = speed;
    }

    /**
     * Leaves both fields null; equals, hashCode and toSpeedValue all accept that.
     */
    public AnnotatedSpeed() {
        this(null, null);
    }

    /**
     * Returns null for anything that is not a SpeedValue: NoLimit, UnknownLimit or a null speed.
     */
    public final Velocity toSpeedValue() {
        SpeedLimit speedLimit = this.speed;
        if (speedLimit instanceof SpeedLimit.SpeedValue) {
            // Branches on the ordinal, so it depends on SpeedUnit's declaration order: 0 is
            // KILOMETERS_PER_HOUR, 1 is MILES_PER_HOUR, 2 is KNOTS. Reordering the enum would swap
            // units here without any error.
            int ordinal = ((SpeedLimit.SpeedValue) speedLimit).unit.ordinal();
            if (ordinal == 0) {
                return new Velocity(((SpeedLimit.SpeedValue) speedLimit).value, VelocityUnit.KilometersPerHour);
            }
            if (ordinal == 1) {
                return new Velocity(((SpeedLimit.SpeedValue) speedLimit).value, VelocityUnit.MilesPerHour);
            }
            if (ordinal == 2) {
                return new Velocity(((SpeedLimit.SpeedValue) speedLimit).value, VelocityUnit.Knots);
            }
            // Reached only if SpeedUnit gains a fourth constant.
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedSpeed)) {
            return false;
        }
        AnnotatedSpeed annotatedSpeed = (AnnotatedSpeed) other;
        return Intrinsics.areEqual(this.annotation, annotatedSpeed.annotation) && Intrinsics.areEqual(this.speed, annotatedSpeed.speed);
    }

    @Override
    public final int hashCode() {
        T value = this.annotation;
        // Example: an annotation hash of 2 and a speed hash of 5 give 2*31+5 = 67; a null on
        // either side counts as 0.
        int hashCode = (value == null ? 0 : value.hashCode()) * 31;
        SpeedLimit speedLimit = this.speed;
        return hashCode + (speedLimit != null ? speedLimit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AnnotationWrapper(annotation=" + this.annotation + ", speed=" + this.speed + ")";
    }
}
