package functions;

/**
 * Stands in for a Function0 (a composition local's default factory) under the name
 * app.map.ui.RippleConfigurationFactory implements: {@code create} is invoke.
 */
public interface ComposableLambda extends kotlin.jvm.functions.Function0<Object> {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
