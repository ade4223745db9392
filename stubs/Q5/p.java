package Q5;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Room 2.7.0's DBUtil under its R8 name (PoiDao_Impl); hands on to the real performBlocking. */
public final class p {
    private p() {
    }

    public static <R> R j(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
