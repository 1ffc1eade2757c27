/*
 * Wraps a layout whose root is a LinearLayout holding one AssistInfoBar, and gives typed access to
 * both. Both inflate overloads end in bind, which looks up the child by id and either builds the
 * binding or throws a NullPointerException naming the absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.multibase.R2;
import com.peldavik.multibase.view.AssistInfoBar;

public final class AssistInfoBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssistInfoBar assistInfoBar;

  private AssistInfoBarBinding(@NonNull LinearLayout rootView,
      @NonNull AssistInfoBar assistInfoBar) {
    this.rootView = rootView;
    this.assistInfoBar = assistInfoBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than parent; parent
    // still supplies layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R2.layout.assist_info_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistInfoBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R2.id.assist_info_bar;
      AssistInfoBar assistInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (assistInfoBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AssistInfoBarBinding((LinearLayout) rootView, assistInfoBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
