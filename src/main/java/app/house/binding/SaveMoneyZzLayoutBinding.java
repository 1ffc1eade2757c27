/*
 * Binds save_money_zz_layout to typed references for twenty-three child views under a ScrollViewEx
 * root: two LinearLayout containers and twenty-one FontTextViews. Both inflate overloads end in
 * bind, which can also be applied to a tree already built elsewhere. bind resolves every id before
 * it calls the private constructor, so a finished binding holds no null view. The first id that
 * cannot be found aborts construction with a NullPointerException that names it, and a root that
 * is not a ScrollViewEx fails the cast in bind.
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

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * The fields are final and public and are set once in the constructor, so callers read views from
 * them directly, and getRoot serves code that only knows the ViewBinding interface.
 */
public final class SaveMoneyZzLayoutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot typed as ScrollViewEx rather than
   * plain View.
   */
  @NonNull
  private final ScrollViewEx rootView;

  /**
   * One of the two LinearLayout containers, along with zhen22ServiceLayout. It is looked up like
   * the text views, so it must exist in the layout file; a container set to GONE still counts as
   * found.
   */
  @NonNull
  public final LinearLayout agentServiceLayout;

  /**
   * Each FontTextView field receives bind's lookup result, so the matching view in the layout must
   * be a FontTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvAgentZhenChargeMoney;

  @NonNull
  public final FontTextView tvAssessCostDesc;

  @NonNull
  public final FontTextView tvAssessCostName;

  @NonNull
  public final FontTextView tvAssessZhenCostDesc;

  @NonNull
  public final FontTextView tvAssessZhenCostName;

  @NonNull
  public final FontTextView tvLoanChargeMoney;

  @NonNull
  public final FontTextView tvLoanCostName;

  @NonNull
  public final FontTextView tvLoanZhenChargeMoney;

  @NonNull
  public final FontTextView tvLoanZhenCostName;

  @NonNull
  public final FontTextView tvMortCostDesc;

  @NonNull
  public final FontTextView tvMortCostName;

  @NonNull
  public final FontTextView tvMortZhenCostDesc;

  @NonNull
  public final FontTextView tvMortZhenCostName;

  @NonNull
  public final FontTextView tvSaveMoneyCostDesc;

  @NonNull
  public final FontTextView tvSaveMoneyCostName;

  @NonNull
  public final FontTextView tvSaveMoneyZhenChargeMoney;

  @NonNull
  public final FontTextView tvSaveMoneyZhenCostName;

  @NonNull
  public final FontTextView tvTransChargeMoney;

  @NonNull
  public final FontTextView tvTransCostName;

  @NonNull
  public final FontTextView tvTransZhenChargeMoney;

  @NonNull
  public final FontTextView tvTransZhenCostName;

  @NonNull
  public final LinearLayout zhen22ServiceLayout;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check.
   */
  private SaveMoneyZzLayoutBinding(@NonNull ScrollViewEx rootView,
      @NonNull LinearLayout agentServiceLayout, @NonNull FontTextView tvAgentZhenChargeMoney,
      @NonNull FontTextView tvAssessCostDesc, @NonNull FontTextView tvAssessCostName,
      @NonNull FontTextView tvAssessZhenCostDesc, @NonNull FontTextView tvAssessZhenCostName,
      @NonNull FontTextView tvLoanChargeMoney, @NonNull FontTextView tvLoanCostName,
      @NonNull FontTextView tvLoanZhenChargeMoney, @NonNull FontTextView tvLoanZhenCostName,
      @NonNull FontTextView tvMortCostDesc, @NonNull FontTextView tvMortCostName,
      @NonNull FontTextView tvMortZhenCostDesc, @NonNull FontTextView tvMortZhenCostName,
      @NonNull FontTextView tvSaveMoneyCostDesc, @NonNull FontTextView tvSaveMoneyCostName,
      @NonNull FontTextView tvSaveMoneyZhenChargeMoney,
      @NonNull FontTextView tvSaveMoneyZhenCostName, @NonNull FontTextView tvTransChargeMoney,
      @NonNull FontTextView tvTransCostName, @NonNull FontTextView tvTransZhenChargeMoney,
      @NonNull FontTextView tvTransZhenCostName, @NonNull LinearLayout zhen22ServiceLayout) {
    // The constructor only copies references and validates nothing; a null could only reach a
    // field if the constructor were called from somewhere other than bind.
    this.rootView = rootView;
    this.agentServiceLayout = agentServiceLayout;
    this.tvAgentZhenChargeMoney = tvAgentZhenChargeMoney;
    this.tvAssessCostDesc = tvAssessCostDesc;
    this.tvAssessCostName = tvAssessCostName;
    this.tvAssessZhenCostDesc = tvAssessZhenCostDesc;
    this.tvAssessZhenCostName = tvAssessZhenCostName;
    this.tvLoanChargeMoney = tvLoanChargeMoney;
    this.tvLoanCostName = tvLoanCostName;
    this.tvLoanZhenChargeMoney = tvLoanZhenChargeMoney;
    this.tvLoanZhenCostName = tvLoanZhenCostName;
    this.tvMortCostDesc = tvMortCostDesc;
    this.tvMortCostName = tvMortCostName;
    this.tvMortZhenCostDesc = tvMortZhenCostDesc;
    this.tvMortZhenCostName = tvMortZhenCostName;
    this.tvSaveMoneyCostDesc = tvSaveMoneyCostDesc;
    this.tvSaveMoneyCostName = tvSaveMoneyCostName;
    this.tvSaveMoneyZhenChargeMoney = tvSaveMoneyZhenChargeMoney;
    this.tvSaveMoneyZhenCostName = tvSaveMoneyZhenCostName;
    this.tvTransChargeMoney = tvTransChargeMoney;
    this.tvTransCostName = tvTransCostName;
    this.tvTransZhenChargeMoney = tvTransZhenChargeMoney;
    this.tvTransZhenCostName = tvTransZhenCostName;
    this.zhen22ServiceLayout = zhen22ServiceLayout;
  }

  /**
   * Returns the stored root each time, without repeating any lookup.
   */
  @Override
  @NonNull
  public ScrollViewEx getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and is not attached;
   * the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static SaveMoneyZzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMoneyZzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself rather than
    // parent, which bind requires. When a parent is given, it still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.save_money_zz_layout, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollViewEx and whose descendants carry all twenty-three
   * ids, whether the tree was just inflated or is already in use.
   */
  @NonNull
  public static SaveMoneyZzLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A break from any null check jumps past the return to the error code, leaving id set to the
    // lookup that failed. Because the checks run in the order written, if tv_assess_cost_desc and
    // tv_trans_cost_name were both missing, the loop stops at tv_assess_cost_desc, the earlier
    // one, and only that id is reported.
    missingId: {
      id = R.id.agent_service_layout;
      // findChildViewById searches the root's descendants only, so an id on the ScrollViewEx
      // itself would not satisfy any of these lookups.
      LinearLayout agentServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentServiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_zhen_charge_money;
      FontTextView tvAgentZhenChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentZhenChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_assess_cost_desc;
      FontTextView tvAssessCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_assess_cost_name;
      FontTextView tvAssessCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessCostName == null) {
        break missingId;
      }

      id = R.id.tv_assess_zhen_cost_desc;
      FontTextView tvAssessZhenCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessZhenCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_assess_zhen_cost_name;
      FontTextView tvAssessZhenCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessZhenCostName == null) {
        break missingId;
      }

      id = R.id.tv_loan_charge_money;
      FontTextView tvLoanChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_loan_cost_name;
      FontTextView tvLoanCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanCostName == null) {
        break missingId;
      }

      id = R.id.tv_loan_zhen_charge_money;
      FontTextView tvLoanZhenChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanZhenChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_loan_zhen_cost_name;
      FontTextView tvLoanZhenCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanZhenCostName == null) {
        break missingId;
      }

      id = R.id.tv_mort_cost_desc;
      FontTextView tvMortCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMortCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_mort_cost_name;
      FontTextView tvMortCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvMortCostName == null) {
        break missingId;
      }

      id = R.id.tv_mort_zhen_cost_desc;
      FontTextView tvMortZhenCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMortZhenCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_mort_zhen_cost_name;
      FontTextView tvMortZhenCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvMortZhenCostName == null) {
        break missingId;
      }

      id = R.id.tv_save_money_cost_desc;
      FontTextView tvSaveMoneyCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_save_money_cost_name;
      FontTextView tvSaveMoneyCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyCostName == null) {
        break missingId;
      }

      id = R.id.tv_save_money_zhen_charge_money;
      FontTextView tvSaveMoneyZhenChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyZhenChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_save_money_zhen_cost_name;
      FontTextView tvSaveMoneyZhenCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyZhenCostName == null) {
        break missingId;
      }

      id = R.id.tv_trans_charge_money;
      FontTextView tvTransChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_trans_cost_name;
      FontTextView tvTransCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransCostName == null) {
        break missingId;
      }

      id = R.id.tv_trans_zhen_charge_money;
      FontTextView tvTransZhenChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransZhenChargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_trans_zhen_cost_name;
      FontTextView tvTransZhenCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransZhenCostName == null) {
        break missingId;
      }

      // The last lookup; passing it is the only path that reaches the return below.
      id = R.id.zhen22_service_layout;
      LinearLayout zhen22ServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhen22ServiceLayout == null) {
        break missingId;
      }

      // Every argument here is non-null; the cast throws ClassCastException if the root is any
      // other view type.
      return new SaveMoneyZzLayoutBinding((ScrollViewEx) rootView, agentServiceLayout,
          tvAgentZhenChargeMoney, tvAssessCostDesc, tvAssessCostName, tvAssessZhenCostDesc,
          tvAssessZhenCostName, tvLoanChargeMoney, tvLoanCostName, tvLoanZhenChargeMoney,
          tvLoanZhenCostName, tvMortCostDesc, tvMortCostName, tvMortZhenCostDesc,
          tvMortZhenCostName, tvSaveMoneyCostDesc, tvSaveMoneyCostName, tvSaveMoneyZhenChargeMoney,
          tvSaveMoneyZhenCostName, tvTransChargeMoney, tvTransCostName, tvTransZhenChargeMoney,
          tvTransZhenCostName, zhen22ServiceLayout);
    }
    // getResourceName maps the numeric id back to package:type/entry, so a missing
    // zhen22_service_layout is reported by a name ending in id/zhen22_service_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps the @NonNull contract on bind and
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
