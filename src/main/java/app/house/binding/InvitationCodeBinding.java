/*
 * Binds the activity_mine_invitation_code layout, turning an image, a simple top bar and two text
 * views into final fields. inflate builds the view tree and delegates to bind, which checks the
 * four ids in order and throws on the first missing one, naming it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bindings for {@code activity_mine_invitation_code.xml}.
 */
public final class InvitationCodeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivBg;

  /**
   * Found under the layout id tbSimple rather than an id matching this field name, so renaming
   * that id means changing the R.id lookup in bind.
   */
  @androidx.annotation.NonNull
  public final TopBarSimple topBar;

  @androidx.annotation.NonNull
  public final TextView tvCopy;

  @androidx.annotation.NonNull
  public final TextView tvInvitationCode;

  private InvitationCodeBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView ivBg, @androidx.annotation.NonNull TopBarSimple topBar,
      @androidx.annotation.NonNull TextView tvCopy, @androidx.annotation.NonNull TextView tvInvitationCode) {
    this.root = root;
    this.ivBg = ivBg;
    this.topBar = topBar;
    this.tvCopy = tvCopy;
    this.tvInvitationCode = tvInvitationCode;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static InvitationCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static InvitationCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_invitation_code, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false; a true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static InvitationCodeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // A missing view here is reported by its layout id tbSimple, so the exception text never
      // contains topBar.
      id = R.id.tbSimple;
      TopBarSimple topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs only after all four views are found.
      return new InvitationCodeBinding((LinearLayout) rootView, ivBg, topBar, tvCopy,
          tvInvitationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
