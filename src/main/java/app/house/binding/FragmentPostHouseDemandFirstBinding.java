/*
 * Binds a form layout rooted in a ScrollView that holds twelve required children. These include
 * two NoScrollGridViews, two FontEditTexts, three TextViews and a FontTextView button. inflate
 * produces the tree and hands it to bind. bind resolves the children in a fixed order, stops at
 * the first absent one and reports its resource name. Only when every lookup succeeds does the
 * private constructor store the views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class FragmentPostHouseDemandFirstBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot and the cast in bind both depend on the layout's top
   * element staying a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView btnNext;

  @NonNull
  public final LinearLayout llChoiceArea;

  @NonNull
  public final LinearLayout llInputPrice;

  @NonNull
  public final FontEditText maxEditText;

  @NonNull
  public final FontEditText minEditText;

  @NonNull
  public final NoScrollGridView priceGridView;

  @NonNull
  public final NoScrollGridView roomGridView;

  @NonNull
  public final LinearLayout selectItemLayout;

  @NonNull
  public final HorizontalScrollView svChoiceBusiness;

  @NonNull
  public final TextView tvAreaFocus;

  @NonNull
  public final TextView tvPriceFocus;

  @NonNull
  public final TextView tvRoomFocus;

  /**
   * Private so the only way in is bind, which guarantees that none of the twelve arguments is
   * null.
   */
  private FragmentPostHouseDemandFirstBinding(@NonNull ScrollView rootView,
      @NonNull FontTextView btnNext, @NonNull LinearLayout llChoiceArea,
      @NonNull LinearLayout llInputPrice, @NonNull FontEditText maxEditText,
      @NonNull FontEditText minEditText, @NonNull NoScrollGridView priceGridView,
      @NonNull NoScrollGridView roomGridView, @NonNull LinearLayout selectItemLayout,
      @NonNull HorizontalScrollView svChoiceBusiness, @NonNull TextView tvAreaFocus,
      @NonNull TextView tvPriceFocus, @NonNull TextView tvRoomFocus) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llChoiceArea = llChoiceArea;
    this.llInputPrice = llInputPrice;
    this.maxEditText = maxEditText;
    this.minEditText = minEditText;
    this.priceGridView = priceGridView;
    this.roomGridView = roomGridView;
    this.selectItemLayout = selectItemLayout;
    this.svChoiceBusiness = svChoiceBusiness;
    this.tvAreaFocus = tvAreaFocus;
    this.tvPriceFocus = tvPriceFocus;
    this.tvRoomFocus = tvRoomFocus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostHouseDemandFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn layout_* attributes on the layout's root into
    // layout parameters; the three-argument form with a parent does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostHouseDemandFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_post_house_demand_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPostHouseDemandFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // The button is checked first; a layout lacking it reports btn_next even if later views are
      // also absent.
      id = R.id.btn_next;
      FontTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llChoiceArea;
      LinearLayout llChoiceArea = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceArea == null) {
        break missingId;
      }

      id = R.id.llInputPrice;
      LinearLayout llInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (llInputPrice == null) {
        break missingId;
      }

      // The max field is looked up before the min field, so with both missing the message names
      // max_editText.
      id = R.id.max_editText;
      FontEditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = R.id.min_editText;
      FontEditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      // The view under this ID must be a NoScrollGridView; the generic lookup result is cast on
      // assignment, so any other type throws ClassCastException.
      id = R.id.price_grid_view;
      NoScrollGridView priceGridView = ViewBindings.findChildViewById(rootView, id);
      if (priceGridView == null) {
        break missingId;
      }

      id = R.id.room_grid_view;
      NoScrollGridView roomGridView = ViewBindings.findChildViewById(rootView, id);
      if (roomGridView == null) {
        break missingId;
      }

      id = R.id.select_item_layout;
      LinearLayout selectItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectItemLayout == null) {
        break missingId;
      }

      id = R.id.svChoiceBusiness;
      HorizontalScrollView svChoiceBusiness = ViewBindings.findChildViewById(rootView, id);
      if (svChoiceBusiness == null) {
        break missingId;
      }

      // These three use the plain TextView type, so any TextView subclass placed under these IDs
      // is accepted.
      id = R.id.tvAreaFocus;
      TextView tvAreaFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFocus == null) {
        break missingId;
      }

      id = R.id.tvPriceFocus;
      TextView tvPriceFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFocus == null) {
        break missingId;
      }

      id = R.id.tvRoomFocus;
      TextView tvRoomFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFocus == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if rootView is some other view type.
      return new FragmentPostHouseDemandFirstBinding((ScrollView) rootView, btnNext, llChoiceArea,
          llInputPrice, maxEditText, minEditText, priceGridView, roomGridView, selectItemLayout,
          svChoiceBusiness, tvAreaFocus, tvPriceFocus, tvRoomFocus);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
