/*
 * Implements SearchView.d_2 with an empty body and adds no behavior of its own.
 */
package prisavel.net.mapsv3_java.ui.dashboard;

import com.lapism.searchview.SearchView;

public final class EmptySearchListener implements SearchView.d_2 {
}
