/*
 * Binds the activity_new_house_detail layout to typed fields, one for each of eleven required
 * views under a RelativeLayout root. Both inflate overloads inflate that layout and pass the
 * result to bind, and bind can also be called on a view the caller inflated. bind looks up the ids
 * in a fixed order and either builds the binding with every view found or throws for the first one
 * missing, so a built instance never holds a null field. All fields are final and set once, so the
 * binding stays tied to the one view tree it was built from.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewHouseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatAd;

  /**
   * Field names do not always match their ids: this one comes from llAppointmentView, tabLayout
   * from my_top_tab, refreshLayout from srlContent, header from srlHeader and topView from
   * viewTop.
   */
  @NonNull
  public final LinearLayout appointmentView;

  @NonNull
  public final LinearLayout callPhoneView;

  @NonNull
  public final LinearLayout imChatView;

  @NonNull
  public final MultipleThemeTopActionBar actionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollViewEx scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LinearLayout toolBarLayout;

  @NonNull
  public final View topView;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityNewHouseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatAd, @NonNull LinearLayout appointmentView,
      @NonNull LinearLayout callPhoneView, @NonNull LinearLayout imChatView,
      @NonNull MultipleThemeTopActionBar actionBar, @NonNull TabLayout tabLayout,
      @NonNull ScrollViewEx scrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ClassicsHeader header, @NonNull LinearLayout toolBarLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.floatAd = floatAd;
    this.appointmentView = appointmentView;
    this.callPhoneView = callPhoneView;
    this.imChatView = imChatView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.header = header;
    this.toolBarLayout = toolBarLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout root, which
    // bind would then wrongly treat as the root; passing the parent with false still lets the
    // inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_new_house_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewHouseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only
    // after a break, with id holding the failed id. Example: if float_ad is found but
    // llAppointmentView is not, id is R.id.llAppointmentView at the break and the nine later
    // lookups are skipped.
    missingId: {
      id = R.id.float_ad;
      ImageView floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }

      id = R.id.llAppointmentView;
      LinearLayout appointmentView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentView == null) {
        break missingId;
      }

      id = R.id.llCallPhone;
      LinearLayout callPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneView == null) {
        break missingId;
      }

      id = R.id.llImChat;
      LinearLayout imChatView = ViewBindings.findChildViewById(rootView, id);
      if (imChatView == null) {
        break missingId;
      }

      id = R.id.actionBar;
      MultipleThemeTopActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.my_top_tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srlContent;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.srlHeader;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, as when bind gets a view
      // from another layout.
      return new ActivityNewHouseDetailBinding((RelativeLayout) rootView, floatAd, appointmentView,
          callPhoneView, imChatView, actionBar, tabLayout, scrollView, refreshLayout, header,
          toolBarLayout, topView);
    }
    // getResourceName turns the integer id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
