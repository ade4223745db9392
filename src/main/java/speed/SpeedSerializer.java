/*
 * Serializer for SpeedLimit that writes it as a four-field structure. NoLimit sets field 0,
 * UnknownLimit sets field 1, and SpeedValue writes its number in field 2 and its unit text in
 * field 3. Decoding reads whatever fields appear, in any order, then chooses the case by
 * precedence: a true none flag first, then a true unknown flag, then the number and unit pair.
 */
package speed;

import P7.Serializer;

import R7.ClassDescriptor;
import R7.Descriptor;
import R7.Descriptors;

import S7.StructureDecoder;
import S7.StructureEncoder;
import S7.ValueDecoder;
import S7.ValueEncoder;

import kotlin.NoWhenBranchMatchedException;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedSerializer implements Serializer {

    public static final SpeedSerializer instance = new SpeedSerializer();

    /**
     * Built once by SpeedDescriptorFactory kind 0, whose element order fixes the indices 0 to 3
     * used below.
     */
    public static final ClassDescriptor descriptor = Descriptors.buildClassDescriptor("Speed", new Descriptor[0], new SpeedDescriptorFactory(0));

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object receiver) {
        SpeedLimit speedLimit = (SpeedLimit) receiver;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(speedLimit, "value");
        ClassDescriptor descriptor2 = descriptor;
        // Only the fields of the actual case are written. The others are left out, and deserialize
        // relies on them staying null.
        StructureEncoder beginStructure = encoder.beginStructure(descriptor2);

        if (speedLimit instanceof SpeedLimit.NoLimit) {
            beginStructure.encodeBoolean(descriptor2, 0, true);
        } else if (speedLimit instanceof SpeedLimit.UnknownLimit) {
            beginStructure.encodeBoolean(descriptor2, 1, true);
        } else if (speedLimit instanceof SpeedLimit.SpeedValue) {
            SpeedLimit.SpeedValue speedValue = (SpeedLimit.SpeedValue) speedLimit;

            beginStructure.encodeDouble(descriptor2, 2, speedValue.value);
            // The unit is written as its text (km/h, mph or knots), not its enum name. It must
            // match getText exactly when read back.
            beginStructure.encodeString(descriptor2, 3, speedValue.unit.getText());
        } else {
            // Reached only by a SpeedLimit subclass other than the three shown.
            throw new NoWhenBranchMatchedException();
        }

        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Object result = null;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        ClassDescriptor descriptor2 = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(descriptor2);

        Boolean noLimitFlag = null;
        Boolean unknownFlag = null;
        String str = null;
        Double d = null;

        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop; any other index is matched below.
            if (decodeElementIndex == -1) {
                break;
            }
            switch (decodeElementIndex) {
                case 0:
                    noLimitFlag = beginStructure.decodeBoolean(descriptor2, 0);
                    continue;
                case 1:
                    unknownFlag = beginStructure.decodeBoolean(descriptor2, 1);
                    continue;
                case 2:
                    d = beginStructure.decodeDouble(descriptor2, 2);
                    continue;
                case 3:
                    str = beginStructure.decodeString(descriptor2, 3);
                    continue;
                // Unknown indices are skipped without reading a value.
                default:
                    continue;
            }
        }

        beginStructure.endStructure(descriptor2);
        // Example: a record with none=true and also speed=50 decodes as NoLimit, because the flags
        // are checked first. A false flag is treated the same as a missing one.
        if (Intrinsics.areEqual(noLimitFlag, Boolean.TRUE)) {
            return SpeedLimit.NoLimit.instance;
        }
        if (Intrinsics.areEqual(unknownFlag, Boolean.TRUE)) {
            return SpeedLimit.UnknownLimit.instance;
        }
        // Both the number and the unit must have been read; otherwise the record matches no case
        // and is rejected.
        if (d == null || str == null) {
            throw new IllegalArgumentException("Invalid max speed");
        }

        // Linear search over all units by exact, case-sensitive text, so "KM/H" finds no match.
        Iterator<SpeedUnit> iterator = SpeedUnit.getEntries().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                result = null;
                break;
            }
            Object next = iterator.next();
            if (Intrinsics.areEqual(((SpeedUnit) next).getText(), str)) {
                result = next;
                break;
            }
        }

        SpeedUnit unwrappedSpeedUnit = (SpeedUnit) result;
        if (unwrappedSpeedUnit == null) {
            // Example: unit text "kph" matches none of the three texts and fails with "Invalid
            // speed unit: kph".
            throw new IllegalArgumentException("Invalid speed unit: ".concat(str).toString());
        }
        return new SpeedLimit.SpeedValue(d, unwrappedSpeedUnit);
    }
}
