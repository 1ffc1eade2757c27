/*
 * Binds the activity_deal_info_detail layout, exposing a navigation bar and a ListView of stages
 * over a LinearLayout root. The inflate overloads create the tree and delegate to bind, which
 * checks that both children exist before the constructor stores them.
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

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class DealInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ListView stageList;

  private DealInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView navigation, @NonNull ListView stageList) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.stageList = stageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines. The parent, when given, only shapes the root's layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deal_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The navigation bar is checked first. If both children are missing, only the navigation id is
    // reported.
    missingId: {
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.stage_list;
      ListView stageList = ViewBindings.findChildViewById(rootView, id);
      if (stageList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DealInfoDetailBinding((LinearLayout) rootView, navigation, stageList);
    }
    // This is reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
