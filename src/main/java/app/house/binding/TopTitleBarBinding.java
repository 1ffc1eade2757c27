/*
 * Binds the top title bar layout, which has a RelativeLayout root. Its left and right containers,
 * three image views and two text views are found by ID, and the root is also exposed as container.
 * inflate builds and optionally attaches the view, then bind checks the seven ID lookups in order.
 * It returns a complete binding or throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class TopTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This holds the same object as root, so changes through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView unreadNum;

  /**
   * Parameters are not in field declaration order, and three share ImageView, two share
   * LinearLayout, and two share TextView, so the call in bind must keep exactly this order or
   * views land in the wrong fields without a compile error.
   */
  private TopTitleBarBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull ImageView leftIcon, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull RelativeLayout container, @NonNull TextView title,
      @NonNull TextView backText, @NonNull ImageView unreadNum) {
    this.root = root;
    this.icon = icon;
    this.leftIcon = leftIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.container = container;
    this.title = title;
    this.backText = backText;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_top_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTitleBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The back icon is checked first, so if it is missing the error names iv_back and no other
      // lookup runs.
      id = R.id.iv_back;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // container needs no lookup and cannot trigger the error path, but the cast throws if the
      // root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all seven ID-based views were found.
      id = R.id.unread_num;
      ImageView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      return new TopTitleBarBinding((RelativeLayout) rootView, icon, leftIcon, leftContainer,
          rightContainer, container, title, backText, unreadNum);
    }
    // id keeps the value set before the failed lookup, which getResourceName turns into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
