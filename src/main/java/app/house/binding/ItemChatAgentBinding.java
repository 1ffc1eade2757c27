/*
 * Gives typed access to the two child views of the item_chat_agent layout: a CircleImageView and a
 * FontTextView under a LinearLayout root. inflate inflates the layout and passes its root to bind.
 * bind finds avatar, then tvAgentName, and builds the binding only if both exist.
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

public final class ItemChatAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FontTextView agentName;

  private ItemChatAgentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FontTextView agentName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.agentName = agentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAgentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field agentName is filled from the id tvAgentName. If avatar was already missing, this
      // lookup never runs and the error names avatar.
      id = R.id.tvAgentName;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      return new ItemChatAgentBinding((LinearLayout) rootView, avatar, agentName);
    }
    // For a tree that has avatar but no tvAgentName, id still equals R.id.tvAgentName here, so the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
