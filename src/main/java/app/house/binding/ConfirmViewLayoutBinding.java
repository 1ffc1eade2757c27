/*
 * Holds typed references to the confirmation layout's title, content text, button row and its
 * left, center and right buttons. The two inflate overloads create the view tree from
 * confirm_view_layout and pass it to bind. bind looks up six children by id in a fixed order and
 * constructs the binding only if every one is present. A missing child ends binding with a
 * NullPointerException whose message carries that id's resource name, so a layout edit that drops
 * or renames a view fails at bind time rather than later.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ConfirmViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView centerBtn;

  @NonNull
  public final RelativeLayout confirmBtnLayout;

  @NonNull
  public final FontTextView confirmContent;

  @NonNull
  public final FontTextView confirmTitle;

  @NonNull
  public final FontTextView leftBtn;

  @NonNull
  public final FontTextView rightBtn;

  /**
   * Private, so bind is the only path to an instance, and every field below is therefore non-null.
   */
  private ConfirmViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView centerBtn, @NonNull RelativeLayout confirmBtnLayout,
      @NonNull FontTextView confirmContent, @NonNull FontTextView confirmTitle,
      @NonNull FontTextView leftBtn, @NonNull FontTextView rightBtn) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.confirmBtnLayout = confirmBtnLayout;
    this.confirmContent = confirmContent;
    this.confirmTitle = confirmTitle;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw, with id
    // still holding the lookup that failed; for example, if center_btn is found but
    // confirm_btn_layout is not, the message names confirm_btn_layout.
    missingId: {
      id = R.id.center_btn;
      FontTextView centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn_layout;
      RelativeLayout confirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnLayout == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      FontTextView confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      FontTextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.left_btn;
      FontTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      FontTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new ConfirmViewLayoutBinding((LinearLayout) rootView, centerBtn, confirmBtnLayout,
          confirmContent, confirmTitle, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
