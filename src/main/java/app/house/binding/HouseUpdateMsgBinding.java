/*
 * Binds the item_house_update_msg layout: a LinearLayout root holding a single FontTextView.
 * inflate builds the tree and bind looks up that one view, throwing if it is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.R;

import com.peldavik.base.ui.view.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseUpdateMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView text;

  private HouseUpdateMsgBinding(@NonNull LinearLayout root, @NonNull FontTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseUpdateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseUpdateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R, while the lookup in bind uses the
    // imported R class. With attachToRoot false, the item's root is returned and then attached by
    // hand if asked; that path needs a non-null parent.
    View root = inflater.inflate(com.peldavik.house.R.layout.item_house_update_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseUpdateMsgBinding bind(@NonNull View rootView) {
    // Only one view is needed, so no labelled block is used. On a null result, the resource name
    // of id is read and the method throws immediately.
    int id = R.id.A;
    FontTextView text = (FontTextView) ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HouseUpdateMsgBinding((LinearLayout) rootView, text);
  }
}
