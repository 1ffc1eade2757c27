/*
 * Binds the views of the activity_edit_house_demand layout to typed fields, so callers reach each
 * widget without searching by id. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up every required child in a fixed order and only then calls the private
 * constructor. If any lookup comes back null, bind stops at that view and throws an exception that
 * names its id, so a returned binding always has every field set. The root must be a
 * RelativeLayout, because bind casts it to one and getRoot returns that type.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditHouseDemandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is assigned once by the constructor. Its value comes from
   * a lookup that bind has already checked for null, so callers can use it without their own null
   * checks.
   */
  @NonNull
  public final NoScrollGridView areaGridView;

  @NonNull
  public final FontTextView btnOk;

  @NonNull
  public final LinearLayout districtLayout;

  @NonNull
  public final FrameLayout districtSelectLayout;

  @NonNull
  public final FontEditText editContent;

  @NonNull
  public final HorizontalScrollView hsvBusiness;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llInputPrice;

  @NonNull
  public final FontEditText maxPrice;

  @NonNull
  public final FontEditText minPrice;

  @NonNull
  public final NoScrollGridView otherGridView;

  @NonNull
  public final NoScrollGridView priceGridView;

  @NonNull
  public final NoScrollGridView roomsGridView;

  @NonNull
  public final LinearLayout selectItemLayout;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAreaFocus;

  @NonNull
  public final TextView tvMoreFocus;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPriceFocus;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRoomFocus;

  @NonNull
  public final TextView tvSpaceFocus;

  /**
   * Private, so bind is the only way to build a binding; it stores the views bind already found
   * without checking them again.
   */
  private ActivityEditHouseDemandBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollGridView areaGridView, @NonNull FontTextView btnOk,
      @NonNull LinearLayout districtLayout, @NonNull FrameLayout districtSelectLayout,
      @NonNull FontEditText editContent, @NonNull HorizontalScrollView hsvBusiness,
      @NonNull ImageView image, @NonNull LinearLayout llInputPrice, @NonNull FontEditText maxPrice,
      @NonNull FontEditText minPrice, @NonNull NoScrollGridView otherGridView,
      @NonNull NoScrollGridView priceGridView, @NonNull NoScrollGridView roomsGridView,
      @NonNull LinearLayout selectItemLayout, @NonNull ScrollView svContent,
      @NonNull TextView tvAreaFocus, @NonNull TextView tvMoreFocus, @NonNull TextView tvOther,
      @NonNull TextView tvPriceFocus, @NonNull TextView tvReset, @NonNull TextView tvRoomFocus,
      @NonNull TextView tvSpaceFocus) {
    this.rootView = rootView;
    this.areaGridView = areaGridView;
    this.btnOk = btnOk;
    this.districtLayout = districtLayout;
    this.districtSelectLayout = districtSelectLayout;
    this.editContent = editContent;
    this.hsvBusiness = hsvBusiness;
    this.image = image;
    this.llInputPrice = llInputPrice;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
    this.otherGridView = otherGridView;
    this.priceGridView = priceGridView;
    this.roomsGridView = roomsGridView;
    this.selectItemLayout = selectItemLayout;
    this.svContent = svContent;
    this.tvAreaFocus = tvAreaFocus;
    this.tvMoreFocus = tvMoreFocus;
    this.tvOther = tvOther;
    this.tvPriceFocus = tvPriceFocus;
    this.tvReset = tvReset;
    this.tvRoomFocus = tvRoomFocus;
    this.tvSpaceFocus = tvSpaceFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, a narrower type than the View that ViewBinding declares,
    // so callers get its layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityEditHouseDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and the caller decides where to
    // place it through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHouseDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // parameters for the root, and attaching is done just below, so a parent passed with
    // attachToParent false is left untouched.
    View root = inflater.inflate(R.layout.activity_edit_house_demand, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHouseDemandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block holds the success path: a full run returns from inside it, and each
    // failed lookup breaks out to the error code below while id still holds the id that failed.
    // Lookups run in the order listed, so only the first missing view is reported. For example, if
    // area_grid_view is found but btn_ok is not, id is R.id.btn_ok when the break happens.
    missingId: {
      id = R.id.area_grid_view;
      // If a view with this id exists but is of another class, the cast throws ClassCastException
      // instead of reaching the missing-view message.
      NoScrollGridView areaGridView = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (areaGridView == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FontTextView btnOk = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.district_layout;
      LinearLayout districtLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.district_select_layout;
      FrameLayout districtSelectLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (districtSelectLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      FontEditText editContent = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.hsvBusiness;
      HorizontalScrollView hsvBusiness = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvBusiness == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llInputPrice;
      LinearLayout llInputPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInputPrice == null) {
        break missingId;
      }

      id = R.id.max_price;
      FontEditText maxPrice = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.min_price;
      FontEditText minPrice = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.other_grid_view;
      NoScrollGridView otherGridView = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (otherGridView == null) {
        break missingId;
      }

      id = R.id.price_grid_view;
      NoScrollGridView priceGridView = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (priceGridView == null) {
        break missingId;
      }

      id = R.id.rooms_grid_view;
      NoScrollGridView roomsGridView = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (roomsGridView == null) {
        break missingId;
      }

      id = R.id.select_item_layout;
      LinearLayout selectItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectItemLayout == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvAreaFocus;
      TextView tvAreaFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFocus == null) {
        break missingId;
      }

      id = R.id.tvMoreFocus;
      TextView tvMoreFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFocus == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPriceFocus;
      TextView tvPriceFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFocus == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvRoomFocus;
      TextView tvRoomFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFocus == null) {
        break missingId;
      }

      id = R.id.tvSpaceFocus;
      TextView tvSpaceFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceFocus == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views; the root cast requires
      // the layout's root to be a RelativeLayout.
      return new ActivityEditHouseDemandBinding((RelativeLayout) rootView, areaGridView, btnOk,
          districtLayout, districtSelectLayout, editContent, hsvBusiness, image, llInputPrice,
          maxPrice, minPrice, otherGridView, priceGridView, roomsGridView, selectItemLayout,
          svContent, tvAreaFocus, tvMoreFocus, tvOther, tvPriceFocus, tvReset, tvRoomFocus,
          tvSpaceFocus);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the
    // package:type/entry form. In the btn_ok example, the message ends with id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException that carries that name, so a layout that lacks
    // one of these ids fails when bind runs rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
