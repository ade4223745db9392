package I;

import kotlin.jvm.functions.Function0;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 2: the navigation view model's mute toggle. */
public final class k0_2 implements Function0 {
    public final int kind;
    public final Object viewModel;

    public k0_2(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        ((app.viewmodel.CameraViewModel) viewModel).toggleMute();
        return kotlin.Unit.INSTANCE;
    }
}
