/*
 * Binds a fragment layout with a LinearLayout root. The layout holds a frame container, a paging
 * view of the project's ViewPagerEx type, an image, title and subtitle text views, and a header
 * RelativeLayout with left and right text views. The inflate overloads build the view tree and
 * pass its root to bind; a fragment that already has its view can call bind directly. bind checks
 * eight children in declaration order and builds the binding only if all are present, otherwise it
 * throws naming the first absent id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class MySubmitHouseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout frameContainer;

  @androidx.annotation.NonNull
  public final ViewPagerEx viewPager;

  @androidx.annotation.NonNull
  public final ImageView ivFindHouse;

  @androidx.annotation.NonNull
  public final FontTextView textTitle;

  @androidx.annotation.NonNull
  public final FontTextView textSubtitle;

  @androidx.annotation.NonNull
  public final RelativeLayout layoutHeader;

  @androidx.annotation.NonNull
  public final TextView textLeft;

  @androidx.annotation.NonNull
  public final TextView textRight;

  /**
   * Called only from bind after all eight views have been found, so callers can use any field
   * without a null check.
   */
  private MySubmitHouseBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FrameLayout frameContainer,
      @androidx.annotation.NonNull ViewPagerEx viewPager, @androidx.annotation.NonNull ImageView ivFindHouse,
      @androidx.annotation.NonNull FontTextView textTitle,
      @androidx.annotation.NonNull FontTextView textSubtitle,
      @androidx.annotation.NonNull RelativeLayout layoutHeader, @androidx.annotation.NonNull TextView textLeft,
      @androidx.annotation.NonNull TextView textRight) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.viewPager = viewPager;
    this.ivFindHouse = ivFindHouse;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.layoutHeader = layoutHeader;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MySubmitHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Returns an unattached tree without parent layout params; a fragment would usually use the
    // three-argument form with its container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MySubmitHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the fragment layout itself; attaching separately avoids
    // getting the parent back from the inflater.
    View root = inflater.inflate(R.layout.fragment_my_submit_house, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MySubmitHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view must be a ViewPagerEx and not a plain pager; another type with this id throws
      // ClassCastException from the lookup's cast.
      ViewPagerEx viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This id is camelCase (ivFindHouse) unlike the snake_case ids around it, and the lookup
      // uses it exactly as written.
      id = R.id.ivFindHouse;
      ImageView ivFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivFindHouse == null) {
        break missingId;
      }

      id = R.id.text_title;
      FontTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      FontTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_left;
      // textLeft and textRight are typed as plain TextView, so a FontTextView in the layout still
      // matches here, while textTitle and textSubtitle must be FontTextView.
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // The cast requires the fragment layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new MySubmitHouseBinding((LinearLayout) rootView, frameContainer, viewPager,
          ivFindHouse, textTitle, textSubtitle, layoutHeader, textLeft, textRight);
    }
    // If layout_header is the first absent view, id holds it and the message ends in
    // id/layout_header; text_left and text_right are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
