/*
 * Exposes the views of prompt_view_layout: a title, an edit field, a limit hint text view, a
 * RelativeLayout for buttons, and left, center and right button text views. inflate produces the
 * tree and passes it to bind. bind looks up all seven children by id before calling the private
 * constructor, so a binding only exists when the layout has every one of them. getRoot returns the
 * LinearLayout root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromptViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView centerBtn;

  @NonNull
  public final FontTextView leftBtn;

  @NonNull
  public final RelativeLayout promptBtnLayout;

  @NonNull
  public final EditText promptEdit;

  @NonNull
  public final FontTextView promptLimitHint;

  @NonNull
  public final FontTextView promptTitle;

  @NonNull
  public final FontTextView rightBtn;

  /**
   * Only bind calls this, after null-checking each of the seven children.
   */
  private PromptViewBinding(@NonNull LinearLayout rootView, @NonNull FontTextView centerBtn,
      @NonNull FontTextView leftBtn, @NonNull RelativeLayout promptBtnLayout,
      @NonNull EditText promptEdit, @NonNull FontTextView promptLimitHint,
      @NonNull FontTextView promptTitle, @NonNull FontTextView rightBtn) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.leftBtn = leftBtn;
    this.promptBtnLayout = promptBtnLayout;
    this.promptEdit = promptEdit;
    this.promptLimitHint = promptLimitHint;
    this.promptTitle = promptTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only contributes layout params; attaching happens
    // through addView when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.prompt_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out here with id still naming that view; lookups go center_btn,
    // left_btn, prompt_btn_layout, prompt_edit, prompt_limit_hint, prompt_title, right_btn, so
    // with left_btn and right_btn both absent the error names left_btn.
    missingId: {
      id = R.id.center_btn;
      FontTextView centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.left_btn;
      FontTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.prompt_btn_layout;
      RelativeLayout promptBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptBtnLayout == null) {
        break missingId;
      }

      id = R.id.prompt_edit;
      EditText promptEdit = ViewBindings.findChildViewById(rootView, id);
      if (promptEdit == null) {
        break missingId;
      }

      id = R.id.prompt_limit_hint;
      FontTextView promptLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (promptLimitHint == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      FontTextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      FontTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root must be a LinearLayout for the cast.
      return new PromptViewBinding((LinearLayout) rootView, centerBtn, leftBtn, promptBtnLayout,
          promptEdit, promptLimitHint, promptTitle, rightBtn);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
