/*
 * Wraps house_list_menu, a LinearLayout root holding four MenuTab children. bind finds them in
 * index order from menu_0 to menu_3, stops with a NullPointerException naming the first absent id,
 * and passes them to the constructor. inflate creates the layout and binds it in one call.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.menu.MenuTab;
import com.peldavik.house.R;

public final class HouseListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * firstMenu through fourthMenu map to the ids menu_0 through menu_3, so each field's ordinal is
   * one above its id's index.
   */
  @NonNull
  public final MenuTab firstMenu;

  @NonNull
  public final MenuTab secondMenu;

  @NonNull
  public final MenuTab thirdMenu;

  @NonNull
  public final MenuTab fourthMenu;

  private HouseListMenuBinding(@NonNull LinearLayout rootView, @NonNull MenuTab firstMenu,
      @NonNull MenuTab secondMenu, @NonNull MenuTab thirdMenu, @NonNull MenuTab fourthMenu) {
    this.rootView = rootView;
    this.firstMenu = firstMenu;
    this.secondMenu = secondMenu;
    this.thirdMenu = thirdMenu;
    this.fourthMenu = fourthMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself reaches bind; attaching through addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.house_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseListMenuBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the last tried id is reported.
    int id;
    missingId: {
      // Index order is also report order: if menu_1 and menu_3 are both absent, the break happens
      // at menu_1 and only that id is named.
      id = R.id.menu_0;
      MenuTab firstMenu = ViewBindings.findChildViewById(rootView, id);
      if (firstMenu == null) {
        break missingId;
      }

      id = R.id.menu_1;
      MenuTab secondMenu = ViewBindings.findChildViewById(rootView, id);
      if (secondMenu == null) {
        break missingId;
      }

      id = R.id.menu_2;
      MenuTab thirdMenu = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenu == null) {
        break missingId;
      }

      id = R.id.menu_3;
      MenuTab fourthMenu = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenu == null) {
        break missingId;
      }

      // Arguments follow the same first-to-fourth order; since all four share the MenuTab type, a
      // swap would compile and mislabel the tabs.
      return new HouseListMenuBinding((LinearLayout) rootView, firstMenu, secondMenu, thirdMenu,
          fourthMenu);
    }
    // id still holds the menu_ id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
