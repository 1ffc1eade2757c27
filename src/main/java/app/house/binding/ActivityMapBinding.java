/*
 * Gives typed access to 26 required child views of the activity_map layout, whose root is a
 * RelativeLayout. Twenty-one of them form seven sets sharing a prefix (bank, bus, food, hospital,
 * school, shopping, subway), each set being a LinearLayout, an IconTextView and a FontTextView;
 * the other five are bottomLayout, mapContainer, navigation, signCenterLayout and signIcon. The
 * two inflate overloads inflate the layout and pass the tree to bind, which can also take a tree
 * inflated elsewhere. bind checks each id in a fixed order and either builds the binding with all
 * 26 views or throws, naming the first id it could not find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * First of the seven container, icon and text sets. bank, bankIcon and bankText are each found
   * by their own id under the root, so nothing here checks that the icon and text actually sit
   * inside the container.
   */
  @androidx.annotation.NonNull
  public final LinearLayout bank;

  @androidx.annotation.NonNull
  public final IconTextView bankIcon;

  @androidx.annotation.NonNull
  public final FontTextView bankText;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bus;

  @androidx.annotation.NonNull
  public final IconTextView busIcon;

  @androidx.annotation.NonNull
  public final FontTextView busText;

  @androidx.annotation.NonNull
  public final LinearLayout food;

  @androidx.annotation.NonNull
  public final IconTextView foodIcon;

  @androidx.annotation.NonNull
  public final FontTextView foodText;

  @androidx.annotation.NonNull
  public final LinearLayout hospital;

  @androidx.annotation.NonNull
  public final IconTextView hospitalIcon;

  @androidx.annotation.NonNull
  public final FontTextView hospitalText;

  /**
   * mapContainer and signCenterLayout are the only FrameLayout fields; a view with either id that
   * is not a FrameLayout makes bind throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public final FrameLayout mapContainer;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  @androidx.annotation.NonNull
  public final LinearLayout school;

  @androidx.annotation.NonNull
  public final IconTextView schoolIcon;

  @androidx.annotation.NonNull
  public final FontTextView schoolText;

  @androidx.annotation.NonNull
  public final LinearLayout shopping;

  @androidx.annotation.NonNull
  public final IconTextView shoppingIcon;

  @androidx.annotation.NonNull
  public final FontTextView shoppingText;

  @androidx.annotation.NonNull
  public final FrameLayout signCenterLayout;

  /**
   * The only ImageView field; like every other field it is required, so bind fails if the layout
   * lacks it.
   */
  @androidx.annotation.NonNull
  public final ImageView signIcon;

  @androidx.annotation.NonNull
  public final LinearLayout subway;

  @androidx.annotation.NonNull
  public final IconTextView subwayIcon;

  @androidx.annotation.NonNull
  public final FontTextView subwayText;

  /**
   * Private, so the only shown way to get an instance is bind, which passes views already checked
   * for null. The parameters follow the fields' alphabetical order, and bind's call must keep that
   * order because several neighbouring parameters share a type and a swap would compile silently.
   */
  private ActivityMapBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout bank, @androidx.annotation.NonNull IconTextView bankIcon,
      @androidx.annotation.NonNull FontTextView bankText,
      @androidx.annotation.NonNull LinearLayout bottomLayout, @androidx.annotation.NonNull LinearLayout bus,
      @androidx.annotation.NonNull IconTextView busIcon, @androidx.annotation.NonNull FontTextView busText,
      @androidx.annotation.NonNull LinearLayout food, @androidx.annotation.NonNull IconTextView foodIcon,
      @androidx.annotation.NonNull FontTextView foodText,
      @androidx.annotation.NonNull LinearLayout hospital,
      @androidx.annotation.NonNull IconTextView hospitalIcon,
      @androidx.annotation.NonNull FontTextView hospitalText,
      @androidx.annotation.NonNull FrameLayout mapContainer,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull LinearLayout school, @androidx.annotation.NonNull IconTextView schoolIcon,
      @androidx.annotation.NonNull FontTextView schoolText,
      @androidx.annotation.NonNull LinearLayout shopping,
      @androidx.annotation.NonNull IconTextView shoppingIcon,
      @androidx.annotation.NonNull FontTextView shoppingText,
      @androidx.annotation.NonNull FrameLayout signCenterLayout,
      @androidx.annotation.NonNull ImageView signIcon,
      @androidx.annotation.NonNull LinearLayout subway,
      @androidx.annotation.NonNull IconTextView subwayIcon,
      @androidx.annotation.NonNull FontTextView subwayText) {
    this.rootView = rootView;
    this.bank = bank;
    this.bankIcon = bankIcon;
    this.bankText = bankText;
    this.bottomLayout = bottomLayout;
    this.bus = bus;
    this.busIcon = busIcon;
    this.busText = busText;
    this.food = food;
    this.foodIcon = foodIcon;
    this.foodText = foodText;
    this.hospital = hospital;
    this.hospitalIcon = hospitalIcon;
    this.hospitalText = hospitalText;
    this.mapContainer = mapContainer;
    this.navigation = navigation;
    this.school = school;
    this.schoolIcon = schoolIcon;
    this.schoolText = schoolText;
    this.shopping = shopping;
    this.shoppingIcon = shoppingIcon;
    this.shoppingText = shoppingText;
    this.signCenterLayout = signCenterLayout;
    this.signIcon = signIcon;
    this.subway = subway;
    this.subwayIcon = subwayIcon;
    this.subwayText = subwayText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call, so parent only supplies layout params and
    // the manual addView below is the one place the root gets attached. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still leaves the new root inside parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any tree that carries these ids, not only one built by inflate, but the root itself
   * must be a RelativeLayout or the final cast fails.
   */
  @androidx.annotation.NonNull
  public static ActivityMapBinding bind(@androidx.annotation.NonNull View rootView) {
    // Look up every required child view; break out with the id of the first one missing.
    int id;
    // id is set before each lookup so that, whenever a break leaves the block, it names the view
    // just searched for. Trace: if bank through hospital_text are all found but map_container is
    // not, the first thirteen lookups succeed, the break fires with id equal to
    // R.id.map_container, and the remaining twelve ids are never tried.
    missingId: {
      id = R.id.bank;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment; a view
      // with this id but of another type throws ClassCastException here rather than reaching the
      // null check.
      LinearLayout bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      IconTextView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bank_text;
      FontTextView bankText = ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bus;
      LinearLayout bus = ViewBindings.findChildViewById(rootView, id);
      if (bus == null) {
        break missingId;
      }

      id = R.id.bus_icon;
      IconTextView busIcon = ViewBindings.findChildViewById(rootView, id);
      if (busIcon == null) {
        break missingId;
      }

      id = R.id.bus_text;
      FontTextView busText = ViewBindings.findChildViewById(rootView, id);
      if (busText == null) {
        break missingId;
      }

      id = R.id.food;
      LinearLayout food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.food_icon;
      IconTextView foodIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodIcon == null) {
        break missingId;
      }

      id = R.id.food_text;
      FontTextView foodText = ViewBindings.findChildViewById(rootView, id);
      if (foodText == null) {
        break missingId;
      }

      id = R.id.hospital;
      LinearLayout hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.hospital_icon;
      IconTextView hospitalIcon = ViewBindings.findChildViewById(rootView, id);
      if (hospitalIcon == null) {
        break missingId;
      }

      id = R.id.hospital_text;
      FontTextView hospitalText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalText == null) {
        break missingId;
      }

      // Fourteenth check; the FrameLayout type is enforced by the assignment cast, the same as for
      // the other typed lookups.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      // navigation is looked up like the rest, so a missing navigation view is reported the same
      // way as any other missing child.
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.school;
      LinearLayout school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_icon;
      IconTextView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_text;
      FontTextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.shopping;
      LinearLayout shopping = ViewBindings.findChildViewById(rootView, id);
      if (shopping == null) {
        break missingId;
      }

      id = R.id.shopping_icon;
      IconTextView shoppingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoppingIcon == null) {
        break missingId;
      }

      id = R.id.shopping_text;
      FontTextView shoppingText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingText == null) {
        break missingId;
      }

      id = R.id.sign_center_layout;
      FrameLayout signCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (signCenterLayout == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.subway;
      LinearLayout subway = ViewBindings.findChildViewById(rootView, id);
      if (subway == null) {
        break missingId;
      }

      id = R.id.subway_icon;
      IconTextView subwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (subwayIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 26 children were found.
      id = R.id.subway_text;
      FontTextView subwayText = ViewBindings.findChildViewById(rootView, id);
      if (subwayText == null) {
        break missingId;
      }

      // The cast of rootView is the final check and throws ClassCastException for a root that is
      // not a RelativeLayout, even though every child was found.
      return new ActivityMapBinding((RelativeLayout) rootView, bank, bankIcon, bankText,
          bottomLayout, bus, busIcon, busText, food, foodIcon, foodText, hospital, hospitalIcon,
          hospitalText, mapContainer, navigation, school, schoolIcon, schoolText, shopping,
          shoppingIcon, shoppingText, signCenterLayout, signIcon, subway, subwayIcon, subwayText);
    }
    // Reached only through a break. Turns the int id into a readable resource name, so a failure
    // on the final lookup yields a message ending in id/subway_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out through either inflate overload to the caller without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
