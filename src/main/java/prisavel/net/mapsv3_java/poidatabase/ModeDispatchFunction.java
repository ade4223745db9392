/*
 * Adapts two single-argument callbacks to one Function1, chosen by the mode fixed at construction.
 * Mode 0 runs the article-details query for the captured string on the given SQLite connection,
 * and any other mode builds a j_2 from the captured w0_2 state and the argument's density.
 */
package prisavel.net.mapsv3_java.poidatabase;

import T.w0_2;

import androidx.sqlite.SQLiteConnection;

import e1.c_2;
import e1.j_2;

import kotlin.jvm.functions.Function1;

public final class ModeDispatchFunction implements Function1 {
    public final int $mode;
    public final Object captured;

    public ModeDispatchFunction(int mode, Object captured) {
        this.$mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        int mode = this.$mode;
        Object value = this.captured;
        switch (mode) {
            case 0:
                return WikivoyageArticleEnDao_Impl.queryArticleDetailsByTitle$lambda$0((String) value, (SQLiteConnection) argument);
            default:
                // The high 32 bits are zero and the low 32 bits hold the truncated int offset;
                // with density 2.0 and the state false, the offset is -16.
                c_2 density = (c_2) argument;
                // Negative vertical offset: 4 dp while the state is set, 8 dp otherwise
                return new j_2((long) 0 << 32 | (int) (!((Boolean) ((w0_2) value).getValue()) ? density.getDensity() * (-8) : density.getDensity() * (-4)) & 0xffffffffL);
        }
    }
}
