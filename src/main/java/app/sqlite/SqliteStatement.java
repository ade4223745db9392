/*
 * A closable prepared statement: bind parameters by index, step through rows, reset it for reuse,
 * and read typed column values.
 */
package app.sqlite;

public interface SqliteStatement extends AutoCloseable {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindText(int index, String value);

    void bindNull(int index);

    boolean step();

    void reset();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    double getDouble(int index);

    String getText(int index);

    boolean isNull(int index);

    // Reads the first column as a boolean.
    default boolean getBoolean() {
        // Any nonzero value counts as true, so 1 and -1 both give true and only 0 gives false.
        return getLong(0) != 0;
    }
}
