/*
 * Ties the dialog_agent_consultation layout, whose root is a FrameLayout, to a binding that holds
 * its OK button and its editable content field. inflate produces the tree and defers to bind. bind
 * resolves btn_ok and then et_content beneath the root, and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAgentConsultationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView btnOk;

  @NonNull
  public final FontEditText etContent;

  private DialogAgentConsultationBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView btnOk, @NonNull FontEditText etContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form behaves like the three-argument form with no parent and no attachment, so the
    // returned root has no parent and no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it only shapes layout params, and
    // attachToParent decides whether addView follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agent_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentConsultationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      FontTextView btnOk = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // et_content must be cast to FontEditText; a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.et_content;
      FontEditText etContent = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens after both lookups, so a wrong root type is
      // detected only once both children are found.
      return new DialogAgentConsultationBinding((FrameLayout) rootView, btnOk, etContent);
    }
    // id still holds whichever lookup failed; if btn_ok is present and et_content is not, the
    // message names et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
