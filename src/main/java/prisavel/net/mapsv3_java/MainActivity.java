/*
 * Hosts the main screen. onCreate inflates the layout and finds the NavigationController nearest
 * the nav host view. It then wires the bottom navigation bar and the action bar to that
 * controller, and sends root-view insets to a HostCallbacks listener. navigateUpOrDeepLink decides
 * what Up does: with a single destination it either relaunches at a parent graph or rebuilds the
 * stored deep-link stack without its last entry; otherwise it pops the current destination.
 * applyWindowInsets pads the container and the bar from windowInsets. onCreate must run first,
 * because the other methods read binding and navController.
 */
package prisavel.net.mapsv3_java;

import activity.MainActivityHost;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavDeepLinkRequest;

import kotlin.collections.CollectionsKt;

import appbar.TopLevelConfiguration;

import bundles.Bundles;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import core.ViewSupport;

import insets.InsetValues;

import layouts.MainActivityBinding;

import app.nav.HostCallbacks;
import app.nav.RouteCallbacks;
import app.nav.NavigationMenuListener;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import nav.ControllerOfView;
import nav.DeepLinkBuilder;
import nav.Destination;
import nav.DestinationGraph;
import nav.NavigationController;
import nav.ParentOfView;

import navsetup.ActionBarUpdater;
import navsetup.ItemNavigator;
import navsetup.NavSelectionSync;

import seq.FilteredSequence;
import seq.GeneratedSequence;
import seq.MappingSequence;
import seq.SequenceOps;
import seq.Sequences;

import kotlin.Pair;

import viewaccess.ActivityViews;

import views.ViewLookup;

public class MainActivity extends MainActivityHost {

  /**
   * Holds the root, the container and the bottom bar. It is set once in onCreate.
   */
  public MainActivityBinding binding;

  public static final int DEFAULT_FLAG = 0;

  /**
   * Starts as InsetValues.NONE. applyWindowInsets reads only its top and bottom values.
   */
  public InsetValues windowInsets = InsetValues.NONE;

  /**
   * Found in onCreate and used by navigateUpOrDeepLink.
   */
  public NavigationController navController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bind the layout, naming the first required view that is missing
    View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
    // missingId names the lookup being attempted. It moves to bottom_navigation only after the
    // container is found, so a null navView below reports whichever view was actually missing.
    int missingId = R.id.container;
    ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildById(view, R.id.container);
    BottomNavigationView navView = null;
    if (container != null) {
      missingId = R.id.bottom_navigation;
      navView = (BottomNavigationView) ViewLookup.findChildById(view, R.id.bottom_navigation);
    }
    if (navView == null) {
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The inflated root is cast to CoordinatorLayout, so the layout's root must be one.
    binding = new MainActivityBinding((CoordinatorLayout) view, container, navView);
    setContentView(binding.root);

    BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
    CoordinatorLayout rootView = binding.root;
    HostCallbacks adjustGestureHeight = new HostCallbacks(this);
    // Insets arriving at the root view go to a listener built on this activity.
    ViewSupport.InsetsApi.setInsetsListener(rootView, adjustGestureHeight);

    // These four destination ids form the top-level set that ActionBarUpdater receives through
    // TopLevelConfiguration.
    HashSet<Integer> topLevelDestinations = new HashSet<>();
    for (int destinationId : new int[]{
        R.id.navigation_maps,
        R.id.navigation_delete_maps,
        R.id.navigation_download_maps,
        R.id.navigation_update_maps
    }) {
      topLevelDestinations.add(destinationId);
    }
    TopLevelConfiguration topLevelConfiguration = new TopLevelConfiguration(topLevelDestinations);
    View findActivity;
    // From API 28, ActivityViews.requireNavHostView does the lookup. Older versions do it by hand
    // and throw IllegalArgumentException when the view is absent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      findActivity = ActivityViews.requireNavHostView(this);
    } else {
      findActivity = findViewById(R.id.nav_host_fragment_activity_main);
      if (findActivity == null) {
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
      }
    }
    Intrinsics.checkNotNullExpressionValue(findActivity, "requireViewById<View>(activity, viewId)");
    // Walk up the view parents and take the first controller found
    GeneratedSequence parentViews = Sequences.generate(ParentOfView.INSTANCE, findActivity);
    ControllerOfView controllerOfView = ControllerOfView.INSTANCE;
    // Each view in the parent chain is mapped to its controller and nulls are dropped. Taking only
    // the first element picks the nearest controller.
    FilteredSequence controllers = SequenceOps.withoutNulls(new MappingSequence<>(parentViews, controllerOfView));
    FilteredSequence.FilterIterator iterator = new FilteredSequence.FilterIterator(controllers);
    NavigationController foundController = iterator.hasNext() ? (NavigationController) iterator.next() : null;
    if (foundController == null) {
      // Reached when no view in the chain carries a controller. The view id appears in the message
      // as a raw int.
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_activity_main);
    }
    this.navController = foundController;

    // Set up the ActionBar
    navController.addDestinationListener(new ActionBarUpdater(this, topLevelConfiguration));

    // Set up BottomNavItemSelectedListener
    BottomNavigationView navigationBarView = binding.navView;
    NavigationController navController = this.navController;
    Intrinsics.checkNotNullParameter(navController, "navController");
    navigationBarView.setOnItemSelectedListener(new ItemNavigator(navController));

    // Set up NavControllerListener
    WeakReference weakReference = new WeakReference<>(navigationBarView);
    navController.addDestinationListener(new NavSelectionSync(weakReference, navController));

    // A navigation bar keeps only one item-selected listener, so this replaces the ItemNavigator
    // set above. NavSelectionSync stays registered on the controller.
    binding.navView.setOnItemSelectedListener(new NavigationMenuListener(this));
    binding.navView.setOnItemReselectedListener(new RouteCallbacks(this));

    // The action bar starts hidden. Fragments such as CreditsFragment show it in onStart and hide
    // it in onStop.
    actionBar().hide();
  }

  /**
   * Returns true when Up was handled by relaunching, rebuilding a task or popping. Otherwise it
   * falls back to the superclass.
   */
  @Override
  public boolean navigateUpOrDeepLink() {

    NavigationController navController = this.navController;
    // With only one destination there is nothing to pop, so Up has to start a new task stack
    // instead.
    if (navController.getDestinationCount() == 1) {

      Activity activity = navController.activity;
      BaseBundle extras;
      Intent startIntent;
      if (activity != null && (startIntent = activity.getIntent()) != null) {
        extras = startIntent.getExtras();
      } else {
        extras = null;
      }

      // No deepLinkIds extra means the activity was not launched with a stored deep-link stack, so
      // Up goes to a parent graph.
      if ((extras == null ? null : extras.getIntArray("android-support-nav:controller:deepLinkIds")) == null) {

        // Relaunch at the first parent graph that does not start at the current destination
        Destination currentDestination = navController.getCurrentDestination();
        Intrinsics.checkNotNull(currentDestination);
        int id = currentDestination.id;

        // A parent whose start destination is the id being compared would show the same screen
        // again, so it is skipped and its own id is compared at the next level. For example,
        // current 5 in graph A (id 3, start 5) inside root R (start 7): A is skipped, id becomes
        // 3, and R qualifies because 7 ≠ 3.
        for (DestinationGraph parent = currentDestination.parent;
             parent != null;
             parent = parent.parent)
        {

          if (parent.startDestinationId != id) {

            Bundle deepLinkExtras = new Bundle();
            // When the launch intent carries a data URI, that intent and the arguments matched
            // from the graph travel in the new task's extras.
            if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {

              deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent",
                  activity.getIntent());

              DestinationGraph graph = navController.graph;
              Intrinsics.checkNotNull(graph);
              Intent intent = activity.getIntent();
              Intrinsics.checkNotNullExpressionValue(intent, "activity!!.intent");
              Destination.DeepLinkMatch matchingDeepLink = graph.matchDeepLink(new NavDeepLinkRequest(intent));
              if (matchingDeepLink != null) {
                // Add the matched deep link arguments
                deepLinkExtras.putAll(matchingDeepLink.destination.addDefaultArgs(matchingDeepLink.matchedArgs));
              }
            }
            DeepLinkBuilder newDeepLinkRequest = new DeepLinkBuilder(navController);
            int destinationId = parent.id;
            ArrayList intentDestIds = newDeepLinkRequest.destinations;
            // The builder's destinations are replaced by a single entry for the chosen parent.
            // verifyDestinations runs only when the builder has a graph.
            intentDestIds.clear();
            intentDestIds.add(new DeepLinkBuilder.Entry(destinationId, null));
            if (newDeepLinkRequest.graph != null) {
              newDeepLinkRequest.verifyDestinations();
            }
            newDeepLinkRequest.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
            // The new task stack is started, and then this activity is finished so it does not
            // stay behind.
            newDeepLinkRequest.createTaskStack().startActivities();

            if (activity != null) {
              activity.finish();
            }

            // If no parent qualifies, the loop ends and control falls through to the superclass
            // call at the end.
            return true;
          }
          id = parent.id;
        }
      } else if (navController.deepLinkHandled) {

        Intrinsics.checkNotNull(activity);
        Intent dataIntent = activity.getIntent();
        Bundle dataArgs = dataIntent.getExtras();
        Intrinsics.checkNotNull(dataArgs);
        int[] intArray = dataArgs.getIntArray("android-support-nav:controller:deepLinkIds");
        Intrinsics.checkNotNull(intArray);
        ArrayList dataDestinationIds = new ArrayList<>(intArray.length);
        for (int destinationId : intArray) {
          dataDestinationIds.add(Integer.valueOf(destinationId));
        }
        ArrayList dataArgsList = dataArgs.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
        // For ids [10, 20, 30], last becomes 30 and [10, 20] remain. The args list loses its last
        // bundle too, so indexes stay paired.
        int last = ((Number) CollectionsKt.removeLast(dataDestinationIds)).intValue();
        if (dataArgsList != null) {
          CollectionsKt.removeLast(dataArgsList);
        }

        // If only one id was stored, nothing lies above it, and this falls through to the
        // superclass.
        if (!dataDestinationIds.isEmpty()) {

          Destination lastDestination = NavigationController.findDestination(navController.getGraph(), last);
          if (lastDestination instanceof DestinationGraph) {
            // When the last id is a graph, the screen actually shown is that graph's start
            // destination, so its id is used instead.
            last = DestinationGraph.Companion.findStartDestination((DestinationGraph) lastDestination).id;
          }

          Destination currentDestination = navController.getCurrentDestination();
          // The stack is rebuilt only when the current screen is that last deep-link target.
          // Otherwise the method falls through to the superclass.
          if (currentDestination != null
              && last == currentDestination.id)
          {

            DeepLinkBuilder newDeepLinkRequest = new DeepLinkBuilder(navController);
            // The new extras carry the launching intent plus any extras stored with the earlier
            // deep link.
            Bundle deepLinkExtras = Bundles.of(new Pair<>("android-support-nav:controller:deepLinkIntent",
                dataIntent));
            Bundle previousExtras = dataArgs.getBundle("android-support-nav:controller:deepLinkExtras");
            if (previousExtras != null) {
              deepLinkExtras.putAll(previousExtras);
            }
            newDeepLinkRequest.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);

            for (int index = 0;
                 index < dataDestinationIds.size();
                 index++)
            {
              if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
              }
              int id =
                  ((Number) dataDestinationIds.get(index)).intValue();
              Bundle args =
                  dataArgsList == null ? null : (Bundle) dataArgsList.get(index);
              newDeepLinkRequest.destinations.add(new DeepLinkBuilder.Entry(id, args));
              if (newDeepLinkRequest.graph != null) {
                newDeepLinkRequest.verifyDestinations();
              }
            }

            newDeepLinkRequest.createTaskStack().startActivities();

            // activity is non-null here, as checked when the intent was read.
            activity.finish();

            return true;
          }
        }
      }
    } else if (!navController.backQueue.isEmpty()) {

      // With several destinations, the current one is popped inclusively. If nothing was popped,
      // the superclass handles Up.
      Destination currentDestination = navController.getCurrentDestination();
      Intrinsics.checkNotNull(currentDestination);
      int id = currentDestination.id;
      return navController.popBackStack(id, true)
          || /* super implementation */ super.navigateUpOrDeepLink();
    }

    // All unhandled paths end here.
    return /* super implementation */ super.navigateUpOrDeepLink();
  }

  /**
   * With insets of top 24 and bottom 48, the container gets 24 top padding and the bar gets 48
   * bottom padding. All other sides of both views are reset to 0, replacing any existing padding.
   */
  public void applyWindowInsets() {

    int top = windowInsets.top;
    int bottom = windowInsets.bottom;

    binding.container.setPadding(
        /* left= */ 0,
        top,
        /* right= */ 0,
        /* bottom= */ 0);

    binding.navView.setPadding(
        /* left= */ 0,
        /* top= */ 0,
        /* right= */ 0,
        bottom);
  }
}
