/*
 * Reacts to map movement callbacks with reason 1 and ignores other reasons. It steps the bottom
 * sheet out of DETAILS, and drops CONTENT to PEEK when the results list is empty. When location
 * following is on, it also calls onMapDraggedWhileFollowing.
 */
package app.home.listeners;

import android.os.SystemClock;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class MapGestureListener implements org.maplibre.android.maps.l_2.d_2 {
  public final HomeFragment fragment;

  public MapGestureListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void b(int reason) {
    if (reason == 1) {
      long now = SystemClock.elapsedRealtime();
      // Step the bottom sheet back from the details view while the map moves.
      if (fragment.sheetState == HomeFragment.SheetState.DETAILS) {
        // A missing list or adapter counts as no results, so DETAILS becomes PEEK; with at least
        // one item it becomes CONTENT.
        boolean hasResults = fragment.resultsList != null
          && fragment.resultsList.getAdapter() != null
          && fragment.resultsList.getAdapter().getItemCount() > 0;
        fragment.setSheetState(hasResults ? HomeFragment.SheetState.CONTENT : HomeFragment.SheetState.PEEK);
      } else if (fragment.sheetState == HomeFragment.SheetState.CONTENT) {
        // CONTENT is kept only while the results list has at least one item.
        if (fragment.resultsList == null || fragment.resultsList.getAdapter() == null || fragment.resultsList.getAdapter().getItemCount() <= 0) {
          fragment.setSheetState(HomeFragment.SheetState.PEEK);
        }
      }
      // This runs whatever the sheet state was, including when the sheet was left unchanged.
      if (fragment.followingLocation) {
        fragment.onMapDraggedWhileFollowing();
      }
    }
  }

}
