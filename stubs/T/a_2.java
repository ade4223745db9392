package T;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's SharedSQLiteStatement (room-runtime 2.7.0) under its R8 name, handing on to the real one:
 * a_5 is its private database and n() its createQuery().
 */
public abstract class a_2 extends SharedSQLiteStatement {
    public final RoomDatabase a_5;

    public a_2(RoomDatabase database) {
        super(database);
        this.a_5 = database;
    }

    public abstract String n();

    @Override
    protected String createQuery() {
        return n();
    }
}
