/*
 * Binds a one-line item layout: a LinearLayout root with a single text view for a phrase message.
 * inflate creates the item and passes its root to bind, which finds that text view and wraps it
 * with the root, or throws if it is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemPhraseMsgBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FontTextView tvPhraseMsg;

  private ItemPhraseMsgBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FontTextView tvPhraseMsg) {
    this.rootView = rootView;
    this.tvPhraseMsg = tvPhraseMsg;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPhraseMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Returns an unattached item without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemPhraseMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the item itself and not the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.item_phrase_msg, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPhraseMsgBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup uses the id mtv_phrase_msg while the field is tvPhraseMsg, so the id in the
      // layout and this line must agree.
      id = R.id.mtv_phrase_msg;
      FontTextView tvPhraseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemPhraseMsgBinding((LinearLayout) rootView, tvPhraseMsg);
    }
    // With one lookup, id can only be mtv_phrase_msg here, so the message always ends in
    // id/mtv_phrase_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
