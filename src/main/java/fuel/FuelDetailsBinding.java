/*
 * Inflates the add-fuel-update layout and finds each of its views by id once, keeping them in
 * final fields for the screen to use. The constructor is private, so inflate is the way in: it
 * inflates the layout, attaches it if asked and hands the root to the constructor. The constructor
 * then calls required for each id. A missing view stops construction with an exception that names
 * the id.
 */
package fuel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;

import prisavel.net.mapsv3_java.R;

/**
 * View binding of res/layout/fuel_details.xml, the screen that adds a fuel update
 * (AddFuelDetailsFragment).
 */
public final class FuelDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tvAmenityName;

    @NonNull
    public final MaterialButtonToggleGroup toggle92;

    @NonNull
    public final MaterialButtonToggleGroup toggle95;

    @NonNull
    public final MaterialButtonToggleGroup toggleAd;

    @NonNull
    public final MaterialButtonToggleGroup toggleSd;

    @NonNull
    public final MaterialButtonToggleGroup toggleK;

    @NonNull
    public final MaterialButtonToggleGroup toggleWaiting;

    @NonNull
    public final MaterialButtonToggleGroup toggleQueue;

    @NonNull
    public final LinearLayout dateTimeFields;

    @NonNull
    public final EditText etDate;

    @NonNull
    public final EditText etTime;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final Button btnSave;

    /**
     * The views are found under the root passed in, so every id must belong to that layout's tree.
     */
    private FuelDetailsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.tvAmenityName = required(rootView, R.id.tv_amenity_name);
        this.toggle92 = required(rootView, R.id.toggle_92);
        this.toggle95 = required(rootView, R.id.toggle_95);
        this.toggleAd = required(rootView, R.id.toggle_ad);
        this.toggleSd = required(rootView, R.id.toggle_sd);
        this.toggleK = required(rootView, R.id.toggle_k);
        this.toggleWaiting = required(rootView, R.id.toggle_waiting);
        this.toggleQueue = required(rootView, R.id.toggle_queue);
        this.dateTimeFields = required(rootView, R.id.date_time_fields);
        this.etDate = required(rootView, R.id.et_date);
        this.etTime = required(rootView, R.id.et_time);
        this.etComment = required(rootView, R.id.et_comment);
        this.btnSave = required(rootView, R.id.btn_save);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FuelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand. With attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fuel_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        return new FuelDetailsBinding((ScrollView) root);
    }

    /**
     * T is inferred from the field being assigned, so a view of another type at that id fails with
     * ClassCastException at the assignment.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the id's full resource name instead of its number, so the
            // message shows which view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
