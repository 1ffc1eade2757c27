/*
 * Binds the item_recommend_card_list layout, a LinearLayout root with one required TextView at id
 * item_notice_time, exposed as noticeTime.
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

public final class RecommendCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeTime;

  /**
   * Called only from bind, after noticeTime has been found, so the field is never null.
   */
  private RecommendCardBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeTime) {
    this.rootView = rootView;
    this.noticeTime = noticeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root is returned; parent only supplies layout
    // params unless attachToParent asks for addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCardBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error message.
    int id;
    // With a single lookup, any failure message names item_notice_time.
    missingId: {
      id = R.id.item_notice_time;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new RecommendCardBinding((LinearLayout) rootView, noticeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
