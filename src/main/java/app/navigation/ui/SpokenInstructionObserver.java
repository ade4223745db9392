/*
 * Sits between the navigator and an m6.d_2 delegate and decides whether each spoken instruction is
 * forwarded immediately or only remembered. An instruction is forwarded only while the delegate's
 * g value is exactly 0. Otherwise the newest one is kept in lastSpokenInstruction, replacing any
 * earlier one. Resets in b(true) and d() clear the kept instruction before the delegate is
 * informed.
 */
package app.navigation.ui;

import kotlin.jvm.internal.Intrinsics;
import uniffi.ferrostar.SpokenInstruction;

public final class SpokenInstructionObserver implements m6.x_2 {
    public final m6.d_2 delegate;
    /**
     * Volatile so a value written from the navigation thread is seen by readers on other threads
     * without locking.
     */
    public volatile SpokenInstruction lastSpokenInstruction;

    public SpokenInstructionObserver(m6.d_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void b(boolean z) {
        if (z) {
            this.lastSpokenInstruction = null;
        }
        this.delegate.b(z);
    }

    @Override
    public final void c(SpokenInstruction spokenInstruction) {
        Intrinsics.checkNotNullParameter(spokenInstruction, "spokenInstruction");
        Integer num = this.delegate.g;
        // A null g counts as not 0, so instructions are held rather than spoken until the delegate
        // reports 0.
        if (num != null && num.intValue() == 0) {
            this.delegate.c(spokenInstruction);
        } else {
            this.lastSpokenInstruction = spokenInstruction;
        }
    }

    @Override
    public final void d() {
        // The kept instruction is cleared before the delegate is reset, so no stale instruction
        // survives the reset.
        this.lastSpokenInstruction = null;
        this.delegate.d();
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow e() {
        // Exposes the delegate's own state flow, so collectors observe the delegate directly
        // rather than a copy.
        return this.delegate.e;
    }
}
