package app.dashboard;

import androidx.lifecycle.ViewModel;

/**
 * View model holding the dashboard's status text, seeded with a fixed string.
 */
public class DashboardViewModel extends ViewModel {

    /**
     * Text shown by the dashboard.
     */
    public final androidx.lifecycle.z_2<String> statusText;

    public DashboardViewModel() {
        this.statusText = new androidx.lifecycle.z_2<>();
        statusText.l("This is dashboard fragment");
    }
}
