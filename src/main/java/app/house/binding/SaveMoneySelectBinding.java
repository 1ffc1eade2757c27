/*
 * Gives typed access to the save_money_select_sz_layout views: a RelativeLayout root with a center
 * line, a RulerView, a price text and two pairs of FontTextViews, otherPlatform with
 * otherPlatformNum and zhen22 with zhen22Num. bind looks up the seven ids in a fixed order and
 * returns a binding only when all are present. Otherwise it throws NullPointerException with the
 * first missing id's resource name. Both inflate overloads funnel into bind after inflating the
 * layout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.RulerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaveMoneySelectBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so bind applies no cast to it and any view type with id center_line is
   * accepted.
   */
  @androidx.annotation.NonNull
  public final View centerLine;

  @androidx.annotation.NonNull
  public final FontTextView housePriceText;

  @androidx.annotation.NonNull
  public final FontTextView otherPlatform;

  @androidx.annotation.NonNull
  public final FontTextView otherPlatformNum;

  /**
   * bind casts to RulerView, so the layout must declare ruler_view with that class or a subclass.
   */
  @androidx.annotation.NonNull
  public final RulerView rulerView;

  @androidx.annotation.NonNull
  public final FontTextView zhen22;

  @androidx.annotation.NonNull
  public final FontTextView zhen22Num;

  private SaveMoneySelectBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View centerLine, @androidx.annotation.NonNull FontTextView housePriceText,
      @androidx.annotation.NonNull FontTextView otherPlatform,
      @androidx.annotation.NonNull FontTextView otherPlatformNum,
      @androidx.annotation.NonNull RulerView rulerView, @androidx.annotation.NonNull FontTextView zhen22,
      @androidx.annotation.NonNull FontTextView zhen22Num) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.housePriceText = housePriceText;
    this.otherPlatform = otherPlatform;
    this.otherPlatformNum = otherPlatformNum;
    this.rulerView = rulerView;
    this.zhen22 = zhen22;
    this.zhen22Num = zhen22Num;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SaveMoneySelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SaveMoneySelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens through addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.save_money_select_sz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SaveMoneySelectBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in the order center_line, house_price_text, other_platform, other_platform_num,
    // ruler_view, zhen22, zhen22_num. If both other_platform and zhen22 are absent, the message
    // names other_platform, since the block breaks at the first failure.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.house_price_text;
      FontTextView housePriceText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (housePriceText == null) {
        break missingId;
      }

      id = R.id.other_platform;
      FontTextView otherPlatform = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherPlatform == null) {
        break missingId;
      }

      id = R.id.other_platform_num;
      FontTextView otherPlatformNum = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherPlatformNum == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      // A view with this id but another class throws ClassCastException here, before the remaining
      // ids are even looked up.
      RulerView rulerView = (RulerView) ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.zhen22;
      FontTextView zhen22 = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (zhen22 == null) {
        break missingId;
      }

      id = R.id.zhen22_num;
      FontTextView zhen22Num = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (zhen22Num == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the RelativeLayout cast on the root is the
      // last check that can fail.
      return new SaveMoneySelectBinding((RelativeLayout) rootView, centerLine, housePriceText,
          otherPlatform, otherPlatformNum, rulerView, zhen22, zhen22Num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing zhen22_num
    // yields a message ending in that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
