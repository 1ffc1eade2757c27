/*
 * Binds the twenty views of the coupon list item layout to typed fields. A caller gets an instance
 * from inflate, which inflates item_coupon_list and passes the root to bind, or by calling bind on
 * a root it inflated itself. bind looks each ID up in declaration order and builds the instance
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first ID
 * that is missing. The private constructor only stores what bind found, so every public field is
 * non-null once an instance exists.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed only as View, so only generic View methods can be called on it without a
   * cast.
   */
  @NonNull
  public final View couponBgLine;

  /**
   * The FontTextView fields are found and checked exactly like the plain TextView ones below; only
   * the declared type differs.
   */
  @NonNull
  public final FontTextView couponExplain;

  @NonNull
  public final FontTextView couponName;

  @NonNull
  public final FontTextView couponNum;

  @NonNull
  public final FontTextView couponPrice;

  @NonNull
  public final FontTextView couponPriceLabel;

  @NonNull
  public final FontTextView couponRestrict;

  @NonNull
  public final FontTextView couponService;

  @NonNull
  public final FontTextView couponValidityTime;

  @NonNull
  public final ImageView ivCouponLeft;

  @NonNull
  public final ImageView ivCouponRight;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOldCoupon;

  @NonNull
  public final LinearLayout llUsersLauncher;

  /**
   * This field is declared and looked up as a LinearLayout. Because the lookup is generic, the
   * cast happens at the assignment in bind, so a view of another class under this ID fails there
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNewHouseCoupon;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvNewhouseCouponName;

  @NonNull
  public final TextView tvOption;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private CouponItemBinding(@NonNull FrameLayout rootView, @NonNull View couponBgLine,
      @NonNull FontTextView couponExplain, @NonNull FontTextView couponName,
      @NonNull FontTextView couponNum, @NonNull FontTextView couponPrice,
      @NonNull FontTextView couponPriceLabel, @NonNull FontTextView couponRestrict,
      @NonNull FontTextView couponService, @NonNull FontTextView couponValidityTime,
      @NonNull ImageView ivCouponLeft, @NonNull ImageView ivCouponRight, @NonNull ImageView ivInfo,
      @NonNull ImageView ivInvalid, @NonNull ImageView ivStatus, @NonNull LinearLayout llOldCoupon,
      @NonNull LinearLayout llUsersLauncher, @NonNull LinearLayout rlNewHouseCoupon,
      @NonNull TextView tvCouponInfo, @NonNull TextView tvNewhouseCouponName,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.couponBgLine = couponBgLine;
    this.couponExplain = couponExplain;
    this.couponName = couponName;
    this.couponNum = couponNum;
    this.couponPrice = couponPrice;
    this.couponPriceLabel = couponPriceLabel;
    this.couponRestrict = couponRestrict;
    this.couponService = couponService;
    this.couponValidityTime = couponValidityTime;
    this.ivCouponLeft = ivCouponLeft;
    this.ivCouponRight = ivCouponRight;
    this.ivInfo = ivInfo;
    this.ivInvalid = ivInvalid;
    this.ivStatus = ivStatus;
    this.llOldCoupon = llOldCoupon;
    this.llUsersLauncher = llUsersLauncher;
    this.rlNewHouseCoupon = rlNewHouseCoupon;
    this.tvCouponInfo = tvCouponInfo;
    this.tvNewhouseCouponName = tvNewhouseCouponName;
    this.tvOption = tvOption;
  }

  /**
   * Returns the root that bind cast to FrameLayout, i.e. the whole coupon row.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is inflated with no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params. When
    // attachToParent is true, the row is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block and falls through to the throw; the return
    // inside is reached only when all twenty views exist.
    missingId: {
      // The lookups follow the order of the fields. The first missing ID ends the sequence, so
      // later IDs are not checked in that call, and fixing one missing view can expose the next.
      id = R.id.coupon_bg_line;
      View couponBgLine = ViewBindings.findChildViewById(rootView, id);
      if (couponBgLine == null) {
        break missingId;
      }

      id = R.id.coupon_explain;
      FontTextView couponExplain = ViewBindings.findChildViewById(rootView, id);
      if (couponExplain == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      FontTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_num;
      FontTextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      FontTextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.coupon_price_label;
      FontTextView couponPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceLabel == null) {
        break missingId;
      }

      id = R.id.coupon_restrict;
      FontTextView couponRestrict = ViewBindings.findChildViewById(rootView, id);
      if (couponRestrict == null) {
        break missingId;
      }

      id = R.id.coupon_service;
      FontTextView couponService = ViewBindings.findChildViewById(rootView, id);
      if (couponService == null) {
        break missingId;
      }

      id = R.id.coupon_validity_time;
      FontTextView couponValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (couponValidityTime == null) {
        break missingId;
      }

      // The IDs from here on are in camel case, while the earlier ones use underscores. bind
      // treats both alike; each field name follows the ID, e.g. coupon_bg_line gives couponBgLine
      // and ivCouponLeft stays ivCouponLeft.
      id = R.id.ivCouponLeft;
      ImageView ivCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLeft == null) {
        break missingId;
      }

      id = R.id.ivCouponRight;
      ImageView ivCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRight == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivInvalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOldCoupon;
      LinearLayout llOldCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llOldCoupon == null) {
        break missingId;
      }

      id = R.id.llUsersLauncher;
      LinearLayout llUsersLauncher = ViewBindings.findChildViewById(rootView, id);
      if (llUsersLauncher == null) {
        break missingId;
      }

      id = R.id.rlNewHouseCoupon;
      LinearLayout rlNewHouseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlNewHouseCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponInfo;
      TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tvNewhouseCouponName;
      TextView tvNewhouseCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewhouseCouponName == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new CouponItemBinding((FrameLayout) rootView, couponBgLine, couponExplain, couponName,
          couponNum, couponPrice, couponPriceLabel, couponRestrict, couponService,
          couponValidityTime, ivCouponLeft, ivCouponRight, ivInfo, ivInvalid, ivStatus,
          llOldCoupon, llUsersLauncher, rlNewHouseCoupon, tvCouponInfo, tvNewhouseCouponName,
          tvOption);
    }
    // If only tvOption is absent, all nineteen earlier lookups succeed and id is R.id.tvOption at
    // the break, so that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
