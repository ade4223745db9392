/*
 * Holds the dashboard's status text in a MutableLiveData that the constructor fills with a fixed
 * message before any observer attaches.
 */
package app.dashboard;

import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    /**
     * Text shown by the dashboard.
     */
    public final androidx.lifecycle.MutableLiveData<String> statusText;

    public DashboardViewModel() {
        this.statusText = new androidx.lifecycle.MutableLiveData<>();
        statusText.setValue("This is dashboard fragment");
    }
}
