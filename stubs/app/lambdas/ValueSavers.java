package app.lambdas;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import textstyle.SpanHolder;

/**
 * Stands in for ui-text's TextMotion linearity saver (1.10.5; private in Savers_androidKt, so nothing
 * hands it on) under the name app.map.ui.TextRotateLambda uses: a real Saver keeping the linearity as
 * its Int, as the library's does.
 */
public final class ValueSavers {
    public static final Saver<SpanHolder.Key, Object> IndexSaver = new Saver<SpanHolder.Key, Object>() {
        @Override
        public Object save(SaverScope scope, SpanHolder.Key value) {
            return value.value;
        }

        @Override
        public SpanHolder.Key restore(Object value) {
            return new SpanHolder.Key((Integer) value);
        }
    };

    private ValueSavers() {
    }
}
