/*
 * Binds the house demand message item, a LinearLayout root with three FontTextView children: the
 * demand content, a title and an unread count. Instances come from inflate or bind. bind checks
 * each child in order and throws for the first id that does not resolve, so a returned binding has
 * all three views set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseDemandMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView demandContent;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView unreadNum;

  private HouseDemandMsgBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView demandContent, @NonNull FontTextView titleText,
      @NonNull FontTextView unreadNum) {
    this.rootView = rootView;
    this.demandContent = demandContent;
    this.titleText = titleText;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDemandMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDemandMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. Attaching is left to the explicit
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_house_demand_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDemandMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.demand_content;
      FontTextView demandContent = ViewBindings.findChildViewById(rootView, id);
      if (demandContent == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from butterknife.R instead of the house module's
      // R.
      id = butterknife.R.id.A;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unread_num;
      FontTextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      // The argument order follows the lookups above, and the root must be a LinearLayout for the
      // cast to hold.
      return new HouseDemandMsgBinding((LinearLayout) rootView, demandContent, titleText,
          unreadNum);
    }
    // The message carries the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
