/*
 * Wraps the fragment_cancle_account_warn layout, a LinearLayout with one required child: a
 * TextView found under the id tvCommit and exposed as the field commit. The inflate overloads
 * inflate the layout and hand its root to bind, which can also wrap a tree inflated elsewhere.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class FragmentCancelAccountWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  private FragmentCancelAccountWarnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commit) {
    this.rootView = rootView;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelAccountWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelAccountWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_cancle_account_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelAccountWarnBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookup uses tvCommit, not an id matching the field name commit, so the layout must
      // keep this id for bind to succeed. Without it, bind throws with tvCommit's resource name in
      // the message.
      id = R.id.tvCommit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      return new FragmentCancelAccountWarnBinding((LinearLayout) rootView, commit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
