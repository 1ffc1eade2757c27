/*
 * Gives typed access to nineteen child views of the activity_sale_house layout, whose root is a
 * ScrollView. The two inflate overloads inflate that layout and pass the root to bind. bind finds
 * every child by ID in field order, stops at the first one missing, and otherwise builds the
 * immutable binding through the private constructor. The children are four groups of container,
 * icon and title views, five circular reason icons with one reason title, and a NavigationView.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SaleHouseBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and bind casts its argument to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout entrustPostLayout;

  @NonNull
  public final RelativeLayout houseEstimateLayout;

  @NonNull
  public final ImageView iconEntrustPost;

  @NonNull
  public final ImageView iconHouseEstimate;

  @NonNull
  public final ImageView iconManageHouse;

  @NonNull
  public final ImageView iconPostHouse;

  /**
   * The five reason icons are CircleImageView instances. bind assigns them as that type, so if the
   * layout uses a plain ImageView under one of these IDs, the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView iconReason1;

  @NonNull
  public final CircleImageView iconReason2;

  @NonNull
  public final CircleImageView iconReason3;

  @NonNull
  public final CircleImageView iconReason4;

  @NonNull
  public final CircleImageView iconReason5;

  @NonNull
  public final RelativeLayout manageHouseLayout;

  /**
   * Bound from R.id.navigation. bind only checks that a view with this ID exists and is a
   * NavigationView.
   */
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout postHouseLayout;

  @NonNull
  public final FontTextView titleEntrustPost;

  @NonNull
  public final FontTextView titleHouseEstimate;

  @NonNull
  public final FontTextView titleManageHouse;

  @NonNull
  public final FontTextView titlePostHouse;

  @NonNull
  public final FontTextView titleReason1;

  /**
   * Private, so every instance passes through bind's null checks. Four parameters are
   * RelativeLayout, four are ImageView, five are CircleImageView and five are FontTextView, so a
   * swapped argument still compiles; the order must match the call in bind.
   */
  private SaleHouseBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout entrustPostLayout, @NonNull RelativeLayout houseEstimateLayout,
      @NonNull ImageView iconEntrustPost, @NonNull ImageView iconHouseEstimate,
      @NonNull ImageView iconManageHouse, @NonNull ImageView iconPostHouse,
      @NonNull CircleImageView iconReason1, @NonNull CircleImageView iconReason2,
      @NonNull CircleImageView iconReason3, @NonNull CircleImageView iconReason4,
      @NonNull CircleImageView iconReason5, @NonNull RelativeLayout manageHouseLayout,
      @NonNull NavigationView navigation, @NonNull RelativeLayout postHouseLayout,
      @NonNull FontTextView titleEntrustPost, @NonNull FontTextView titleHouseEstimate,
      @NonNull FontTextView titleManageHouse, @NonNull FontTextView titlePostHouse,
      @NonNull FontTextView titleReason1) {
    this.rootView = rootView;
    this.entrustPostLayout = entrustPostLayout;
    this.houseEstimateLayout = houseEstimateLayout;
    this.iconEntrustPost = iconEntrustPost;
    this.iconHouseEstimate = iconHouseEstimate;
    this.iconManageHouse = iconManageHouse;
    this.iconPostHouse = iconPostHouse;
    this.iconReason1 = iconReason1;
    this.iconReason2 = iconReason2;
    this.iconReason3 = iconReason3;
    this.iconReason4 = iconReason4;
    this.iconReason5 = iconReason5;
    this.manageHouseLayout = manageHouseLayout;
    this.navigation = navigation;
    this.postHouseLayout = postHouseLayout;
    this.titleEntrustPost = titleEntrustPost;
    this.titleHouseEstimate = titleHouseEstimate;
    this.titleManageHouse = titleManageHouse;
    this.titlePostHouse = titlePostHouse;
    this.titleReason1 = titleReason1;
  }

  /**
   * Returns the ScrollView root, narrowed from the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root ScrollView gets no LayoutParams built from a container.
   */
  @NonNull
  public static SaleHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the method can return the layout root. Attaching happens next,
    // and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_sale_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing an ID is already attached when the exception is
    // thrown.
    return bind(root);
  }

  /**
   * Searches the root's descendants for each required ID in the order the fields are declared. The
   * ScrollView cast runs last, after all nineteen lookups succeed.
   */
  @NonNull
  public static SaleHouseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the ID that was not found. For example, if
    // icon_reason_3 is absent after icon_reason_1 and icon_reason_2 are found, id equals
    // R.id.icon_reason_3 at the throw.
    int id;
    // Breaking out of this block skips the return and falls to the error path; completing every
    // lookup returns from inside it.
    missingId: {
      id = R.id.entrust_post_layout;
      RelativeLayout entrustPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (entrustPostLayout == null) {
        break missingId;
      }

      id = R.id.house_estimate_layout;
      RelativeLayout houseEstimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseEstimateLayout == null) {
        break missingId;
      }

      id = R.id.icon_entrust_post;
      ImageView iconEntrustPost = ViewBindings.findChildViewById(rootView, id);
      if (iconEntrustPost == null) {
        break missingId;
      }

      id = R.id.icon_house_estimate;
      ImageView iconHouseEstimate = ViewBindings.findChildViewById(rootView, id);
      if (iconHouseEstimate == null) {
        break missingId;
      }

      id = R.id.icon_manage_house;
      ImageView iconManageHouse = ViewBindings.findChildViewById(rootView, id);
      if (iconManageHouse == null) {
        break missingId;
      }

      id = R.id.icon_post_house;
      ImageView iconPostHouse = ViewBindings.findChildViewById(rootView, id);
      if (iconPostHouse == null) {
        break missingId;
      }

      id = R.id.icon_reason_1;
      CircleImageView iconReason1 = ViewBindings.findChildViewById(rootView, id);
      if (iconReason1 == null) {
        break missingId;
      }

      id = R.id.icon_reason_2;
      CircleImageView iconReason2 = ViewBindings.findChildViewById(rootView, id);
      if (iconReason2 == null) {
        break missingId;
      }

      id = R.id.icon_reason_3;
      CircleImageView iconReason3 = ViewBindings.findChildViewById(rootView, id);
      if (iconReason3 == null) {
        break missingId;
      }

      id = R.id.icon_reason_4;
      CircleImageView iconReason4 = ViewBindings.findChildViewById(rootView, id);
      if (iconReason4 == null) {
        break missingId;
      }

      id = R.id.icon_reason_5;
      CircleImageView iconReason5 = ViewBindings.findChildViewById(rootView, id);
      if (iconReason5 == null) {
        break missingId;
      }

      id = R.id.manage_house_layout;
      RelativeLayout manageHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageHouseLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.post_house_layout;
      RelativeLayout postHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (postHouseLayout == null) {
        break missingId;
      }

      id = R.id.title_entrust_post;
      FontTextView titleEntrustPost = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustPost == null) {
        break missingId;
      }

      id = R.id.title_house_estimate;
      FontTextView titleHouseEstimate = ViewBindings.findChildViewById(rootView, id);
      if (titleHouseEstimate == null) {
        break missingId;
      }

      id = R.id.title_manage_house;
      FontTextView titleManageHouse = ViewBindings.findChildViewById(rootView, id);
      if (titleManageHouse == null) {
        break missingId;
      }

      id = R.id.title_post_house;
      FontTextView titlePostHouse = ViewBindings.findChildViewById(rootView, id);
      if (titlePostHouse == null) {
        break missingId;
      }

      id = R.id.title_reason_1;
      FontTextView titleReason1 = ViewBindings.findChildViewById(rootView, id);
      if (titleReason1 == null) {
        break missingId;
      }

      // Reachable only when no lookup returned null.
      return new SaleHouseBinding((ScrollView) rootView, entrustPostLayout, houseEstimateLayout,
          iconEntrustPost, iconHouseEstimate, iconManageHouse, iconPostHouse, iconReason1,
          iconReason2, iconReason3, iconReason4, iconReason5, manageHouseLayout, navigation,
          postHouseLayout, titleEntrustPost, titleHouseEstimate, titleManageHouse, titlePostHouse,
          titleReason1);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so the failing view can be found in the layout file without
    // a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
