/*
 * Gives typed access to the house_detail_looking_info layout: a LinearLayout root with ten
 * children, seven of them FontTextView, plus a plain TextView, a divider and a nested
 * LinearLayout. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each child in a fixed order and calls the private constructor only when all were found,
 * so no field of an instance is null. A missing id ends binding with a NullPointerException that
 * names it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseDetailLookingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than FontTextView, so bind accepts any TextView at btn_appointment
   * and callers see only TextView methods.
   */
  @NonNull
  public final TextView btnAppointment;

  @NonNull
  public final View dividerLookingInfo;

  @NonNull
  public final FontTextView favCount;

  @NonNull
  public final FontTextView latestWeekLookingHistory;

  /**
   * A LinearLayout nested under the root and separate from it; bind requires
   * ll_looking_appointment to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llLookingAppointment;

  @NonNull
  public final FontTextView lookingAppointment;

  @NonNull
  public final FontTextView totalLooking;

  @NonNull
  public final FontTextView totalLookingText;

  @NonNull
  public final FontTextView weekLooking;

  @NonNull
  public final FontTextView weekLookingText;

  /**
   * Private, so only bind builds instances, after checking each argument for null; the references
   * are stored as given.
   */
  private HouseDetailLookingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAppointment, @NonNull View dividerLookingInfo,
      @NonNull FontTextView favCount, @NonNull FontTextView latestWeekLookingHistory,
      @NonNull LinearLayout llLookingAppointment, @NonNull FontTextView lookingAppointment,
      @NonNull FontTextView totalLooking, @NonNull FontTextView totalLookingText,
      @NonNull FontTextView weekLooking, @NonNull FontTextView weekLookingText) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.dividerLookingInfo = dividerLookingInfo;
    this.favCount = favCount;
    this.latestWeekLookingHistory = latestWeekLookingHistory;
    this.llLookingAppointment = llLookingAppointment;
    this.lookingAppointment = lookingAppointment;
    this.totalLooking = totalLooking;
    this.totalLookingText = totalLookingText;
    this.weekLooking = weekLooking;
    this.weekLookingText = weekLookingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailLookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not turned into
    // LayoutParams until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailLookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the inflated root, not parent, comes back. Attaching is then
    // done by addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.house_detail_looking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailLookingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups follow the order below. If fav_count and week_looking were both missing, id would
    // hold fav_count at the break and only that view would be named.
    missingId: {
      id = R.id.btn_appointment;
      TextView btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      // Any View class satisfies divider_looking_info, since no narrower type is required.
      id = R.id.divider_looking_info;
      View dividerLookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLookingInfo == null) {
        break missingId;
      }

      id = R.id.fav_count;
      FontTextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.latest_week_looking_history;
      FontTextView latestWeekLookingHistory = ViewBindings.findChildViewById(rootView, id);
      if (latestWeekLookingHistory == null) {
        break missingId;
      }

      id = R.id.ll_looking_appointment;
      LinearLayout llLookingAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llLookingAppointment == null) {
        break missingId;
      }

      id = R.id.looking_appointment;
      FontTextView lookingAppointment = ViewBindings.findChildViewById(rootView, id);
      if (lookingAppointment == null) {
        break missingId;
      }

      id = R.id.total_looking;
      FontTextView totalLooking = ViewBindings.findChildViewById(rootView, id);
      if (totalLooking == null) {
        break missingId;
      }

      id = R.id.total_looking_text;
      FontTextView totalLookingText = ViewBindings.findChildViewById(rootView, id);
      if (totalLookingText == null) {
        break missingId;
      }

      id = R.id.week_looking;
      FontTextView weekLooking = ViewBindings.findChildViewById(rootView, id);
      if (weekLooking == null) {
        break missingId;
      }

      id = R.id.week_looking_text;
      FontTextView weekLookingText = ViewBindings.findChildViewById(rootView, id);
      if (weekLookingText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root is cast to LinearLayout here, so a
      // different root class fails with ClassCastException after the children were found.
      return new HouseDetailLookingInfoBinding((LinearLayout) rootView, btnAppointment,
          dividerLookingInfo, favCount, latestWeekLookingHistory, llLookingAppointment,
          lookingAppointment, totalLooking, totalLookingText, weekLooking, weekLookingText);
    }
    // getResourceName turns the id into its package:type/name form for the message and throws
    // Resources.NotFoundException itself for an id the root's resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
