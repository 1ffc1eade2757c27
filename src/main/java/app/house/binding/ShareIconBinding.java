/*
 * Gives typed references to five LinearLayout rows in the share_icon_layout layout, along with the
 * LinearLayout root. Both inflate overloads inflate the layout without attaching, optionally add
 * it to a parent, and then call bind. bind looks up each row by id in a fixed order. It returns a
 * binding only when all five rows exist, and otherwise throws a NullPointerException naming the
 * first missing id. Each field is final and is set once, by the constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class ShareIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareMoreLayout;

  @NonNull
  public final LinearLayout shareQqLayout;

  @NonNull
  public final LinearLayout shareToAgentLayout;

  @NonNull
  public final LinearLayout shareWechatFriendLayout;

  @NonNull
  public final LinearLayout shareWechatMomentsLayout;

  /**
   * The constructor takes shareToAgentLayout right after the root, ahead of shareMoreLayout, which
   * differs from the field order; the fields are assigned by name, so only the argument order in
   * bind must match this signature. Because all five rows are LinearLayout, a mismatch would
   * compile but wire the wrong rows.
   */
  private ShareIconBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareToAgentLayout,
      @NonNull LinearLayout shareMoreLayout, @NonNull LinearLayout shareQqLayout,
      @NonNull LinearLayout shareWechatFriendLayout,
      @NonNull LinearLayout shareWechatMomentsLayout) {
    this.rootView = rootView;
    this.shareMoreLayout = shareMoreLayout;
    this.shareQqLayout = shareQqLayout;
    this.shareToAgentLayout = shareToAgentLayout;
    this.shareWechatFriendLayout = shareWechatFriendLayout;
    this.shareWechatMomentsLayout = shareWechatMomentsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than parent; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareIconBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // ll_share_to_agent is looked up first, so if it and share_qq_layout are both absent, the
    // error names ll_share_to_agent and the lookups after it are skipped.
    missingId: {
      id = R.id.ll_share_to_agent;
      LinearLayout shareToAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareToAgentLayout == null) {
        break missingId;
      }

      id = R.id.share_more_layout;
      LinearLayout shareMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareMoreLayout == null) {
        break missingId;
      }

      id = R.id.share_qq_layout;
      LinearLayout shareQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareQqLayout == null) {
        break missingId;
      }

      id = R.id.share_wechat_friend_layout;
      LinearLayout shareWechatFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriendLayout == null) {
        break missingId;
      }

      id = R.id.share_wechat_moments_layout;
      LinearLayout shareWechatMomentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatMomentsLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ShareIconBinding((LinearLayout) rootView, shareToAgentLayout, shareMoreLayout,
          shareQqLayout, shareWechatFriendLayout, shareWechatMomentsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
