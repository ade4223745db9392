package U7;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlinx.serialization's JsonKt under its R8 name: {@code a} Json { builder }. */
public final class w_2 {
    private w_2() {
    }

    public static FormatConfig a(Function1 builderAction) {
        return new FormatConfig(JsonKt.Json(Json.Default, builderAction));
    }
}
