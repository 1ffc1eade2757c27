/*
 * Binds the item_stage_list layout, whose root is a FrameLayout, to eleven required children: text
 * views, images, nested LinearLayouts, and a plain View named timeLine. bind looks the children up
 * one at a time in a fixed order. The first that is missing leaves the labelled block and turns
 * its id into a NullPointerException message, so no instance is created unless all eleven exist.
 * The private constructor only stores what bind found. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.item_stage_list}
 */
public final class StageListItemBinding implements ViewBinding {
  @NonNull
  public final FontTextView completeTime;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Like the other fields, it is looked up by id under the root and stored without further checks.
   */
  @NonNull
  public final LinearLayout llDeal;

  @NonNull
  public final FontTextView remarks;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final FontTextView serviceAgent;

  @NonNull
  public final FontTextView stageName;

  @NonNull
  public final ImageView stageStatus;

  @NonNull
  public final LinearLayout stepLayout;

  /**
   * Typed as plain View, so any view class carrying the time_line id passes the lookup.
   */
  @NonNull
  public final View timeLine;

  @NonNull
  private final FrameLayout root;

  /**
   * The argument order mirrors the lookup order in bind. Several parameters share a type, such as
   * the four FontTextViews and three LinearLayouts, so misordering them would still compile but
   * bind the wrong views.
   */
  private StageListItemBinding(@NonNull FrameLayout root, @NonNull FontTextView completeTime,
      @NonNull LinearLayout detailLayout, @NonNull ImageView iconArrow,
      @NonNull LinearLayout llDeal, @NonNull FontTextView remarks,
      @NonNull LinearLayout remarksLayout, @NonNull FontTextView serviceAgent,
      @NonNull FontTextView stageName, @NonNull ImageView stageStatus,
      @NonNull LinearLayout stepLayout, @NonNull View timeLine) {
    this.root = root;
    this.completeTime = completeTime;
    this.detailLayout = detailLayout;
    this.iconArrow = iconArrow;
    this.llDeal = llDeal;
    this.remarks = remarks;
    this.remarksLayout = remarksLayout;
    this.serviceAgent = serviceAgent;
    this.stageName = stageName;
    this.stageStatus = stageStatus;
    this.stepLayout = stepLayout;
    this.timeLine = timeLine;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StageListItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eleven lookups in sequence. If ll_deal is the first missing id, complete_time, detail_layout
    // and icon_arrow have already been found and are discarded, and the seven later ids are never
    // searched. The exception then names ll_deal.
    missingId: {
      id = R.id.complete_time;
      final FontTextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      final LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      final ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.ll_deal;
      final LinearLayout llDeal = ViewBindings.findChildViewById(rootView, id);
      if (llDeal == null) {
        break missingId;
      }

      id = R.id.remarks;
      final FontTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      final LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.service_agent;
      final FontTextView serviceAgent = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgent == null) {
        break missingId;
      }

      id = R.id.stage_name;
      final FontTextView stageName = ViewBindings.findChildViewById(rootView, id);
      if (stageName == null) {
        break missingId;
      }

      id = R.id.stage_status;
      final ImageView stageStatus = ViewBindings.findChildViewById(rootView, id);
      if (stageStatus == null) {
        break missingId;
      }

      id = R.id.step_layout;
      final LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.time_line;
      final View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the outer view is not a FrameLayout, even after
      // every child was found.
      return new StageListItemBinding((FrameLayout) rootView, completeTime, detailLayout, iconArrow,
          llDeal, remarks, remarksLayout, serviceAgent, stageName, stageStatus, stepLayout,
          timeLine);
    }
    // getResourceName returns the id's package:type/entry name, which is appended to the fixed
    // message text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only informs layout parameters. The addView step that
    // follows needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.item_stage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
