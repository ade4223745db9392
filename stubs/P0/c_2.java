// Stands in for the Compose UI class (its R8 name) whose a() one merged branch of
// app.navigation.ui.DispatchRunnable runs; nothing in the app builds that branch.
package P0;

public class c_2 {
    public void a() {
    }
}
