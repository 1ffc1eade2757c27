/*
 * Binds activity_sale_house_index, whose RelativeLayout root holds a bottom bar, two post buttons,
 * a navigation view and four included sections. inflate creates the tree and calls bind, which
 * looks up ids in a fixed order. bind binds each included section as soon as its container is
 * found; the sale house section goes through SaleHouseHouseBinding.bind. The object is built only
 * when every lookup succeeds.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bindings for {@code activity_sale_house_index.xml}.
 */
public final class SaleHouseIndexBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package shown alongside it, the root is a RelativeLayout,
   * and getRoot returns that type.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final FontTextView btnEntrustPost;

  @androidx.annotation.NonNull
  public final FontTextView btnOnlinePost;

  @androidx.annotation.NonNull
  public final CommunityInfoBinding communityInfo;

  @androidx.annotation.NonNull
  public final IndexMonthInfoBinding monthInfo;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  /**
   * Both included sections are bound together, so bind needs both containers present in the
   * layout.
   */
  @androidx.annotation.NonNull
  public final SaleHouseNoHouseBinding noHouse;

  @androidx.annotation.NonNull
  public final SaleHouseHouseBinding saleHouse;

  private SaleHouseIndexBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull LinearLayout bottomLayout,
      @androidx.annotation.NonNull FontTextView btnEntrustPost,
      @androidx.annotation.NonNull FontTextView btnOnlinePost,
      @androidx.annotation.NonNull CommunityInfoBinding communityInfo,
      @androidx.annotation.NonNull IndexMonthInfoBinding monthInfo,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull SaleHouseNoHouseBinding noHouse,
      @androidx.annotation.NonNull SaleHouseHouseBinding saleHouse) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.btnEntrustPost = btnEntrustPost;
    this.btnOnlinePost = btnOnlinePost;
    this.communityInfo = communityInfo;
    this.monthInfo = monthInfo;
    this.navigation = navigation;
    this.noHouse = noHouse;
    this.saleHouse = saleHouse;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SaleHouseIndexBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SaleHouseIndexBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_house_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SaleHouseIndexBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_entrust_post;
      FontTextView btnEntrustPost = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrustPost == null) {
        break missingId;
      }

      id = R.id.btn_online_post;
      FontTextView btnOnlinePost = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlinePost == null) {
        break missingId;
      }

      id = R.id.community_info_layout;
      View communityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoLayout == null) {
        break missingId;
      }
      // Bound right away, so any exception from this nested bind propagates before navigation and
      // the later ids are checked.
      CommunityInfoBinding communityInfo = CommunityInfoBinding.bind(communityInfoLayout);

      id = R.id.month_info_layout;
      View monthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoLayout == null) {
        break missingId;
      }
      IndexMonthInfoBinding monthInfo = IndexMonthInfoBinding.bind(monthInfoLayout);

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_house_layout;
      View noHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHouseLayout == null) {
        break missingId;
      }
      SaleHouseNoHouseBinding noHouse = SaleHouseNoHouseBinding.bind(noHouseLayout);

      // SaleHouseHouseBinding.bind checks btn_house_delete, btn_house_edit, house_indicator_layout
      // and house_pager inside this container and casts it to LinearLayout. A failure there throws
      // from that call and names the inner id, not sale_house_layout.
      id = R.id.sale_house_layout;
      View saleHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseLayout == null) {
        break missingId;
      }
      SaleHouseHouseBinding saleHouse = SaleHouseHouseBinding.bind(saleHouseLayout);

      // The cast needs a RelativeLayout root and runs only after every id and nested binding
      // succeeds.
      return new SaleHouseIndexBinding((RelativeLayout) rootView, bottomLayout, btnEntrustPost,
          btnOnlinePost, communityInfo, monthInfo, navigation, noHouse, saleHouse);
    }
    // With month_info_layout absent, for example, the block breaks there and the message ends in
    // id/month_info_layout; navigation and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
