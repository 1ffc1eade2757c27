/*
 * Binds a list item layout with a LinearLayout root. The item shows an agent's centre text inside
 * its own LinearLayout, the agent's name, a circular portrait image, a consultation button and an
 * order icon. Callers get an instance through inflate, which always passes the inflated root to
 * bind, or by calling bind on an existing item view, as a list adapter might when reusing rows.
 * bind resolves six children in a fixed order and throws on the first one it cannot find.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAgentConsultationBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FontTextView tvAgentCenter;

  @androidx.annotation.NonNull
  public final LinearLayout layoutAgentCenter;

  @androidx.annotation.NonNull
  public final FontTextView tvAgentName;

  @androidx.annotation.NonNull
  public final CircleImageView imgAgentPortrait;

  @androidx.annotation.NonNull
  public final FontTextView btnConsultation;

  @androidx.annotation.NonNull
  public final ImageView iconOrder;

  /**
   * Only bind calls this, after each argument has passed its null check, so the fields are never
   * null.
   */
  private ItemAgentConsultationBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FontTextView tvAgentCenter,
      @androidx.annotation.NonNull LinearLayout layoutAgentCenter,
      @androidx.annotation.NonNull FontTextView tvAgentName,
      @androidx.annotation.NonNull CircleImageView imgAgentPortrait,
      @androidx.annotation.NonNull FontTextView btnConsultation,
      @androidx.annotation.NonNull ImageView iconOrder) {
    this.rootView = rootView;
    this.tvAgentCenter = tvAgentCenter;
    this.layoutAgentCenter = layoutAgentCenter;
    this.tvAgentName = tvAgentName;
    this.imgAgentPortrait = imgAgentPortrait;
    this.btnConsultation = btnConsultation;
    this.iconOrder = iconOrder;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemAgentConsultationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent layout params. In a list, the three-argument
    // form with the list as parent keeps row sizing from the layout.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemAgentConsultationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so root stays the item's own view
    // rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_agent_consultation, parent, false);
    if (attachToParent) {
      // addView on parent requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemAgentConsultationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agent_center;
      // findChildViewById casts its result to the declared type, so if a view with id agent_center
      // exists but is not a FontTextView, the assignment throws ClassCastException instead of
      // reaching the missing-view branch.
      FontTextView tvAgentCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCenter == null) {
        break missingId;
      }

      id = R.id.agent_center_layout;
      LinearLayout layoutAgentCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentCenter == null) {
        break missingId;
      }

      id = R.id.agent_name;
      FontTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      // The portrait must be a CircleImageView in the layout; a plain ImageView with this id would
      // pass the null check's lookup but fail the cast.
      id = R.id.agent_portrait;
      CircleImageView imgAgentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgAgentPortrait == null) {
        break missingId;
      }

      id = R.id.btn_consultation;
      FontTextView btnConsultation = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultation == null) {
        break missingId;
      }

      id = R.id.icon_order;
      ImageView iconOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconOrder == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // LinearLayout throws ClassCastException here.
      return new ItemAgentConsultationBinding((LinearLayout) rootView, tvAgentCenter,
          layoutAgentCenter, tvAgentName, imgAgentPortrait, btnConsultation, iconOrder);
    }
    // For a missing btn_consultation, id holds that id and the message ends in
    // id/btn_consultation; lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
