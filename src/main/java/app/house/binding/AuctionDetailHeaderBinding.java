/*
 * Connects the auction_detail_header layout to typed fields. The inflate overloads build the view
 * tree and pass its root to bind, which looks up the index label, the countdown label and the
 * pager beneath that root. bind then hands them, with the root, to the private constructor.
 * Lookups run in a fixed order, and the first one that returns null ends the search with a
 * NullPointerException naming that id. A binding that is returned therefore has every field
 * filled.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuctionDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout wrapper;

  @NonNull
  public final FontTextView imgIndex;

  @NonNull
  public final FontTextView tvCountdown;

  @NonNull
  public final ViewPagerEx viewPager;

  private AuctionDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout wrapper, @NonNull FontTextView imgIndex,
      @NonNull FontTextView tvCountdown, @NonNull ViewPagerEx viewPager) {
    this.rootView = rootView;
    this.wrapper = wrapper;
    this.imgIndex = imgIndex;
    this.tvCountdown = tvCountdown;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and the root
    // stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment to false lets the inflater take layout params from
    // parent without adding the view; adding happens below only when requested. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.auction_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout wrapper = (RelativeLayout) rootView;

      id = R.id.img_index;
      FontTextView imgIndex = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      FontTextView tvCountdown = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPagerEx viewPager = (ViewPagerEx) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AuctionDetailHeaderBinding((RelativeLayout) rootView, wrapper, imgIndex,
          tvCountdown, viewPager);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null. For
    // example, if img_index is found and tv_countdown is absent, the message names tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
