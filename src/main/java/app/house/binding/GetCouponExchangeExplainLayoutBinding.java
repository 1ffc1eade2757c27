/*
 * Binds the get_coupon_exchange_explain_layout views: a LinearLayout, an ImageView and two
 * FontTextViews under a FrameLayout root. inflate inflates the layout and calls bind. bind
 * resolves the four children by id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so no binding is built with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class GetCouponExchangeExplainLayoutBinding implements ViewBinding {
  /**
   * Private FrameLayout root, returned by getRoot with its concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Uses the iv_close id, like AgentServiceScoreLayoutBinding; the ids match, but lookups stay
   * inside each binding's own root.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FontTextView preferentialCode;

  @NonNull
  public final FontTextView exchangeExplainText;

  private GetCouponExchangeExplainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView closeImage,
      @NonNull FontTextView preferentialCode, @NonNull FontTextView exchangeExplainText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.preferentialCode = preferentialCode;
    this.exchangeExplainText = exchangeExplainText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCouponExchangeExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCouponExchangeExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true; the add is done below so the view is
    // attached once. A true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.get_coupon_exchange_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCouponExchangeExplainLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Checks run content_layout, iv_close, preferential_code, tv_get_coupon_exchange_explain. If
    // content_layout is absent, the block exits at once and the remaining three ids are never
    // searched.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.preferential_code;
      FontTextView preferentialCode = ViewBindings.findChildViewById(rootView, id);
      if (preferentialCode == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon_exchange_explain;
      FontTextView exchangeExplainText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeExplainText == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires the root to be a FrameLayout.
      return new GetCouponExchangeExplainLayoutBinding((FrameLayout) rootView, contentLayout,
          closeImage, preferentialCode, exchangeExplainText);
    }
    // Converts the last assigned id, the one that failed, into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
