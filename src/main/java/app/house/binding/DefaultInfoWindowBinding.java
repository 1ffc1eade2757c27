/*
 * Binds the default_info_window layout, whose LinearLayout root must contain a FontTextView with
 * ID info_title. inflate creates the view and hands it to bind, which throws a
 * NullPointerException naming the ID if that child is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class DefaultInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView infoTitle;

  private DefaultInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView infoTitle) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.default_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error path. The LinearLayout
    // cast happens only after info_title is found.
    missingId: {
      id = R.id.info_title;
      FontTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      return new DefaultInfoWindowBinding((LinearLayout) rootView, infoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
