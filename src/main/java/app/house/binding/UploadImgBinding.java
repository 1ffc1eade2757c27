/*
 * Binds the item_upload_img layout: a FrameLayout root holding an ImageView and an IconTextView.
 * inflate builds the tree and calls bind, which looks up img_item and then progress_text by id.
 * bind stops at the first one missing and throws with its resource name. Otherwise it stores both,
 * with the root, in the private constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgItem;

  /**
   * Typed as IconTextView, not a plain text view; the cast in bind fails if the layout uses a
   * different class for progress_text.
   */
  @NonNull
  public final IconTextView progressText;

  private UploadImgBinding(@NonNull FrameLayout root, @NonNull ImageView imgItem,
      @NonNull IconTextView progressText) {
    this.root = root;
    this.imgItem = imgItem;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's root for bind, rather than the parent.
    // The manual addView then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImgBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first absent child. If
    // img_item is found but progress_text is not, the message carries the name of
    // R.id.progress_text.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.progress_text;
      IconTextView progressText = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new UploadImgBinding((FrameLayout) rootView, imgItem, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
