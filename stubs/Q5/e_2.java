package Q5;

/** Plain stand-in for an R8-merged Runnable; only app.style.ConfigLookup's dead success callback makes one (it does nothing). */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
