package androidx.lifecycle;

/** Stands in for androidx.lifecycle.MutableLiveData under its R8 name ({@code l} is setValue). */
public class z_2<T> extends MutableLiveData<T> {
    public void l(T value) {
        setValue(value);
    }
}
