/*
 * Binds the activity_image_pager layout, exposing a back area, a ViewPagerEx pager, a title bar
 * and an image-count text over a RelativeLayout root. The inflate overloads create the view tree
 * and pass it to bind, which checks each child in turn and throws if any is absent, so a returned
 * binding holds four non-null children.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ViewPagerEx pager;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * This is bound to the view with id tv_img_count.
   */
  @NonNull
  public final FontTextView imgCount;

  private ImagePagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull ViewPagerEx pager, @NonNull RelativeLayout titleLayout,
      @NonNull FontTextView imgCount) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.pager = pager;
    this.titleLayout = titleLayout;
    this.imgCount = imgCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the following addView call needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go back layout, pager, title layout, then count text. Each assigns id before
    // searching, so a break reports the earliest missing child and skips the rest.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPagerEx pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      FontTextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ImagePagerBinding((RelativeLayout) rootView, backLayout, pager, titleLayout,
          imgCount);
    }
    // This is only reached through a break. The message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
