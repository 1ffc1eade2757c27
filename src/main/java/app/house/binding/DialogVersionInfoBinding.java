/*
 * Gives typed access to the dialog_version_info layout: a LinearLayout root holding a version
 * text, three text buttons, a divider and the RelativeLayout around the buttons. inflate creates
 * the views and passes the root to bind. bind must find all six children by id before the private
 * constructor runs; otherwise it throws a NullPointerException naming the first id it could not
 * find.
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

public final class DialogVersionInfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other top element fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView centerBtn;

  @NonNull
  public final View centerLine;

  @NonNull
  public final RelativeLayout confirmBtnLayout;

  @NonNull
  public final FontTextView leftBtn;

  @NonNull
  public final FontTextView rightBtn;

  @NonNull
  public final FontTextView versionContent;

  private DialogVersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView centerBtn, @NonNull View centerLine,
      @NonNull RelativeLayout confirmBtnLayout, @NonNull FontTextView leftBtn,
      @NonNull FontTextView rightBtn, @NonNull FontTextView versionContent) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.centerLine = centerLine;
    this.confirmBtnLayout = confirmBtnLayout;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.versionContent = versionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater returns the inflated root itself,
    // which is what bind needs. A null parent with attachToParent true makes that addView throw.
    View root = inflater.inflate(R.layout.dialog_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run as center_btn, center_line, confirm_btn_layout, left_btn, right_btn,
    // version_content. If left_btn and right_btn were both absent, only left_btn would be named.
    missingId: {
      id = R.id.center_btn;
      FontTextView centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      // Typed as plain View, so any view class at center_line is accepted.
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.confirm_btn_layout;
      RelativeLayout confirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnLayout == null) {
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

      id = R.id.version_content;
      FontTextView versionContent = ViewBindings.findChildViewById(rootView, id);
      if (versionContent == null) {
        break missingId;
      }

      return new DialogVersionInfoBinding((LinearLayout) rootView, centerBtn, centerLine,
          confirmBtnLayout, leftBtn, rightBtn, versionContent);
    }
    // Converts the failed numeric id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
