package B7;

import org.slf4j.helpers.FormattingTuple;

/** Stands in for org.slf4j.helpers.FormattingTuple under its R8 name: y is the message, z the throwable. */
public class w_2 extends FormattingTuple {
    public final String y;
    public final Throwable z;

    public w_2(String message, Object[] argArray, Throwable throwable) {
        super(message, argArray, throwable);
        this.y = message;
        this.z = throwable;
    }
}
