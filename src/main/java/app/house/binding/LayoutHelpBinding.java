/*
 * Binds a form layout: a LinearLayout root with a back icon, a RadioGroup, two FontEditText
 * fields, a submit Button and a title text view. inflate builds the views from the resource and
 * passes the root to bind. bind looks up the six children in a fixed order and either returns a
 * holder or throws, naming the first ID not found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class LayoutHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView back;

  /**
   * callTimeType is a RadioGroup, so which option is chosen comes from the group's checked ID
   * rather than from fields in this holder.
   */
  @NonNull
  public final RadioGroup callTimeType;

  @NonNull
  public final FontEditText content;

  @NonNull
  public final FontEditText phone;

  @NonNull
  public final Button submit;

  @NonNull
  public final FontTextView title;

  private LayoutHelpBinding(@NonNull LinearLayout rootView, @NonNull IconTextView back,
      @NonNull RadioGroup callTimeType, @NonNull FontEditText content,
      @NonNull FontEditText phone, @NonNull Button submit, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.callTimeType = callTimeType;
    this.content = content;
    this.phone = phone;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups go back, call_time_type, content, phone, submit, then title. For example, with phone
    // and title both absent, id is R.id.phone at the break.
    missingId: {
      id = R.id.back;
      IconTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_time_type;
      RadioGroup callTimeType = ViewBindings.findChildViewById(rootView, id);
      if (callTimeType == null) {
        break missingId;
      }

      id = R.id.content;
      FontEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.phone;
      FontEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This ID is read from butterknife.R instead of this module's R, so the lookup searches for
      // the value that class holds for title.
      id = butterknife.R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutHelpBinding((LinearLayout) rootView, back, callTimeType, content, phone, submit, title);
    }
    // The resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
