package r3;

import java.util.Map;

/**
 * Stands in for a Mobile Ads SDK overlay listener under its R8 name (not served): a and b are its
 * current values, e whether one is shown, d sends a named event with its parameters (to nobody
 * here); plain.
 */
public class C_2 {
    public String a;
    public String b;
    public boolean e;

    public void d(String event, Map<String, String> params) {
    }
}
