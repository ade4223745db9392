package F;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Stands in for an R8-merged lambda class under its R8 name. Kind 5: the navigation SDK's JSON
 * settings for route annotations, which skip keys the annotation doesn't read.
 */
public final class i_2 implements l7.l_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object d(Object builder) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    }
}
