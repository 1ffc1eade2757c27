/*
 * Binds the activity_community_detail layout to typed fields. inflate turns the layout into a view
 * tree and passes its root to bind. bind looks up seven required children by id, casts the root to
 * FrameLayout and hands every view to the private constructor. bind is the only way to get an
 * instance, so each field is set once and is non-null. If a child is absent, the lookups stop at
 * the first missing id and a NullPointerException names that id; ids later in the order are not
 * checked.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;

public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to FrameLayout, so a layout with any other
   * top-level view type fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.acbAgent, not an id spelled like the field, so renaming that id in the
   * layout needs the same change in bind.
   */
  @NonNull
  public final AccountContactBar agentBar;

  @NonNull
  public final RelativeLayout concernTipLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView floatAd;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ScrollViewEx scrollView;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityCommunityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AccountContactBar agentBar, @NonNull RelativeLayout concernTipLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView floatAd,
      @NonNull ImageView iconClose, @NonNull NavigationView navigation,
      @NonNull ScrollViewEx scrollView) {
    this.rootView = rootView;
    this.agentBar = agentBar;
    this.concernTipLayout = concernTipLayout;
    this.contentLayout = contentLayout;
    this.floatAd = floatAd;
    this.iconClose = iconClose;
    this.navigation = navigation;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the layout should get its layout params from a parent, or should be added
   * to one right away.
   */
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the absent view's id, while
    // a complete set of views returns from inside the block.
    missingId: {
      id = R.id.acbAgent;
      AccountContactBar agentBar = ViewBindings.findChildViewById(rootView, id);
      if (agentBar == null) {
        break missingId;
      }

      id = R.id.concern_tip_layout;
      RelativeLayout concernTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (concernTipLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.float_ad;
      ImageView floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a missing view is reported ahead of a
      // wrong root type.
      return new ActivityCommunityDetailBinding((FrameLayout) rootView, agentBar, concernTipLayout,
          contentLayout, floatAd, iconClose, navigation, scrollView);
    }
    // Example: if float_ad and navigation are both absent, the lookups stop at float_ad.
    // getResourceName then gives its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
