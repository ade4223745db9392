/*
 * Decides how suppressed exceptions are attached to and read from a throwable, based on the
 * Android SDK level that AndroidVersion reads once by reflection when it is first loaded. When
 * that level is known and below 19, both methods defer to PlatformSupport. Otherwise, including
 * when no level could be read, they use Throwable.addSuppressed and getSuppressed directly.
 */
package app.compat;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import platform.PlatformSupport;

public class SuppressionStrategy extends PlatformSupport {

  @Override
  public final void addSuppressedException(Throwable cause, Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");
    Integer sdkInt = AndroidVersion.sdkInt;
    // A null sdkInt, such as off Android or after a failed lookup, takes the native branch.
    if (sdkInt != null && sdkInt.intValue() < 19) {
      super.addSuppressedException(cause, exception);
    } else {
      cause.addSuppressed(exception);
    }
  }

  @Override
  public final List<Throwable> getSuppressedExceptions(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    Integer sdkInt = AndroidVersion.sdkInt;
    if (sdkInt != null && sdkInt.intValue() < 19) {
      return super.getSuppressedExceptions(exception);
    } else {
      Throwable[] suppressed = exception.getSuppressed();
      Intrinsics.checkNotNullExpressionValue(suppressed, "getSuppressed(...)");
      // The suppressed array is copied into a List here.
      return ArraysKt.toList(suppressed);
    }
  }

  public static final class AndroidVersion {
    public static final Integer sdkInt;
    static {
      Integer value;
      try {
        Class<?> versionClass = Class.forName("android.os.Build$VERSION");
        Field sdkIntField = versionClass.getField("SDK_INT");
        Object versionInfo = sdkIntField.get(null);
        value = versionInfo instanceof Integer ? (Integer) versionInfo : null;
      } catch (Throwable ignored) {
        value = null;
      }
      // A missing, non-Integer or non-positive value becomes null, meaning the level is unknown.
      sdkInt = value != null && value > 0 ? value : null;
    }
  }
}
