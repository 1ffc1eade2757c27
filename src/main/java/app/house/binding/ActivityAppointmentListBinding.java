/*
 * Inflates or wraps the appointment-list screen and holds typed references to its container,
 * navigation view, tab strip, two tab labels and selection cursor. Both inflate overloads end in
 * bind. bind looks each child up by id in a fixed order and builds the holder only when all six
 * are found. The first absent id stops the search, and its resource name goes into the
 * NullPointerException message, so a layout lacking several views reports only the earliest one in
 * that order.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class ActivityAppointmentListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind requires the root to be a RelativeLayout because it
   * casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final View selectedCursor;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final FontTextView tabUnWatch;

  @NonNull
  public final FontTextView tabWatched;

  private ActivityAppointmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation,
      @NonNull View selectedCursor, @NonNull LinearLayout tabLayout, @NonNull FontTextView tabUnWatch,
      @NonNull FontTextView tabWatched) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.navigation = navigation;
    this.selectedCursor = selectedCursor;
    this.tabLayout = tabLayout;
    this.tabUnWatch = tabUnWatch;
    this.tabWatched = tabWatched;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens on the next lines only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Each id is stored before its lookup, so when a lookup returns null and the break runs, id
    // already names the view that was not found. For example, a layout without tab_layout passes
    // the first three lookups and exits here with id equal to R.id.tab_layout.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.container_layout);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.selected_cursor;
      View selectedCursor = ViewBindings.findChildViewById(rootView, R.id.selected_cursor);
      if (selectedCursor == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_un_watch;
      FontTextView tabUnWatch = ViewBindings.findChildViewById(rootView, R.id.tab_un_watch);
      if (tabUnWatch == null) {
        break missingId;
      }

      id = R.id.tab_watched;
      FontTextView tabWatched = ViewBindings.findChildViewById(rootView, R.id.tab_watched);
      if (tabWatched == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ActivityAppointmentListBinding((RelativeLayout) rootView, containerLayout,
          navigation, selectedCursor, tabLayout, tabUnWatch, tabWatched);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
