/*
 * Binds the history section layout: a LinearLayout root with a RelativeLayout title row, an
 * IconTextView and a RecyclerView. inflate creates the tree and delegates to bind. bind resolves
 * the three children by id and builds a holder with final fields, throwing a NullPointerException
 * with the resource name when any child is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class HouseDetailHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout historyLayoutTitle;

  @NonNull
  public final IconTextView historyLayoutTitleIcon;

  @NonNull
  public final RecyclerView historyList;

  private HouseDetailHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout historyLayoutTitle, @NonNull IconTextView historyLayoutTitleIcon,
      @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.historyLayoutTitle = historyLayoutTitle;
    this.historyLayoutTitleIcon = historyLayoutTitleIcon;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment happens separately below, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.house_detail_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailHistoryLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break exits with that
    // id still set, and getResourceName turns it into a readable resource name for the message.
    missingId: {
      id = R.id.history_layout_title;
      RelativeLayout historyLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyLayoutTitle == null) {
        break missingId;
      }

      id = R.id.history_layout_title_icon;
      IconTextView historyLayoutTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyLayoutTitleIcon == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HouseDetailHistoryLayoutBinding((LinearLayout) rootView, historyLayoutTitle,
          historyLayoutTitleIcon, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
