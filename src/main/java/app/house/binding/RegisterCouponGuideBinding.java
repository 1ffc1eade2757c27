/*
 * Binds register_coupon_guide_layout, a guide of four steps: demand, fav, login and share. Each
 * step has a RelativeLayout row, an un-complete FontTextView button and a complete ImageView icon,
 * and the guide also has a demand text and a step hint text. inflate builds the tree and passes
 * its root to bind, which checks fourteen child ids in a fixed order and builds the holder only
 * when all are present.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class RegisterCouponGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addDemandLayout;

  @NonNull
  public final RelativeLayout addFavLayout;

  /**
   * Each step has one of these un-complete buttons and a matching complete icon declared below;
   * both groups list the steps in the same order: demand, fav, login, share.
   */
  @NonNull
  public final FontTextView demandUnCompleteButton;

  @NonNull
  public final FontTextView favUnCompleteButton;

  @NonNull
  public final FontTextView loginUnCompleteButton;

  @NonNull
  public final FontTextView shareUnCompleteButton;

  @NonNull
  public final ImageView demandCompleteIcon;

  @NonNull
  public final ImageView favCompleteIcon;

  @NonNull
  public final ImageView loginCompleteIcon;

  @NonNull
  public final ImageView shareCompleteIcon;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final RelativeLayout shareHouseLayout;

  @NonNull
  public final FontTextView demandText;

  @NonNull
  public final FontTextView stepHintText;

  /**
   * Fourteen views plus the root are passed by position. Several parameters share a type, so
   * swapping two FontTextView or two ImageView arguments still compiles but binds the wrong views.
   */
  private RegisterCouponGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addDemandLayout, @NonNull RelativeLayout addFavLayout,
      @NonNull FontTextView demandUnCompleteButton, @NonNull FontTextView favUnCompleteButton,
      @NonNull FontTextView loginUnCompleteButton, @NonNull FontTextView shareUnCompleteButton,
      @NonNull ImageView demandCompleteIcon, @NonNull ImageView favCompleteIcon,
      @NonNull ImageView loginCompleteIcon, @NonNull ImageView shareCompleteIcon,
      @NonNull RelativeLayout loginLayout, @NonNull RelativeLayout shareHouseLayout,
      @NonNull FontTextView demandText, @NonNull FontTextView stepHintText) {
    this.rootView = rootView;
    this.addDemandLayout = addDemandLayout;
    this.addFavLayout = addFavLayout;
    this.demandUnCompleteButton = demandUnCompleteButton;
    this.favUnCompleteButton = favUnCompleteButton;
    this.loginUnCompleteButton = loginUnCompleteButton;
    this.shareUnCompleteButton = shareUnCompleteButton;
    this.demandCompleteIcon = demandCompleteIcon;
    this.favCompleteIcon = favCompleteIcon;
    this.loginCompleteIcon = loginCompleteIcon;
    this.shareCompleteIcon = shareCompleteIcon;
    this.loginLayout = loginLayout;
    this.shareHouseLayout = shareHouseLayout;
    this.demandText = demandText;
    this.stepHintText = stepHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterCouponGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterCouponGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root parent's layout params without adding it.
    // addView then attaches it only when attachToParent is true, and in that case parent must not
    // be null. bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.register_coupon_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCouponGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Lookups follow the id names alphabetically: the two add layouts and the buttons first, then
    // the icons, the rows and the texts. The first null result exits the block; for example, a
    // missing iv_fav_complete stops the search before iv_login_complete and becomes the id named
    // in the exception.
    missingId: {
      id = R.id.add_demand_layout;
      RelativeLayout addDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.add_fav_layout;
      RelativeLayout addFavLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFavLayout == null) {
        break missingId;
      }

      id = R.id.btn_demand_un_complete;
      FontTextView demandUnCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (demandUnCompleteButton == null) {
        break missingId;
      }

      id = R.id.btn_fav_un_complete;
      FontTextView favUnCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (favUnCompleteButton == null) {
        break missingId;
      }

      id = R.id.btn_login_un_complete;
      FontTextView loginUnCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (loginUnCompleteButton == null) {
        break missingId;
      }

      id = R.id.btn_share_un_complete;
      FontTextView shareUnCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (shareUnCompleteButton == null) {
        break missingId;
      }

      id = R.id.iv_demand_complete;
      ImageView demandCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (demandCompleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_fav_complete;
      ImageView favCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favCompleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_complete;
      ImageView loginCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginCompleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_complete;
      ImageView shareCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareCompleteIcon == null) {
        break missingId;
      }

      // login_layout and share_house_layout are checked after all eight button and icon ids, so a
      // layout missing one of these rows and one icon reports the icon.
      id = R.id.login_layout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.share_house_layout;
      RelativeLayout shareHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareHouseLayout == null) {
        break missingId;
      }

      id = R.id.tv_demand;
      FontTextView demandText = ViewBindings.findChildViewById(rootView, id);
      if (demandText == null) {
        break missingId;
      }

      id = R.id.tv_step_hint;
      FontTextView stepHintText = ViewBindings.findChildViewById(rootView, id);
      if (stepHintText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new RegisterCouponGuideBinding((LinearLayout) rootView, addDemandLayout, addFavLayout,
          demandUnCompleteButton, favUnCompleteButton, loginUnCompleteButton,
          shareUnCompleteButton, demandCompleteIcon, favCompleteIcon, loginCompleteIcon,
          shareCompleteIcon, loginLayout, shareHouseLayout, demandText, stepHintText);
    }
    // Resolves the last id stored before the break into its resource name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
