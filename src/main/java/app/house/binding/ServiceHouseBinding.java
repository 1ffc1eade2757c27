/*
 * Binds layout_service_house, turning four text views and a list view under a LinearLayout root
 * into final fields. inflate creates the tree and defers to bind, which checks the five ids in
 * order and either builds the object or throws naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.CompScListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bindings for {@code layout_service_house.xml}.
 */
public final class ServiceHouseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final FontTextView claim;

  @androidx.annotation.NonNull
  public final FontTextView houseTips;

  @androidx.annotation.NonNull
  public final FontTextView lookMore;

  /**
   * The lookup result for lv_house is cast to CompScListView when assigned in bind, so the view
   * under that id must be of that type or a subclass.
   */
  @androidx.annotation.NonNull
  public final CompScListView lvHouse;

  @androidx.annotation.NonNull
  public final FontTextView prospect;

  private ServiceHouseBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull FontTextView claim, @androidx.annotation.NonNull FontTextView houseTips,
      @androidx.annotation.NonNull FontTextView lookMore,
      @androidx.annotation.NonNull CompScListView lvHouse, @androidx.annotation.NonNull FontTextView prospect) {
    this.root = root;
    this.claim = claim;
    this.houseTips = houseTips;
    this.lookMore = lookMore;
    this.lvHouse = lvHouse;
    this.prospect = prospect;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ServiceHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ServiceHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the explicit addView attaches instead and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_service_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ServiceHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order decides which id is reported: if claim and prospect are both missing, the message
      // names claim, the first check.
      id = R.id.claim;
      FontTextView claim = ViewBindings.findChildViewById(rootView, id);
      if (claim == null) {
        break missingId;
      }

      id = R.id.house_tips;
      FontTextView houseTips = ViewBindings.findChildViewById(rootView, id);
      if (houseTips == null) {
        break missingId;
      }

      id = R.id.look_more;
      FontTextView lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.lv_house;
      CompScListView lvHouse = ViewBindings.findChildViewById(rootView, id);
      if (lvHouse == null) {
        break missingId;
      }

      id = R.id.prospect;
      FontTextView prospect = ViewBindings.findChildViewById(rootView, id);
      if (prospect == null) {
        break missingId;
      }

      return new ServiceHouseBinding((LinearLayout) rootView, claim, houseTips, lookMore, lvHouse,
          prospect);
    }
    // getResourceName resolves the stored id to a package:id/entry string, for example one ending
    // in id/look_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
