/*
 * Generic callback contract in which a ResultListener receives a Result<T> through onResult.
 */
package util.callback;

public interface ResultSource<T> {

    public interface ResultListener<T> {
        void onResult(Result<T> result);
    }
}
