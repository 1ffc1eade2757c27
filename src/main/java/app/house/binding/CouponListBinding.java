/*
 * Gives typed access to the views of the activity_coupon_list layout: the coupon code input, the
 * submit button and its layout, four tab text views with their tab layout and a selection cursor
 * view, a navigation bar and a content container. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up every child by id and only then calls the private
 * constructor, so a caller gets either a binding with all eleven child references filled or a
 * NullPointerException. getRoot returns the RelativeLayout the whole tree hangs from.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type decides what bind casts the passed root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnSubmit;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FontEditText couponCodeInput;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final View selectedCursor;

  @NonNull
  public final LinearLayout submitCouponCodeLayout;

  @NonNull
  public final FontTextView tabInvalid;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final FontTextView tabUnExchange;

  @NonNull
  public final FontTextView tabUnUse;

  @NonNull
  public final FontTextView tabUsed;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup succeeded,
   * which is why each field can be marked NonNull.
   */
  private CouponListBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView btnSubmit,
      @NonNull FrameLayout containerLayout, @NonNull FontEditText couponCodeInput,
      @NonNull NavigationView navigation, @NonNull View selectedCursor,
      @NonNull LinearLayout submitCouponCodeLayout, @NonNull FontTextView tabInvalid,
      @NonNull LinearLayout tabLayout, @NonNull FontTextView tabUnExchange,
      @NonNull FontTextView tabUnUse, @NonNull FontTextView tabUsed) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.couponCodeInput = couponCodeInput;
    this.navigation = navigation;
    this.selectedCursor = selectedCursor;
    this.submitCouponCodeLayout = submitCouponCodeLayout;
    this.tabInvalid = tabInvalid;
    this.tabLayout = tabLayout;
    this.tabUnExchange = tabUnExchange;
    this.tabUnUse = tabUnUse;
    this.tabUsed = tabUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done explicitly below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw with id still holding the id last tried; lookups run in the order written, so if both
    // container_layout and tab_used are absent, container_layout is the one reported.
    missingId: {
      id = R.id.btn_submit;
      FontTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.coupon_code_input;
      FontEditText couponCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeInput == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.selected_cursor;
      View selectedCursor = ViewBindings.findChildViewById(rootView, id);
      if (selectedCursor == null) {
        break missingId;
      }

      id = R.id.submit_coupon_code_layout;
      LinearLayout submitCouponCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitCouponCodeLayout == null) {
        break missingId;
      }

      id = R.id.tab_invalid;
      FontTextView tabInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tabInvalid == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_un_exchange;
      FontTextView tabUnExchange = ViewBindings.findChildViewById(rootView, id);
      if (tabUnExchange == null) {
        break missingId;
      }

      id = R.id.tab_un_use;
      FontTextView tabUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tabUnUse == null) {
        break missingId;
      }

      id = R.id.tab_used;
      FontTextView tabUsed = ViewBindings.findChildViewById(rootView, id);
      if (tabUsed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it is reached only after all
      // eleven lookups returned views.
      return new CouponListBinding((RelativeLayout) rootView, btnSubmit, containerLayout,
          couponCodeInput, navigation, selectedCursor, submitCouponCodeLayout, tabInvalid, tabLayout,
          tabUnExchange, tabUnUse, tabUsed);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // for example one ending in id/selected_cursor when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
