/*
 * Gives typed access to one row of a custom module content list: an image, a title, a subtitle, a
 * time text and a divider under a RelativeLayout root. inflate loads the row layout and calls
 * bind. bind resolves each child by id and throws naming the first one that is missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class CustomModuleContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView contentImage;

  @androidx.annotation.NonNull
  public final FontTextView subTitle;

  @androidx.annotation.NonNull
  public final FontTextView time;

  @androidx.annotation.NonNull
  public final FontTextView title;

  /**
   * Typed as a plain View, so a view of any class that carries the divider id satisfies the
   * lookup.
   */
  @androidx.annotation.NonNull
  public final View divider;

  private CustomModuleContentBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageView contentImage,
      @androidx.annotation.NonNull FontTextView subTitle, @androidx.annotation.NonNull FontTextView time,
      @androidx.annotation.NonNull FontTextView title, @androidx.annotation.NonNull View divider) {
    this.root = root;
    this.contentImage = contentImage;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CustomModuleContentBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CustomModuleContentBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached; parent, when given, supplies layout params. addView attaches
    // the row only if attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_custom_module_cotent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CustomModuleContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run in the order image, subtitle, time, title, divider; if title and divider are
    // both absent, only title is reported.
    missingId: {
      id = R.id.content_img;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_sub_title;
      FontTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.content_time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.content_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new CustomModuleContentBinding((RelativeLayout) rootView, contentImage, subTitle,
          time, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
