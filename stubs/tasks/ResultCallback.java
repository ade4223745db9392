package tasks;

/** Stands in for Play services' result holder (play-services-base) under a renamed name: {@code onResult} sets the result. */
public interface ResultCallback {
    void onResult(Object result);
}
