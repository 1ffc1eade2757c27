/*
 * Inflates the item_album layout and binds its RelativeLayout root to an ImageView found under
 * iv_photo and an IconTextView found under select_btn. The field names differ from those ids, so
 * search by id when tracing a view back to the layout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final IconTextView selectButton;

  private ItemAlbumBinding(@NonNull RelativeLayout root, @NonNull ImageView photo,
      @NonNull IconTextView selectButton) {
    this.root = root;
    this.photo = photo;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // iv_photo is checked before select_btn, so a root missing both reports iv_photo.
    missingId: {
      id = R.id.iv_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.select_btn;
      IconTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemAlbumBinding((RelativeLayout) rootView, photo, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name, such as package:id/select_btn, taken from
    // the id left by the failed step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
