/*
 * Binds the home tab layout, whose RelativeLayout root holds an icon, an indicator row, an unread
 * badge text and a label text. The inflate methods load the layout from the house module's
 * resources and then go through bind. bind resolves each child in turn and returns only when all
 * four are present. The ids are resolved from two R classes: the icon and label use butterknife.R,
 * while the indicator and unread views use com.peldavik.house.R.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabIndicator;

  @NonNull
  public final TextView tabUnread;

  @NonNull
  public final TextView tabText;

  private HomeTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull LinearLayout tabIndicator, @NonNull TextView tabUnread, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabIndicator = tabIndicator;
    this.tabUnread = tabUnread;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the fully qualified house R because the imported R in this file is butterknife.R.
    View root = inflater.inflate(com.peldavik.house.R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Resolved through the imported butterknife.R, so a layout that does not carry this exact id
      // fails here first.
      id = R.id.j;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The indicator and unread lookups use the house module's R.
      id = com.peldavik.house.R.id.tabIndicator;
      LinearLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = com.peldavik.house.R.id.tabUnread;
      TextView tabUnread = ViewBindings.findChildViewById(rootView, id);
      if (tabUnread == null) {
        break missingId;
      }

      id = R.id.B;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must declare that type at its top level.
      return new HomeTabBinding((RelativeLayout) rootView, tabIcon, tabIndicator, tabUnread,
          tabText);
    }
    // Reports the resource name of whichever of the four ids was being looked up when the chain
    // stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
