/*
 * A closable SQLite connection that compiles SQL text into statements.
 */
package app.sqlite;

public interface SqliteConnection extends AutoCloseable {

    SqliteStatement prepare(String sql);
}
