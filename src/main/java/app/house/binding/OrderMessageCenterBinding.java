/*
 * Gives typed access to the views of activity_order_message_center: a navigation bar, the order
 * message list, an empty layout with a message text view, an image and a retry button. The inflate
 * overloads build the tree and delegate to bind. bind resolves all six children by id in a fixed
 * order before calling the private constructor, so every public field of a returned binding refers
 * to a found view. getRoot returns the LinearLayout at the top.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btnRetry;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FontTextView emptyMessage;

  /**
   * Looked up under the id miv_no_content, whose name differs from this field's.
   */
  @NonNull
  public final ImageView missingContentImage;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ListView orderMsgList;

  /**
   * Private; bind calls it once all six lookups succeed.
   */
  private OrderMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView btnRetry, @NonNull LinearLayout emptyLayout,
      @NonNull FontTextView emptyMessage, @NonNull ImageView missingContentImage,
      @NonNull NavigationView navigation, @NonNull ListView orderMsgList) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.missingContentImage = missingContentImage;
    this.navigation = navigation;
    this.orderMsgList = orderMsgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below attaches only
    // on request and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_order_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id set to the lookup that came back null, so the throw after
    // it reports that view; for example, if empty_message is absent, btn_retry and empty_layout
    // were already found and miv_no_content is never searched.
    missingId: {
      id = R.id.btn_retry;
      FontTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      FontTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.miv_no_content;
      ImageView missingContentImage = ViewBindings.findChildViewById(rootView, id);
      if (missingContentImage == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.order_msg_list;
      ListView orderMsgList = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgList == null) {
        break missingId;
      }

      return new OrderMessageCenterBinding((LinearLayout) rootView, btnRetry, emptyLayout,
          emptyMessage, missingContentImage, navigation, orderMsgList);
    }
    // The numeric id is turned back into its resource name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
