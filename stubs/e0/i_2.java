package e0;

import java.util.Map;

/**
 * Plain stand-in for Compose's SaveableStateRegistry under its R8 name: {@code c} performSave, the
 * saved values by key.
 */
public interface i_2 {
    Map<String, java.util.List<Object>> c();
}
