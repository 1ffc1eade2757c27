/*
 * Wraps the fragment_post_house_demand_second layout, whose ScrollView root contains three
 * NoScrollGridViews, a FontTextView and a plain TextView. The inflate overloads inflate that
 * layout and call bind, which resolves five ids in a fixed order and returns the binding only when
 * every one is found. A missing view stops the lookup and throws with its resource name, so an
 * instance is never left half-filled.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class PostHouseDemandSecondBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoScrollGridView areaGridView;

  @NonNull
  public final FontTextView btnNextText;

  @NonNull
  public final NoScrollGridView otherGridView;

  @NonNull
  public final NoScrollGridView roomGridView;

  @NonNull
  public final TextView areaFocusText;

  /**
   * Called only from bind, after each of the five views has passed its null check.
   */
  private PostHouseDemandSecondBinding(@NonNull ScrollView rootView,
      @NonNull NoScrollGridView areaGridView, @NonNull FontTextView btnNextText,
      @NonNull NoScrollGridView otherGridView, @NonNull NoScrollGridView roomGridView,
      @NonNull TextView areaFocusText) {
    this.rootView = rootView;
    this.areaGridView = areaGridView;
    this.btnNextText = btnNextText;
    this.otherGridView = otherGridView;
    this.roomGridView = roomGridView;
    this.areaFocusText = areaFocusText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostHouseDemandSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHouseDemandSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params; the view is added
    // to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_house_demand_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHouseDemandSecondBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.area_grid_view;
      NoScrollGridView areaGridView = ViewBindings.findChildViewById(rootView, id);
      if (areaGridView == null) {
        break missingId;
      }

      // btn_next is typed as FontTextView; a view of an incompatible type under this id would
      // throw ClassCastException on assignment.
      id = R.id.btn_next;
      FontTextView btnNextText = ViewBindings.findChildViewById(rootView, id);
      if (btnNextText == null) {
        break missingId;
      }

      id = R.id.other_grid_view;
      NoScrollGridView otherGridView = ViewBindings.findChildViewById(rootView, id);
      if (otherGridView == null) {
        break missingId;
      }

      id = R.id.room_grid_view;
      NoScrollGridView roomGridView = ViewBindings.findChildViewById(rootView, id);
      if (roomGridView == null) {
        break missingId;
      }

      // Last lookup, so it is reached only when the three grids and btn_next were all found.
      id = R.id.tvAreaFocus;
      TextView areaFocusText = ViewBindings.findChildViewById(rootView, id);
      if (areaFocusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ScrollView.
      return new PostHouseDemandSecondBinding((ScrollView) rootView, areaGridView, btnNextText,
          otherGridView, roomGridView, areaFocusText);
    }
    // Example: when room_grid_view is missing, area_grid_view, btn_next and other_grid_view have
    // already been found, id is R.id.room_grid_view, and tvAreaFocus is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
