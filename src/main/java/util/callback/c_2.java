/*
 * Function1 selected by y: kind 0 returns the Long unchanged, serving as the restore half of d_2's
 * saver, and any other kind wraps a non-null list in X8.h_2.
 */
package util.callback;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements Function1 {
  public final int y;

  public c_2(int kind) {
    this.y = kind;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.y) {
      case 0:
        Long l = (Long) value;
        l.longValue();
        return l;
      default:
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "it");
        return new X8.h_2(list, null);
    }
  }
}
