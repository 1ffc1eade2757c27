/*
 * Binds the dialog_download layout so callers can reach its title, its progress bar and the two
 * text views for current and total progress without repeated lookups. A caller either inflates
 * through one of the inflate methods or passes an existing root to bind. Both paths check that all
 * four children exist before the constructor runs, so none of the fields is ever null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FontTextView confirmTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontTextView progressCurrent;

  @NonNull
  public final FontTextView progressTotal;

  private DialogDownloadBinding(@NonNull LinearLayout rootLayout,
      @NonNull FontTextView confirmTitle, @NonNull ProgressBar progressBar,
      @NonNull FontTextView progressCurrent, @NonNull FontTextView progressTotal) {
    this.rootLayout = rootLayout;
    this.confirmTitle = confirmTitle;
    this.progressBar = progressBar;
    this.progressCurrent = progressCurrent;
    this.progressTotal = progressTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attach, so the returned root is
    // detached and its layout_ attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately
    // below, so bind always receives the dialog layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    // The label and the String local further down share the name missingId. Java keeps labels and
    // variables in separate namespaces, so they don't clash.
    missingId: {
      id = R.id.confirm_title;
      FontTextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_current;
      FontTextView progressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrent == null) {
        break missingId;
      }

      id = R.id.progress_total;
      FontTextView progressTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressTotal == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast assumes a
      // LinearLayout and throws ClassCastException for any other root type.
      return new DialogDownloadBinding((LinearLayout) rootView, confirmTitle, progressBar,
          progressCurrent, progressTotal);
    }
    // For example, if progress_current is absent, the first two lookups pass and id is set to
    // R.id.progress_current. The break then lands here, and getResourceName supplies that id's
    // full name for the message. progress_total is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
