/*
 * Wraps the dialog_kickout_view layout, exposing an error ImageView and two confirm FontTextViews
 * alongside the root. bind looks up those three children by ID and throws a NullPointerException
 * naming the first one it cannot find. kickoutLayout is never looked up; it is the root view
 * itself, so the field and getRoot() give the same LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class DialogKickoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivKickoutError;

  @NonNull
  public final LinearLayout kickoutLayout;

  @NonNull
  public final FontTextView tvConfirmIKnow;

  @NonNull
  public final FontTextView tvConfirmReLogin;

  private DialogKickoutBinding(@NonNull LinearLayout root, @NonNull ImageView ivKickoutError,
      @NonNull LinearLayout kickoutLayout, @NonNull FontTextView tvConfirmIKnow,
      @NonNull FontTextView tvConfirmReLogin) {
    this.root = root;
    this.ivKickoutError = ivKickoutError;
    this.kickoutLayout = kickoutLayout;
    this.tvConfirmIKnow = tvConfirmIKnow;
    this.tvConfirmReLogin = tvConfirmReLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogKickoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for that parent and still returns
    // the dialog root, which bind needs. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_kickout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup uses R.id.iv_kikout_error exactly as spelled. The layout must declare that ID,
      // whatever the Java field is called.
      id = R.id.iv_kikout_error;
      ImageView ivKickoutError = ViewBindings.findChildViewById(rootView, id);
      if (ivKickoutError == null) {
        break missingId;
      }

      // The root is reused rather than searched for, because findChildViewById only searches
      // beneath the root and would never match the root's own ID. The cast also means a root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout kickoutLayout = (LinearLayout) rootView;

      // id is reassigned before every lookup so that a failed lookup reports its own ID rather
      // than the previous one.
      id = R.id.mTvConfirm_Iknow;
      FontTextView tvConfirmIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmIKnow == null) {
        break missingId;
      }

      id = R.id.mTvConfirm_reLogin;
      FontTextView tvConfirmReLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReLogin == null) {
        break missingId;
      }

      return new DialogKickoutBinding((LinearLayout) rootView, ivKickoutError, kickoutLayout,
          tvConfirmIKnow, tvConfirmReLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
