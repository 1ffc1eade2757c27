/*
 * Binds the views of an owned-house list item to typed fields. These are agent details, a bottom
 * bar of three action texts, and a nested ItemHouseBinding for the house card. inflate inflates
 * item_own_house_list and passes the root to bind, which checks nine IDs in order and throws on
 * the first one missing. Only after house_layout is found is its subtree wrapped through
 * ItemHouseBinding.bind, as the last step before the instance is built.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OwnHouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView agentLabel;

  @NonNull
  public final RelativeLayout agentLayout;

  @NonNull
  public final FontTextView agentName;

  /**
   * The agent portrait is typed as the circle image view class from an imported library. bind's
   * generic lookup casts to it, so a different view class under agent_portrait fails at that
   * assignment.
   */
  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FontTextView btnContactAgent;

  @NonNull
  public final FontTextView btnDelete;

  @NonNull
  public final FontTextView btnEdit;

  /**
   * This field holds a nested binding, not a view, so the house card's children are reached
   * through its members.
   */
  @NonNull
  public final ItemHouseBinding house;

  private OwnHouseItemBinding(@NonNull LinearLayout rootView, @NonNull FontTextView agentLabel,
      @NonNull RelativeLayout agentLayout, @NonNull FontTextView agentName,
      @NonNull CircleImageView agentPortrait, @NonNull LinearLayout bottomLayout,
      @NonNull FontTextView btnContactAgent, @NonNull FontTextView btnDelete,
      @NonNull FontTextView btnEdit, @NonNull ItemHouseBinding house) {
    this.rootView = rootView;
    this.agentLabel = agentLabel;
    this.agentLayout = agentLayout;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.bottomLayout = bottomLayout;
    this.btnContactAgent = btnContactAgent;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.house = house;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the row when requested.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_own_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnHouseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block; the return is reached only when all
    // nine IDs are present.
    missingId: {
      id = R.id.agent_label;
      FontTextView agentLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentLabel == null) {
        break missingId;
      }

      id = R.id.agent_layout;
      RelativeLayout agentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_contact_agent;
      FontTextView btnContactAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAgent == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FontTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      FontTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // house_layout is looked up last, so a layout missing both it and an earlier ID reports the
      // earlier one.
      id = R.id.house_layout;
      View house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }
      // The found view is passed to ItemHouseBinding.bind, and the result is stored in place of
      // the raw view.
      ItemHouseBinding binding_house = ItemHouseBinding.bind(house);

      // The cast assumes the row's root is a LinearLayout.
      return new OwnHouseItemBinding((LinearLayout) rootView, agentLabel, agentLayout, agentName,
          agentPortrait, bottomLayout, btnContactAgent, btnDelete, btnEdit, binding_house);
    }
    // id still holds the ID that failed. If only btn_delete is missing, the first six lookups pass
    // and the message names btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
