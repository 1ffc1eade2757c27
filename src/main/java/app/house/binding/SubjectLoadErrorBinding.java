/*
 * Binds subject_load_eror_layout, a LinearLayout holding a no-content image, a message, a reminder
 * message and a retry text. inflate builds the tree and gives its root to bind. bind finds
 * miv_no_content, mtv_msg, mtv__msg_remind and mtv_retry in that order and builds the holder only
 * if all four exist; otherwise it throws naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class SubjectLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView msgRemindText;

  @NonNull
  public final TextView retryText;

  private SubjectLoadErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noContentImage, @NonNull TextView msgText,
      @NonNull TextView msgRemindText, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.noContentImage = noContentImage;
    this.msgText = msgText;
    this.msgRemindText = msgRemindText;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params during inflation. addView attaches the root
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.subject_load_eror_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectLoadErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.miv_no_content;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.mtv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // The id is spelled with a double underscore, so the layout must declare exactly
      // mtv__msg_remind for this lookup to succeed.
      id = R.id.mtv__msg_remind;
      TextView msgRemindText = ViewBindings.findChildViewById(rootView, id);
      if (msgRemindText == null) {
        break missingId;
      }

      id = R.id.mtv_retry;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the cast requires the layout root to be a
      // LinearLayout.
      return new SubjectLoadErrorBinding((LinearLayout) rootView, noContentImage, msgText,
          msgRemindText, retryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
