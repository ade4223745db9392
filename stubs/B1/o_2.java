package B1;

import java.util.Map;

import org.slf4j.helpers.MessageFormatter;

/**
 * Stands in for a class R8 merged under this name; the member here is slf4j's
 * MessageFormatter.deeplyAppendParameter (private in slf4j), which appends one argument as a "{}"
 * placeholder shows it. It hands on to MessageFormatter.arrayFormat, which appends each argument
 * that way (arrays element by element, a self-containing array as "[...]"); the seen-map is kept
 * per call there.
 */
public final class o_2 {
    private o_2() {
    }

    public static void g(StringBuilder builder, Object argument, Map<Object[], Object> seenMap) {
        builder.append(MessageFormatter.arrayFormat("{}", new Object[]{argument}, null).getMessage());
    }
}
