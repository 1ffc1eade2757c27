/*
 * Binds a layout with a FrameLayout root to five typed child views: a LinearLayout, an ImageView
 * and three FontTextViews. inflate turns the layout resource into a view tree, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each child by id and creates the binding
 * only when all five are present. Otherwise it raises a NullPointerException that names the
 * missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GetShoppingCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from R.id.iv_close, and shoppingCardTip below is bound from
   * R.id.tv_get_shopping_card_tip, so these field names differ from their ids.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FontTextView preferentialCode;

  @NonNull
  public final FontTextView preferentialCodeNum;

  @NonNull
  public final FontTextView shoppingCardTip;

  /**
   * Private, so every instance comes from bind with all five views already confirmed non-null.
   */
  private GetShoppingCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull FontTextView preferentialCode, @NonNull FontTextView preferentialCodeNum,
      @NonNull FontTextView shoppingCardTip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.preferentialCode = preferentialCode;
    this.preferentialCodeNum = preferentialCodeNum;
    this.shoppingCardTip = shoppingCardTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetShoppingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetShoppingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params. attach stays false so that
    // the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.get_shopping_card_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so callers must pass a parent when
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetShoppingCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on a miss, id holds the one not found.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. If
    // preferential_code_num is absent, the first three views are found and
    // tv_get_shopping_card_tip is never checked.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.preferential_code;
      FontTextView preferentialCode = ViewBindings.findChildViewById(rootView, id);
      if (preferentialCode == null) {
        break missingId;
      }

      id = R.id.preferential_code_num;
      FontTextView preferentialCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (preferentialCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_get_shopping_card_tip;
      FontTextView shoppingCardTip = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCardTip == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout, and a root of any other type throws
      // ClassCastException.
      return new GetShoppingCardBinding((FrameLayout) rootView, contentLayout, closeIcon,
          preferentialCode, preferentialCodeNum, shoppingCardTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
