/*
 * Wraps the agent info dialog layout, whose root is a RelativeLayout, and holds a typed reference
 * to its one required close icon. Both inflate overloads end in bind, and bind can also be called
 * on a view that is already inflated. bind checks for the child before the private constructor
 * runs, so both fields are non-null in any instance.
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

import com.peldavik.house.R;

public final class AgentInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  private AgentInfoDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIcon) {
    this.root = root;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AgentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters for the root; attaching is
    // done by hand below, so it happens only when asked.
    View root = inflater.inflate(R.layout.dialog_agent_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentInfoDialogBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AgentInfoDialogBinding((RelativeLayout) rootView, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
