package U7;

import kotlinx.serialization.json.Json;

/**
 * Stands in for kotlinx.serialization's Json (a sealed class) under the name
 * {@code speed.SpeedSerializerHolder} keeps as its metadata: {@code json} the real one, made by
 * U7.w_2.
 */
public final class FormatConfig {
    public final Json json;

    public FormatConfig(Json json) {
        this.json = json;
    }
}
