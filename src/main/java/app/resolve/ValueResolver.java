/*
 * Declares four lookups that each take an o_2 composer and yield an SqliteUtilsKt, a ViewUtils, a
 * long timeout or a MiscUtils.
 */
package app.resolve;

import T.o_2;

import app.instantapp.MiscUtils;
import app.sqlite.SqliteUtilsKt;

import ui.ViewUtils;

public interface ValueResolver {

  SqliteUtilsKt resolveSettings(o_2 composer);

  ViewUtils resolveStorage(o_2 composer);

  long resolveTimeout(o_2 composer);

  MiscUtils resolveLogger(o_2 composer);
}
