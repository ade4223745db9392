package e0;

import java.util.Map;

/**
 * Plain stand-in for Compose's SaveableStateHolder implementation under its R8 name: {@code y} the
 * saved states by key, {@code z} the registries by key (a ScatterMap). Only a dead merged branch of
 * app.lambdas.ExpressionFunction (its default kind) reads it.
 */
public final class h_2 {
    public final Map<Object, Map<String, java.util.List<Object>>> y;
    public final w.V_2 z;

    public h_2(Map<Object, Map<String, java.util.List<Object>>> saved, w.V_2 registries) {
        this.y = saved;
        this.z = registries;
    }
}
