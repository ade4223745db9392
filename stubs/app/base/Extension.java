package app.base;

/**
 * Stands in for an unidentified outside interface that the R8-merged app.sqlite.SqliteUtilsKt
 * implements (by ValueResolver, the navigation view's theme; SqliteUtilsKt.computeSeed gives its
 * surface colour). Nothing calls it through this type. Plain.
 */
public interface Extension {
}
