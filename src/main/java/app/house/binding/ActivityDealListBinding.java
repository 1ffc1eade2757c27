/*
 * Wraps the activity_deal_list layout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind looks up empty_layout, navigation and order_list under that root
 * and builds a holder that keeps them in final fields, next to the root that getRoot returns.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class ActivityDealListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ListView orderList;

  private ActivityDealListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull NavigationView navigation,
      @NonNull ListView orderList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.navigation = navigation;
    this.orderList = orderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout params for parent without
    // adding the root. addView attaches it only on request, and bind always gets the layout root.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_deal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.order_list;
      ListView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityDealListBinding((RelativeLayout) rootView, emptyLayout, navigation,
          orderList);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a missing
    // navigation view leaves id at R.id.navigation, whose resource name ends in id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
