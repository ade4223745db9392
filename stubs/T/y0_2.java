package T;

/** Plain stand-in for an R8-merged Runnable; only app.style.ConfigLookup's dead failure callback makes one (it does nothing). */
public final class y0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Throwable error;

    public y0_2(int kind, Object target, Throwable error) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
    }
}
