package app.config;

import kotlin.jvm.functions.Function4;

/**
 * Stands in for the navigation SDK's navigation view parts (its view component builder), under
 * the name the app's compiled code uses: {@code header} the instruction banner (modifier, UI
 * state), {@code content} the trip progress (modifier, UI state, exit action) and {@code title}
 * the road name (modifier, road name, camera control state), each a composable lambda.
 */
public class ControlsConfig {
    public final Function4 header;
    public final l7.s_2 content;
    public final l7.s_2 title;

    public ControlsConfig(Function4 header, l7.s_2 content, l7.s_2 title) {
        this.header = header;
        this.content = content;
        this.title = title;
    }
}
