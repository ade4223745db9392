package app.logging;

/** Stands in for an outside callback of unknown origin that a merged lambda gives a string result; plain. */
public interface ResultCallback {
    void onResult(String result, Object extra);
}
