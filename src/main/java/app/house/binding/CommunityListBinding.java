/*
 * Binds the community_list_layout tree and exposes its list, pull-to-refresh frame, load-more
 * container, total count, empty-state views and retry text as non-null fields. The month-info
 * section is held as a nested IndexMonthInfoBinding instead of a plain view. Both inflate
 * overloads funnel into bind, which checks that every child exists before the private constructor
 * stores them.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class CommunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  /**
   * This holds a binding object for the month_info_layout subtree rather than the subtree's own
   * root view.
   */
  @NonNull
  public final IndexMonthInfoBinding monthInfo;

  @NonNull
  public final TextView mtvMsg;

  @NonNull
  public final TextView mtvMsgRemind;

  @NonNull
  public final TextView mtvRetry;

  @NonNull
  public final PtrFrameLayout pullRefresh;

  @NonNull
  public final FontTextView totalCount;

  private CommunityListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView iconEmpty, @NonNull ListView listView,
      @NonNull LoadMoreListViewContainer loadMoreContainer, @NonNull IndexMonthInfoBinding monthInfo,
      @NonNull TextView mtvMsg, @NonNull TextView mtvMsgRemind, @NonNull TextView mtvRetry,
      @NonNull PtrFrameLayout pullRefresh, @NonNull FontTextView totalCount) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.iconEmpty = iconEmpty;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.monthInfo = monthInfo;
    this.mtvMsg = mtvMsg;
    this.mtvMsgRemind = mtvMsgRemind;
    this.mtvRetry = mtvRetry;
    this.pullRefresh = pullRefresh;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a container, so the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. When attachToParent is true, the parent is added to
    // explicitly below, so it must not be null in that case.
    View root = inflater.inflate(R.layout.community_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one records its id before searching. The first null
    // result breaks out with id still naming that child, and any later lookups are skipped.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.month_info_layout;
      // This is looked up as a plain View because the included layout's root is only needed to
      // build the nested binding on the next line.
      View monthInfo = ViewBindings.findChildViewById(rootView, id);
      if (monthInfo == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later child is missing,
      // the exception is still thrown and this object is discarded.
      IndexMonthInfoBinding binding_monthInfo = IndexMonthInfoBinding.bind(monthInfo);

      id = R.id.mtv_msg;
      TextView mtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mtvMsg == null) {
        break missingId;
      }

      id = R.id.mtv__msg_remind;
      TextView mtvMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (mtvMsgRemind == null) {
        break missingId;
      }

      id = R.id.mtv_retry;
      TextView mtvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mtvRetry == null) {
        break missingId;
      }

      id = R.id.pull_refresh;
      PtrFrameLayout pullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.total_count;
      FontTextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A root of any other type fails with
      // ClassCastException.
      return new CommunityListBinding((LinearLayout) rootView, emptyLayout, iconEmpty, listView,
          loadMoreContainer, binding_monthInfo, mtvMsg, mtvMsgRemind, mtvRetry, pullRefresh,
          totalCount);
    }
    // This runs only after a break. Turning id into a resource name makes the exception message
    // name the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
