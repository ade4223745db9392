package I3;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** Room 2.7.0's SQLiteStatementUtil under its R8 name (PoiDao_Impl); hands on to the real one. */
public final class M {
    private M() {
    }

    public static int e(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name);
    }
}
