/*
 * Submits a prepared item list to a PlaceAdapter, but only if the fragment is still added, its
 * results RecyclerView exists, and that view still has this same adapter attached. The identity
 * check drops results built for an adapter that has since been replaced, so an outdated list never
 * overwrites the current one.
 */
package app.home.listeners;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

import java.util.ArrayList;

public final class SubmitRoutesRunnable implements Runnable {
    public final HomeFragment fragment;
    public final PlaceAdapter adapter;
    public final ArrayList items;

    public SubmitRoutesRunnable(HomeFragment fragment, PlaceAdapter adapter, ArrayList list) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.items = list;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            RecyclerView recyclerView = fragment.resultsList;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                ListAdapter listAdapter = this.adapter;
                if (adapter == listAdapter) {
                    listAdapter.submitList(this.items);
                }
            }
        }
    }
}
