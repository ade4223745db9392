package app.config;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Stands in for the navigation SDK's navigation view parts (its view component builder), under
 * the name the app's compiled code uses: {@code header} the instruction banner (modifier, UI
 * state), {@code content} the trip progress (modifier, UI state, exit action) and {@code title}
 * the road name (modifier, road name, camera control state), each a composable lambda.
 */
public class ControlsConfig {
    public final Function4 header;
    public final Function5 content;
    public final Function5 title;

    public ControlsConfig(Function4 header, Function5 content, Function5 title) {
        this.header = header;
        this.content = content;
        this.title = title;
    }
}
