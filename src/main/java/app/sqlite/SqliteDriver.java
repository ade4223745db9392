/*
 * Opens a SQLite connection for a given file name.
 */
package app.sqlite;

public interface SqliteDriver {

    SqliteConnection open(String filename);
}
