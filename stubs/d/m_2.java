// Stands in for the activity library's ComponentActivity (its R8 name) only as the host of its
// report-fully-drawn executor c_2 (z = the runnable it holds), which one merged branch of
// app.navigation.ui.DispatchRunnable runs; nothing in the app builds that branch.
package d;

public class m_2 {
    public static class c_2 {
        public Runnable z;
    }
}
