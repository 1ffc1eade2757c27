/*
 * Binds one row of the second search list: a RelativeLayout root with an inner RelativeLayout,
 * several text fields, and an icon view. inflate creates the row, usually with a parent so it gets
 * the right layout parameters, and passes it to bind. bind looks up seven children in a fixed
 * order and returns a binding only if every one is present; otherwise it throws naming the first
 * missing ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class SecondSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontTextView alias;

  @NonNull
  public final FontTextView communityRemark;

  /**
   * This is a child RelativeLayout found by ID, not the root itself.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FontTextView district;

  @NonNull
  public final FontTextView houseCount;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final FontTextView name;

  private SecondSearchItemBinding(@NonNull RelativeLayout root, @NonNull FontTextView alias,
      @NonNull FontTextView communityRemark, @NonNull RelativeLayout containerLayout,
      @NonNull FontTextView district, @NonNull FontTextView houseCount, @NonNull IconTextView icon,
      @NonNull FontTextView name) {
    this.root = root;
    this.alias = alias;
    this.communityRemark = communityRemark;
    this.containerLayout = containerLayout;
    this.district = district;
    this.houseCount = houseCount;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent false, parent is used only to compute
    // layout parameters.
    View root = inflater.inflate(R.layout.item_second_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondSearchItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, and a break leaves id naming the first view not found; for
      // example, a missing district stops the search before house_count.
      id = R.id.alias;
      FontTextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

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

      // Unlike the other lookups, this ID comes from butterknife.R rather than this module's R
      // class.
      id = butterknife.R.id.j;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Five parameters share the FontTextView type, so the argument order must match the
      // constructor's parameter list or the views are silently bound to the wrong fields.
      return new SecondSearchItemBinding((RelativeLayout) rootView, alias, communityRemark,
          containerLayout, district, houseCount, icon, name);
    }
    // Only a break reaches this line, so id names the view that failed; getResourceName resolves
    // it into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
