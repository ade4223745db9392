package Q;

import kotlin.jvm.functions.Function0;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 3: the navigation view model's mute toggle. */
public final class n_2 implements Function0 {
    public final int kind;
    public final Object viewModel;

    public n_2(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        ((app.viewmodel.CameraViewModel) viewModel).toggleMute();
        return kotlin.Unit.INSTANCE;
    }
}
