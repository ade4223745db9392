/*
 * Runnable whose action depends on kind. Kind 0 only calls getClass on its MapSnapshotter target,
 * while any other kind hands the provider in argument to the s_2 target.
 */
package app.snapshot;

import E5.b_2;

import org.maplibre.android.snapshotter.MapSnapshotter;

import p5.s_2;

public final class SnapshotTask implements Runnable {

  public final int kind;

  public final Object target;

  public final Object argument;

  public SnapshotTask(int kind, Object target, Object arg) {
    this.kind = kind;
    this.target = target;
    this.argument = arg;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        ((MapSnapshotter) target).getClass();
        break;
      default:
        final s_2 batchedLifecycleObserver = (s_2) target;
        final b_2 provider = (b_2) argument;

        // Under the target's lock, the provider itself goes into list a while b is null; otherwise
        // its get() result is added to b.
        synchronized (batchedLifecycleObserver) {
          if (batchedLifecycleObserver.b == null) {
            batchedLifecycleObserver.a.add(provider);
          } else {
            batchedLifecycleObserver.b.add(provider.get());
          }
        }
        break;
    }
  }

}
