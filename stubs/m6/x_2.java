// Stands in for the navigation SDK's spoken-instruction observer interface, under the name the
// app's compiled code uses: a() muted (from the muted state e()), b() set muted, c() speak, d()
// stop and clear.
package m6;

import kotlinx.coroutines.flow.StateFlow;
import uniffi.ferrostar.SpokenInstruction;

public interface x_2 {
    default boolean a() {
        return (Boolean) e().getValue();
    }

    void b(boolean z);

    void c(SpokenInstruction spokenInstruction);

    void d();

    StateFlow<Boolean> e();
}
