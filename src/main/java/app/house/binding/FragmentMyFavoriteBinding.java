/*
 * Gives typed access to the fragment_my_favorite layout, whose RelativeLayout root holds a
 * FrameLayout container, a divider, a NavigationView, a cursor view and a LinearLayout tab row.
 * inflate creates the views and passes the root to bind. bind resolves all five children before
 * the private constructor builds the instance, and throws a NullPointerException naming the first
 * missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class FragmentMyFavoriteBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of CommunityBaseInfoBinding,
   * DialogVersionInfoBinding, HouseDetailLookingInfoBinding and ItemAgentCenterBinding, because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final View selectedCursor;

  @NonNull
  public final LinearLayout tabLayout;

  private FragmentMyFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull View divider,
      @NonNull NavigationView navigation, @NonNull View selectedCursor,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.navigation = navigation;
    this.selectedCursor = selectedCursor;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflated root, not parent, is what bind receives. Attaching is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // divider and selected_cursor accept any View. container_layout, navigation and tab_layout
    // must be a FrameLayout, NavigationView and LinearLayout respectively, or the assignment
    // throws ClassCastException.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.selected_cursor;
      View selectedCursor = ViewBindings.findChildViewById(rootView, id);
      if (selectedCursor == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a wrong root type is reported only once
      // every child exists.
      return new FragmentMyFavoriteBinding((RelativeLayout) rootView, containerLayout, divider,
          navigation, selectedCursor, tabLayout);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
