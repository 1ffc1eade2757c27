/*
 * Binds activity_mine_watch_history, a RelativeLayout that holds a FrameLayout container, a
 * navigation view, a plain cursor view and a LinearLayout tab row. The inflate overloads create
 * the tree and pass it to bind. bind resolves container_layout, navigation, selected_cursor and
 * tab_layout in that order beneath the root. The first null ends the search with a
 * NullPointerException naming that id, so a returned binding holds all four views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NavigationView navigation;

  /**
   * selectedCursor is typed as a plain View, so any view class under selected_cursor satisfies
   * bind.
   */
  @NonNull
  public final View selectedCursor;

  /**
   * Although named tabLayout, this field is a LinearLayout, and bind casts the view under
   * tab_layout to that type.
   */
  @NonNull
  public final LinearLayout tabLayout;

  /**
   * The constructor is private, so instances come only from bind after all four lookups succeed.
   */
  private MineWatchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation,
      @NonNull View selectedCursor, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.navigation = navigation;
    this.selectedCursor = selectedCursor;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachment off, and a non-null parent only supplies layout
    // params. Requesting attachment without a parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mine_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWatchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.selected_cursor;
      // This lookup has no cast because the field is a plain View, so it can fail only by
      // returning null.
      View selectedCursor = ViewBindings.findChildViewById(rootView, id);
      if (selectedCursor == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs after the lookups, so a root of the wrong type
      // fails with ClassCastException only once all four children are found.
      return new MineWatchHistoryBinding((RelativeLayout) rootView, containerLayout, navigation,
          selectedCursor, tabLayout);
    }
    // id names the first failed lookup. For example, if container_layout and navigation are found
    // but selected_cursor is not, the message names selected_cursor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
