/*
 * Wraps an inflated chat_item_left_text_layout and exposes its portrait image and two text views
 * as fields that are never null. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the object only when every lookup succeeds. Otherwise it throws with the name of
 * the first id it could not find.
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

public final class ChatItemLeftTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final FontTextView textContent;

  @NonNull
  public final FontTextView timeView;

  private ChatItemLeftTextBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView portrait, @NonNull FontTextView textContent,
      @NonNull FontTextView timeView) {
    this.rootLayout = rootLayout;
    this.portrait = portrait;
    this.textContent = textContent;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent attaches the view nowhere. It also means the root's layout_ attributes get no
    // parent to apply to, so the caller must add the view to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.chat_item_left_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLeftTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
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

      // The cast requires the root to be a LinearLayout, which matches getRoot's return type. Any
      // other root type throws ClassCastException here.
      return new ChatItemLeftTextBinding((LinearLayout) rootView, portrait, textContent, timeView);
    }
    // This line is reached only through a break, with id still set to the lookup that returned
    // null. For example, a layout without time_view ends the message with the resource name of
    // R.id.time_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
