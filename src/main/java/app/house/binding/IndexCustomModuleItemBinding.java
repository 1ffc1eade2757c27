/*
 * Binds a list item made of an image and a text label under a LinearLayout root. inflate loads the
 * item layout and passes the root to bind. bind checks the image first, then the text, and throws
 * with the name of the first one that is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class IndexCustomModuleItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final FontTextView text;

  private IndexCustomModuleItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull FontTextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static IndexCustomModuleItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IndexCustomModuleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_custom_module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IndexCustomModuleItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // If the image is missing, the text lookup never runs, so the message names only the image
      // id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This id comes from butterknife.R, not com.peldavik.house.R. The text child must carry that
      // id for the lookup to succeed.
      id = butterknife.R.id.B;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new IndexCustomModuleItemBinding((LinearLayout) rootView, image, text);
    }
    // When the text view is the one missing, id still holds the butterknife value, so the reported
    // name is the one resolved for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
