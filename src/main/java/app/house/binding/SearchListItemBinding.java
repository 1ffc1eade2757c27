/*
 * Binds the search result list item, a RelativeLayout root with a nested RelativeLayout container,
 * an icon and four FontTextViews for the remark, district, house count and name. inflate loads
 * item_search_list and passes the root to bind. bind returns a binding only after all six children
 * are found, and otherwise reports the first missing id by resource name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView communityRemark;

  /**
   * This is a child looked up by container_layout, separate from the root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FontTextView district;

  @NonNull
  public final FontTextView houseCount;

  @NonNull
  public final IconTextView iconView;

  @NonNull
  public final FontTextView name;

  private SearchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView communityRemark, @NonNull RelativeLayout containerLayout,
      @NonNull FontTextView district, @NonNull FontTextView houseCount,
      @NonNull IconTextView iconView, @NonNull FontTextView name) {
    this.rootView = rootView;
    this.communityRemark = communityRemark;
    this.containerLayout = containerLayout;
    this.district = district;
    this.houseCount = houseCount;
    this.iconView = iconView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true it must be
    // non-null so the root can be added explicitly.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookups stop at the first null, so at most one missing id is reported per call.
    missingId: {
      id = R.id.community_remark;
      FontTextView communityRemark = ViewBindings.findChildViewById(rootView, id);
      if (communityRemark == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.district;
      FontTextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.house_count;
      FontTextView houseCount = ViewBindings.findChildViewById(rootView, id);
      if (houseCount == null) {
        break missingId;
      }

      // The icon's id comes from butterknife.R, while every other id here comes from the house
      // module's R.
      id = butterknife.R.id.j;
      IconTextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The six children are passed in the
      // constructor's declared order.
      return new SearchListItemBinding((RelativeLayout) rootView, communityRemark, containerLayout,
          district, houseCount, iconView, name);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
