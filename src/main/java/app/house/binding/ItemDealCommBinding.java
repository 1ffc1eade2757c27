/*
 * Binds a row layout with a LinearLayout root that holds three text views for area, count and
 * name. inflate builds the row and passes its root to bind, and callers with an existing row view
 * call bind directly. bind finds the three views in order and returns an instance only if all are
 * present; the first missing one stops the lookups and raises an exception naming it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemDealCommBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FontTextView tvArea;

  @androidx.annotation.NonNull
  public final FontTextView tvCount;

  @androidx.annotation.NonNull
  public final FontTextView tvName;

  /**
   * Reachable only from bind, after every view has been found, so no field is ever null.
   */
  private ItemDealCommBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FontTextView tvArea, @androidx.annotation.NonNull FontTextView tvCount,
      @androidx.annotation.NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemDealCommBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Returns an unattached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemDealCommBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the row itself; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_deal_comm, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemDealCommBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.area;
      FontTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The ids are the short names area, count and name, while the fields carry a tv prefix;
      // changing a field name does not affect the lookup.
      id = R.id.count;
      FontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemDealCommBinding((LinearLayout) rootView, tvArea, tvCount, tvName);
    }
    // If area is found but count is not, id still holds count, so the message ends in id/count and
    // name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
