/*
 * Inflates a layout with a LinearLayout root and binds its ListView, NavigationView and count
 * FontTextView into public final fields. inflate builds the view tree and passes it to bind, and
 * bind can also wrap an existing tree. bind checks history_list, navigation and tv_looking_count
 * in that order and throws with the name of the first one that is absent, so a binding is only
 * ever returned with all three views set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class LookingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView tvLookingCount;

  private LookingHistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView historyList,
                                @NonNull NavigationView navigation, @NonNull FontTextView tvLookingCount) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.navigation = navigation;
    this.tvLookingCount = tvLookingCount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root is returned detached,
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
    // Inflation never attaches the root itself; addView below does it. The parent must therefore
    // exist whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_looking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookingHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The ids are searched among the root's descendants, so an id carried only by the root view
    // itself does not satisfy a lookup.
    missingId: {
      id = R.id.history_list;
      ListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_looking_count;
      FontTextView tvLookingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LookingHistoryBinding((LinearLayout) rootView, historyList, navigation,
          tvLookingCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
