/*
 * Binds the house history layout, a LinearLayout root holding one required RecyclerView for the
 * history entries. inflate creates the view and bind verifies the list is present, so callers get
 * either a complete binding or a NullPointerException that names the missing ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class HouseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView historyList;

  private HouseHistoryBinding(@NonNull LinearLayout root, @NonNull RecyclerView historyList) {
    this.root = root;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the branch below, so parent is used only for layout parameters unless
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.new_house_detail_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseHistoryBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it breaks out to the error below.
    int id;
    missingId: {
      id = R.id.history_list;
      // The search covers all descendants of rootView, not only its direct children.
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HouseHistoryBinding((LinearLayout) rootView, historyList);
    }
    // Only the break above leads here, and id is still R.id.history_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
