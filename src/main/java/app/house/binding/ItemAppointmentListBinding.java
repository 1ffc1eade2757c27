/*
 * Binds one item_appointment_list row to sixteen public fields. These cover the action and status
 * texts, the agent name and portrait, cancel and delete buttons, dividers, a rating bar, a service
 * score area and two included sub-layouts. bind checks sixteen ids in sequence. The two included
 * views are passed to ItemHouseBinding.bind and AppointmentStepLayoutBinding.bind, so their own
 * views are reached through houseLayout and stepLayout. Nothing is optional: one absent id makes
 * bind throw, and each inflate call ends in bind, so a row either gets every view or fails when it
 * is created.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAppointmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView actionType;

  @NonNull
  public final LinearLayout agentLayout;

  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final FontTextView appointmentStatus;

  @NonNull
  public final FontTextView appointmentStatusName;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FontTextView btnCancel;

  @NonNull
  public final FontTextView btnDelete;

  /**
   * Holds the binding built from the included house view rather than the view itself, so the row's
   * house details are reached through this field's fields.
   */
  @NonNull
  public final ItemHouseBinding houseLayout;

  @NonNull
  public final RatingBar scoreRating;

  @NonNull
  public final View serviceScoreDivider;

  @NonNull
  public final LinearLayout serviceScoreLayout;

  @NonNull
  public final AppointmentStepLayoutBinding stepLayout;

  /**
   * Unlike every other field here, this one is found with an id from butterknife.R rather than
   * this module's R.
   */
  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView tvNoServiceScore;

  private ItemAppointmentListBinding(@NonNull LinearLayout root, @NonNull FontTextView actionType,
      @NonNull LinearLayout agentLayout, @NonNull FontTextView agentName,
      @NonNull CircleImageView agentPortrait, @NonNull FontTextView appointmentStatus,
      @NonNull FontTextView appointmentStatusName, @NonNull View bottomDivider,
      @NonNull FontTextView btnCancel, @NonNull FontTextView btnDelete,
      @NonNull ItemHouseBinding houseLayout, @NonNull RatingBar scoreRating,
      @NonNull View serviceScoreDivider, @NonNull LinearLayout serviceScoreLayout,
      @NonNull AppointmentStepLayoutBinding stepLayout, @NonNull FontTextView labelText,
      @NonNull FontTextView tvNoServiceScore) {
    this.root = root;
    this.actionType = actionType;
    this.agentLayout = agentLayout;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.appointmentStatus = appointmentStatus;
    this.appointmentStatusName = appointmentStatusName;
    this.bottomDivider = bottomDivider;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.houseLayout = houseLayout;
    this.scoreRating = scoreRating;
    this.serviceScoreDivider = serviceScoreDivider;
    this.serviceScoreLayout = serviceScoreLayout;
    this.stepLayout = stepLayout;
    this.labelText = labelText;
    this.tvNoServiceScore = tvNoServiceScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAppointmentListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw reports the first missing view. A row lacking
    // both btn_cancel and score_rating reports btn_cancel, because it is checked first.
    missingId: {
      id = R.id.action_type;
      FontTextView actionType = ViewBindings.findChildViewById(rootView, id);
      if (actionType == null) {
        break missingId;
      }

      id = R.id.agent_layout;
      LinearLayout agentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentLayout == null) {
        break missingId;
      }

      id = R.id.agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.appointment_status;
      FontTextView appointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatus == null) {
        break missingId;
      }

      id = R.id.appointment_status_name;
      FontTextView appointmentStatusName = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusName == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      FontTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FontTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.house_layout;
      View houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }
      // The included house view only had to exist for the check above. ItemHouseBinding.bind now
      // checks its inner views and can throw from there, in which case the ids after house_layout
      // are never examined.
      ItemHouseBinding binding_houseLayout = ItemHouseBinding.bind(houseLayout);

      id = R.id.score_rating;
      RatingBar scoreRating = ViewBindings.findChildViewById(rootView, id);
      if (scoreRating == null) {
        break missingId;
      }

      id = R.id.service_score_divider;
      View serviceScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceScoreDivider == null) {
        break missingId;
      }

      id = R.id.service_score_layout;
      LinearLayout serviceScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceScoreLayout == null) {
        break missingId;
      }

      id = R.id.step_layout;
      View stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }
      // Handled in the same two stages as house_layout: first its presence in this row, then the
      // nested binding checks its own children.
      AppointmentStepLayoutBinding binding_stepLayout = AppointmentStepLayoutBinding.bind(stepLayout);

      // The lookup still searches this row's children, and a miss is reported through the same
      // getResourceName path as the other ids.
      id = butterknife.R.id.A;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_no_service_score;
      FontTextView tvNoServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoServiceScore == null) {
        break missingId;
      }

      // The argument order must match the constructor's seventeen parameters, all non-null at this
      // point. Many of them are FontTextView, so swapping two would compile but put the wrong
      // views in the fields.
      return new ItemAppointmentListBinding((LinearLayout) rootView, actionType, agentLayout,
          agentName, agentPortrait, appointmentStatus, appointmentStatusName, bottomDivider,
          btnCancel, btnDelete, binding_houseLayout, scoreRating, serviceScoreDivider,
          serviceScoreLayout, binding_stepLayout, labelText, tvNoServiceScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so it picks up parent's layout params.
    // Passing true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
