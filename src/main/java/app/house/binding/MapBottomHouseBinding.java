/*
 * Binds the map_bottom_house_layout. Its root is a DragLinearLayout that holds a community header
 * (name, district, house count inside a RelativeLayout), an empty-state layout and a non-scrolling
 * house list. inflate builds the tree and calls bind, which resolves all six children by id before
 * building the binding. A missing child stops binding with an exception naming its id. getRoot
 * returns the drag layout typed as itself, so callers need no cast.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.NoScrollListView;
import com.peldavik.base.ui.view.dragview.DragLinearLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapBottomHouseBinding implements ViewBinding {
  @NonNull
  private final DragLinearLayout root;

  @NonNull
  public final FontTextView communityDistrict;

  @NonNull
  public final FontTextView communityHouseCount;

  @NonNull
  public final RelativeLayout communityLayout;

  @NonNull
  public final FontTextView communityName;

  /**
   * Held next to houseList; any switching between the two is left to the code that uses this
   * binding.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final NoScrollListView houseList;

  private MapBottomHouseBinding(@NonNull DragLinearLayout root,
      @NonNull FontTextView communityDistrict, @NonNull FontTextView communityHouseCount,
      @NonNull RelativeLayout communityLayout, @NonNull FontTextView communityName,
      @NonNull LinearLayout emptyLayout, @NonNull NoScrollListView houseList) {
    this.root = root;
    this.communityDistrict = communityDistrict;
    this.communityHouseCount = communityHouseCount;
    this.communityLayout = communityLayout;
    this.communityName = communityName;
    this.emptyLayout = emptyLayout;
    this.houseList = houseList;
  }

  @Override
  @NonNull
  public DragLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapBottomHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the drag layout itself because attachToRoot is false; a parent only lends
    // layout parameters. When attachToParent is true the root is added manually, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.map_bottom_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomHouseBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. id keeps the one being tried, so if, say,
    // community_layout is missing, the break leaves id at R.id.community_layout and the message
    // names it. Later lookups are skipped.
    missingId: {
      id = R.id.community_district;
      FontTextView communityDistrict = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityDistrict == null) {
        break missingId;
      }

      id = R.id.community_house_count;
      FontTextView communityHouseCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityHouseCount == null) {
        break missingId;
      }

      id = R.id.community_layout;
      RelativeLayout communityLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (communityLayout == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.house_list;
      NoScrollListView houseList = (NoScrollListView) ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      // The root must really be a DragLinearLayout. Otherwise this cast throws ClassCastException
      // after all children were found.
      return new MapBottomHouseBinding((DragLinearLayout) rootView, communityDistrict,
          communityHouseCount, communityLayout, communityName, emptyLayout, houseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
