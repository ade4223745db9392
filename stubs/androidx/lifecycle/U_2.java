package androidx.lifecycle;

/** Stands in for androidx.lifecycle.ViewModel under its R8 name. */
public abstract class U_2 extends ViewModel {
}
