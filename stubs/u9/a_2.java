package u9;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

/** Stands in for org.slf4j.ILoggerFactory under its R8 name: a(name) is getLogger(name). */
public interface a_2 extends ILoggerFactory {
    b_2 a(String name);

    @Override
    default Logger getLogger(String name) {
        return a(name);
    }
}
