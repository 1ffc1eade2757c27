/*
 * Binds the item_stage_started_list layout, whose root must be a FrameLayout, to eleven typed
 * child views. inflate builds the view tree and hands its root to bind. bind looks up each child
 * in a fixed order and stops at the first missing id, which it reports in a NullPointerException.
 * When all eleven children are present, bind casts the root and calls the private constructor. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemStageStartedListBinding implements ViewBinding {
  /**
   * Root of the item; bind casts it to FrameLayout only after every child lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView completeTime;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Bound from the ll_deal id, so the field name and the id differ; searching the layouts for a
   * matching name finds nothing.
   */
  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final FontTextView remarks;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final FontTextView serviceAgent;

  @NonNull
  public final FontTextView stageName;

  /**
   * An ImageView found under stage_status. bind only finds it and sets no image.
   */
  @NonNull
  public final ImageView stageStatus;

  @NonNull
  public final LinearLayout stepLayout;

  /**
   * A plain View, so any view type carrying the time_line id satisfies bind.
   */
  @NonNull
  public final View timeLine;

  /**
   * Parameters follow field order, which here also matches the lookup order in bind.
   */
  private ItemStageStartedListBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView completeTime, @NonNull LinearLayout detailLayout,
      @NonNull ImageView iconArrow, @NonNull LinearLayout dealLayout,
      @NonNull FontTextView remarks, @NonNull LinearLayout remarksLayout,
      @NonNull FontTextView serviceAgent, @NonNull FontTextView stageName,
      @NonNull ImageView stageStatus, @NonNull LinearLayout stepLayout, @NonNull View timeLine) {
    this.rootView = rootView;
    this.completeTime = completeTime;
    this.detailLayout = detailLayout;
    this.iconArrow = iconArrow;
    this.dealLayout = dealLayout;
    this.remarks = remarks;
    this.remarksLayout = remarksLayout;
    this.serviceAgent = serviceAgent;
    this.stageName = stageName;
    this.stageStatus = stageStatus;
    this.stepLayout = stepLayout;
    this.timeLine = timeLine;
  }

  /**
   * Returns the FrameLayout that bind passed in, which is the view to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStageStartedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageStartedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_stage_started_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageStartedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.complete_time;
      FontTextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.ll_deal;
      LinearLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.remarks;
      FontTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.service_agent;
      FontTextView serviceAgent = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgent == null) {
        break missingId;
      }

      id = R.id.stage_name;
      FontTextView stageName = ViewBindings.findChildViewById(rootView, id);
      if (stageName == null) {
        break missingId;
      }

      id = R.id.stage_status;
      ImageView stageStatus = ViewBindings.findChildViewById(rootView, id);
      if (stageStatus == null) {
        break missingId;
      }

      id = R.id.step_layout;
      LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven lookups pass, so if the root type is wrong
      // and a child is also missing, the missing child is what gets reported.
      return new ItemStageStartedListBinding((FrameLayout) rootView, completeTime, detailLayout,
          iconArrow, dealLayout, remarks, remarksLayout, serviceAgent, stageName, stageStatus,
          stepLayout, timeLine);
    }
    // Example: if remarks is absent, stage_name is never looked up, so the message names remarks
    // even when stage_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
