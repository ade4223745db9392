package F;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Stands in for an R8-merged lambda class under its R8 name. Kind 5: the navigation SDK's JSON
 * settings for route annotations, which skip keys the annotation doesn't read.
 */
public final class i_2 implements Function1 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    }
}
