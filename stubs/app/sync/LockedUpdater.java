package app.sync;

/** Stands in for an outside type of unknown origin whose update a merged lambda runs under its lock; plain. */
public class LockedUpdater {
    public final Object lock = new Object();

    public void update() {
    }
}
