package e0;

/** Stands in for Compose's SaverScope (runtime-saveable) under its R8 name. */
public interface o_2 extends androidx.compose.runtime.saveable.SaverScope {
}
