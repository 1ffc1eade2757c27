/*
 * Holds typed references to the 24 child views of the deal_stage_header layout, whose root is a
 * LinearLayout, so callers need not look the views up themselves. An instance comes from one of
 * the inflate overloads, which inflate the layout and pass its root to bind. It can also come from
 * bind alone when the views already exist. bind looks up each id in turn and calls the private
 * constructor only after every lookup returns a view, so all public fields are non-null for the
 * life of the binding. The binding keeps no state besides these final references.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable, since every field is final and set once in the constructor.
 */
public final class DealStageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView agentChangeHint;

  @NonNull
  public final RelativeLayout agentChangeHintLayout;

  @NonNull
  public final FontTextView agentName;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the view with id
   * agent_portrait must be of that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView closeHint;

  @NonNull
  public final FontTextView contractNum;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final FontTextView houseDesc;

  @NonNull
  public final LinearLayout houseLayout;

  @NonNull
  public final ImageView ivHouse;

  /**
   * phoneBtn is an IconTextView rather than the FontTextView used by most text fields, so the view
   * with id phone_btn must be declared with that class.
   */
  @NonNull
  public final IconTextView phoneBtn;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvAvePrice;

  @NonNull
  public final FontTextView tvEntrust;

  @NonNull
  public final FontTextView tvExquisite;

  @NonNull
  public final FontTextView tvFreeTax;

  @NonNull
  public final FontTextView tvHasKey;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final FontTextView tvProspect;

  @NonNull
  public final FontTextView tvSize;

  @NonNull
  public final FontTextView tvSubwayStation;

  @NonNull
  public final FontTextView tvType;

  /**
   * The constructor is private so that only bind can build an instance, after it has checked every
   * view. Sixteen parameters share the type FontTextView, so the compiler cannot catch two of them
   * swapped at the call in bind. The argument order there must match this parameter list exactly.
   */
  private DealStageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView agentChangeHint, @NonNull RelativeLayout agentChangeHintLayout,
      @NonNull FontTextView agentName, @NonNull CircleImageView agentPortrait,
      @NonNull View centerLine, @NonNull ImageView closeHint, @NonNull FontTextView contractNum,
      @NonNull LinearLayout describeLayout, @NonNull FontTextView houseDesc,
      @NonNull LinearLayout houseLayout, @NonNull ImageView ivHouse, @NonNull IconTextView phoneBtn,
      @NonNull FontTextView tvAddress, @NonNull FontTextView tvAvePrice,
      @NonNull FontTextView tvEntrust, @NonNull FontTextView tvExquisite,
      @NonNull FontTextView tvFreeTax, @NonNull FontTextView tvHasKey, @NonNull FontTextView tvName,
      @NonNull FontTextView tvPrice, @NonNull FontTextView tvProspect, @NonNull FontTextView tvSize,
      @NonNull FontTextView tvSubwayStation, @NonNull FontTextView tvType) {
    this.rootView = rootView;
    this.agentChangeHint = agentChangeHint;
    this.agentChangeHintLayout = agentChangeHintLayout;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.centerLine = centerLine;
    this.closeHint = closeHint;
    this.contractNum = contractNum;
    this.describeLayout = describeLayout;
    this.houseDesc = houseDesc;
    this.houseLayout = houseLayout;
    this.ivHouse = ivHouse;
    this.phoneBtn = phoneBtn;
    this.tvAddress = tvAddress;
    this.tvAvePrice = tvAvePrice;
    this.tvEntrust = tvEntrust;
    this.tvExquisite = tvExquisite;
    this.tvFreeTax = tvFreeTax;
    this.tvHasKey = tvHasKey;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProspect = tvProspect;
    this.tvSize = tvSize;
    this.tvSubwayStation = tvSubwayStation;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealStageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so the root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealStageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that fit it, and attaching is left to
    // the addView below. That call throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.deal_stage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, whether inflated here or elsewhere. Of the 24
   * lookups, the first absent id in this order is the one reported, even if ids later in the list
   * are missing too.
   */
  @NonNull
  public static DealStageHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.agent_change_hint;
      FontTextView agentChangeHint = ViewBindings.findChildViewById(rootView, id);
      if (agentChangeHint == null) {
        break missingId;
      }

      id = R.id.agent_change_hint_layout;
      RelativeLayout agentChangeHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentChangeHintLayout == null) {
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

      id = R.id.center_line;
      // findChildViewById returns its result through a generic type, so the cast to View here
      // always succeeds. In the other steps, a view with the right id but the wrong class fails
      // with ClassCastException at the assignment, not with the missing-view message below.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.close_hint;
      ImageView closeHint = ViewBindings.findChildViewById(rootView, id);
      if (closeHint == null) {
        break missingId;
      }

      id = R.id.contract_num;
      FontTextView contractNum = ViewBindings.findChildViewById(rootView, id);
      if (contractNum == null) {
        break missingId;
      }

      id = R.id.describe_layout;
      LinearLayout describeLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.house_desc;
      FontTextView houseDesc = ViewBindings.findChildViewById(rootView, id);
      if (houseDesc == null) {
        break missingId;
      }

      id = R.id.house_layout;
      LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      IconTextView phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ave_price;
      FontTextView tvAvePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvePrice == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      FontTextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_exquisite;
      FontTextView tvExquisite = ViewBindings.findChildViewById(rootView, id);
      if (tvExquisite == null) {
        break missingId;
      }

      id = R.id.tv_free_tax;
      FontTextView tvFreeTax = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTax == null) {
        break missingId;
      }

      id = R.id.tv_has_key;
      FontTextView tvHasKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHasKey == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_prospect;
      FontTextView tvProspect = ViewBindings.findChildViewById(rootView, id);
      if (tvProspect == null) {
        break missingId;
      }

      id = R.id.tv_size;
      FontTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_subway_station;
      FontTextView tvSubwayStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubwayStation == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast to LinearLayout throws
      // ClassCastException if the root is another type, which can happen only after all 24 lookups
      // have succeeded.
      return new DealStageHeaderBinding((LinearLayout) rootView, agentChangeHint,
          agentChangeHintLayout, agentName, agentPortrait, centerLine, closeHint, contractNum,
          describeLayout, houseDesc, houseLayout, ivHouse, phoneBtn, tvAddress, tvAvePrice,
          tvEntrust, tvExquisite, tvFreeTax, tvHasKey, tvName, tvPrice, tvProspect, tvSize,
          tvSubwayStation, tvType);
    }
    // Example: if every lookup through tv_prospect succeeds but tv_size is absent, id still holds
    // R.id.tv_size here. The message then names that id, and tv_subway_station and tv_type are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
