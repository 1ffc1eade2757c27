/*
 * Wraps the activity_own_renting_house layout and gives non-null, typed references to its five
 * child views: an empty hint, a navigation bar, a post-house button and hint, and a RecyclerView.
 * Both inflate overloads build the view tree and then hand it to bind, so bind is the single place
 * where the children are looked up and checked.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class ActivityOwnRentingHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView emptyHint;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView postHouseBtn;

  @NonNull
  public final FontTextView postHouseHint;

  @NonNull
  public final RecyclerView rentingHouseList;

  private ActivityOwnRentingHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView emptyHint, @NonNull NavigationView navigation,
      @NonNull FontTextView postHouseBtn, @NonNull FontTextView postHouseHint,
      @NonNull RecyclerView rentingHouseList) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.navigation = navigation;
    this.postHouseBtn = postHouseBtn;
    this.postHouseHint = postHouseHint;
    this.rentingHouseList = rentingHouseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnRentingHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnRentingHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, so the parent only supplies layout params.
    // Attaching is done just below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_own_renting_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnRentingHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first child that was
    // not found. Children after that one are not searched.
    missingId: {
      id = R.id.empty_hint;
      FontTextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.post_house_btn;
      FontTextView postHouseBtn = ViewBindings.findChildViewById(rootView, id);
      if (postHouseBtn == null) {
        break missingId;
      }

      id = R.id.post_house_hint;
      FontTextView postHouseHint = ViewBindings.findChildViewById(rootView, id);
      if (postHouseHint == null) {
        break missingId;
      }

      id = R.id.renting_house_list;
      RecyclerView rentingHouseList = ViewBindings.findChildViewById(rootView, id);
      if (rentingHouseList == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOwnRentingHouseBinding((RelativeLayout) rootView, emptyHint, navigation,
          postHouseBtn, postHouseHint, rentingHouseList);
    }
    // This is reached only through a break. The numeric id is turned into its resource name so
    // that the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
