/*
 * Gives typed access to the views of activity_upload_img_preview: a ViewPagerEx pager, a title
 * layout, a back layout, a bottom layout, an image index text view and a delete text view. inflate
 * creates the tree, optionally attaches it, and hands it to bind. bind resolves all six children
 * by id before the private constructor runs, so any returned binding holds six found views.
 * getRoot returns the RelativeLayout root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadImgPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FontTextView imgIndex;

  @NonNull
  public final ViewPagerEx pager;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final FontTextView tvDelete;

  /**
   * Private; reached only from bind after every lookup has returned a view.
   */
  private UploadImgPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull FontTextView imgIndex, @NonNull ViewPagerEx pager,
      @NonNull RelativeLayout titleLayout, @NonNull FontTextView tvDelete) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bottomLayout = bottomLayout;
    this.imgIndex = imgIndex;
    this.pager = pager;
    this.titleLayout = titleLayout;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the tree is added to parent only by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImgPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup, control breaks to the throw below with id holding that view's id;
    // for example, with pager absent, back_layout, bottom_layout and img_index were found and the
    // error names pager.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img_index;
      FontTextView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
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

      id = R.id.tv_delete;
      FontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new UploadImgPreviewBinding((RelativeLayout) rootView, backLayout, bottomLayout,
          imgIndex, pager, titleLayout, tvDelete);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
