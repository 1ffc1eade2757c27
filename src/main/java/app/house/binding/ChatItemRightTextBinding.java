/*
 * Inflates or wraps the chat_item_right_text_layout tree and keeps typed references to its
 * LinearLayout root and three required descendants. inflate builds the tree and passes its root to
 * bind, which looks up portrait, text_content and time_view in that order and builds an instance
 * only when all three exist; otherwise it throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemRightTextBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot(), which returns it as a LinearLayout rather than
   * the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final FontTextView textContent;

  @NonNull
  public final FontTextView timeView;

  private ChatItemRightTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView portrait, @NonNull FontTextView textContent,
      @NonNull FontTextView timeView) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.textContent = textContent;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of parent, while a
    // non-null parent still supplies LayoutParams; because addView follows by hand, attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_right_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRightTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return to the throw, so the first missing ID
    // in lookup order is the one reported; if portrait and time_view are both absent, id still
    // holds R.id.portrait.
    missingId: {
      id = R.id.portrait;
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.text_content;
      FontTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.time_view;
      FontTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new ChatItemRightTextBinding((LinearLayout) rootView, portrait, textContent,
          timeView);
    }
    // getResourceName gives package:type/entry form, such as <package>:id/time_view, for the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
