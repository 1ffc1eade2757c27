/*
 * Builds the card view for one house that is for sale, from an OwnHouse handed over in the
 * fragment arguments. newInstance stores the house under "house", onCreateView reads it back, and
 * createHouseView inflates the card layout and fills it. Tapping the card opens
 * HouseDetailActivity unless the house is sold. The contact button on the agent row opens
 * AgentDetailActivity for the claiming agent.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.utils.FormatUtils;

public class SaleHouseInfoFragment extends Fragment {
    private static final String TAG = "SaleHouseInfoFragment";

    /**
     * Inflates a fresh card for each call and sets the visibility of every badge in both branches,
     * so the result depends only on the house passed in.
     */
    private View createHouseView(OwnHouse house) {
        View houseView = View.inflate(getContext(), R.layout.item_sale_house_layout, null);

        ImageView ivPortrait = houseView.findViewById(R.id.iv_house);
        ImageView ivLowShelf = houseView.findViewById(R.id.iv_low_shelf);
        View viewMask = houseView.findViewById(R.id.view_mask);
        TextView tvName = houseView.findViewById(R.id.tv_name);
        TextView tvPrice = houseView.findViewById(R.id.tv_price);
        TextView tvUnitPrice = houseView.findViewById(R.id.tv_unitprice);

        TextView tvSize = houseView.findViewById(R.id.tv_size);
        TextView tvType = houseView.findViewById(R.id.tv_type);
        TextView tvExquisite = houseView.findViewById(R.id.tv_exquisite);
        TextView tvProspect = houseView.findViewById(R.id.tv_prospect);
        TextView tvEntrust = houseView.findViewById(R.id.tv_entrust);
        TextView tvAddress = houseView.findViewById(R.id.tv_address);
        TextView tvFreeTax = houseView.findViewById(R.id.tv_free_tax);
        TextView tvHadSale = houseView.findViewById(R.id.had_sale);

        ImageView ivAgent = houseView.findViewById(R.id.agent_portrait);
        AgentNameLayout tvAgent = houseView.findViewById(R.id.anlSale);

        View costSaveLayout = houseView.findViewById(R.id.cost_save_layout);
        // The cost-saving block stays hidden on this card whatever the house data says.
        costSaveLayout.setVisibility(View.GONE);

        View tvContactAgent = houseView.findViewById(R.id.btn_contact_agent);
        View agentLayout = houseView.findViewById(R.id.agent_layout);

        // Only the house_layout area is clickable, not the whole card; the tap goes through
        // onHouseClick to openHouseDetail.
        houseView.findViewById(R.id.house_layout).setOnClickListener(v -> onHouseClick(house, v));
        Log.e(TAG, "house.getCover(): " + house.getCover());
        // Loading through the application context keeps the request off this fragment's lifecycle;
        // a failed or empty cover falls back to the default house drawable.
        Glide.with(getContext().getApplicationContext())
                .load(house.getCover())
                .error(R.drawable.second_house_default)
                .into(ivPortrait);

        // A non-zero soft_deleted value shows both the low-shelf badge and the dimming mask over
        // the photo.
        if (house.getSoft_deleted() == 0) {
            ivLowShelf.setVisibility(View.GONE);
            viewMask.setVisibility(View.GONE);
        } else {
            ivLowShelf.setVisibility(View.VISIBLE);
            viewMask.setVisibility(View.VISIBLE);
        }

        tvName.setText(house.getName());
        house.getTitle();

        // sell_status 1 marks the house as sold; openHouseDetail checks the same value and then
        // does nothing on tap.
        if (house.getSell_status() == 1) {
            tvHadSale.setVisibility(View.VISIBLE);
        } else {
            tvHadSale.setVisibility(View.GONE);
        }

        // Prices with a cost advantage get a 4dp top margin and others get 20dp. The params object is changed in
        // place, and setLayoutParams is called again so the view lays itself out again.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            ((ViewGroup.MarginLayoutParams) tvPrice.getLayoutParams()).topMargin = DensityUtil.dp2px(getContext(), 4);
            tvPrice.setLayoutParams(tvPrice.getLayoutParams());
        } else {
            ((ViewGroup.MarginLayoutParams) tvPrice.getLayoutParams()).topMargin = DensityUtil.dp2px(getContext(), 20);
            tvPrice.setLayoutParams(tvPrice.getLayoutParams());
        }

        tvPrice.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");

        // The cast drops any fraction: a price of 3,000,000 over an area of 90 gives 33333.33,
        // shown as "33333元/㎡".
        int unitPrice = (int) (house.getPrice() / house.getArea());
        tvUnitPrice.setText(unitPrice + "元/㎡");
        // Rooms, halls and washrooms form one string, for example 3, 2 and 1 give "3室2厅1卫/". The
        // trailing slashes separate this text from the size text.
        tvType.setText(house.getRooms() + "室" + house.getHalls() + "厅" + house.getWashrooms() + "卫/");
        tvSize.setText(house.getArea() + "㎡/");

        // The district is followed by a space, then the business area, and an empty part is
        // skipped. With only a district, the text ends in that space.
        String district_name = "";
        String district = house.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            district_name = district_name + district + " ";
        }

        String business = house.getBusiness();
        if (StringUtils.isNotEmpty(business)) {
            district_name = district_name + business;
        }

        tvAddress.setText(district_name);

        if (house.getIs_exquisite() == 1) {
            tvExquisite.setVisibility(View.VISIBLE);
        } else {
            tvExquisite.setVisibility(View.GONE);
        }

        // Any positive agent_code shows the entrust tag.
        if (house.getAgent_code() > 0) {
            tvEntrust.setVisibility(View.VISIBLE);
        } else {
            tvEntrust.setVisibility(View.GONE);
        }

        if (house.getIs_prospect() == 1) {
            tvProspect.setVisibility(View.VISIBLE);
        } else {
            tvProspect.setVisibility(View.GONE);
        }

        // Only the value 2 of sold5years shows the tax-free tag; every other value hides it.
        if (house.getSold5years() == 2) {
            tvFreeTax.setVisibility(View.VISIBLE);
        } else {
            tvFreeTax.setVisibility(View.GONE);
        }

        HouseAgent agent = house.getClaim_agent();
        // An agent id of "0" counts as no agent, the same as a null claim_agent, and the whole
        // agent row is hidden.
        if (agent != null && !agent.getId().equals("0")) {
            Glide.with(getContext().getApplicationContext())
                    .load(agent.getPhoto())
                    .error(R.drawable.second_house_default)
                    .into(ivAgent);
            agentLayout.setVisibility(View.VISIBLE);
            tvAgent.setAgentName(agent.getName());
            tvAgent.setBrandName(agent.getBrand_name());
            tvAgent.setAgentId(agent.getId());
            tvAgent.setIconLicenceVisible(agent.getHas_business_licence());
            // The contact button opens the agent detail page with the agent's id and name.
            tvContactAgent.setOnClickListener(v -> onAgentClick(agent, v));
            Log.d(TAG, "createHouseView: " + house.getId() + "-hasAgent");
        } else {
            agentLayout.setVisibility(View.GONE);
            Log.d(TAG, "createHouseView: " + house.getId() + "-noAgent");

        }

        return houseView;
    }

    private void openAgentDetail(HouseAgent agent) {
        AgentDetailActivity.start(getContext(), agent.getId(), agent.getName());
    }

    private void onHouseClick(OwnHouse house, View view) {
        openHouseDetail(house);
    }

    private void onAgentClick(HouseAgent agent, View view) {
        openAgentDetail(agent);
    }

    /**
     * Build the fragment only through this method: onCreateView reads the house back from the
     * "house" key and needs it to be present.
     */
    public static SaleHouseInfoFragment newInstance(OwnHouse house) {
        Bundle args = new Bundle();
        args.putSerializable("house", house);
        SaleHouseInfoFragment fragment = new SaleHouseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Taps on sold houses are ignored. Otherwise the house id is sent as the "houseId" extra.
     */
    private void openHouseDetail(OwnHouse house) {
        if (house.getSell_status() == 1) {
            return;
        }
        Intent i = new Intent(getContext(), HouseDetailActivity.class);
        i.putExtra("houseId", house.getId());
        startActivity(i);
    }

    /**
     * Wraps the agent in an AgentCardDialog and shows it through VdsAgent.showDialog rather than
     * calling show on the dialog directly.
     */
    private void showAgentDialog(HouseAgent agent) {
        AgentCardDialog dialog = new AgentCardDialog(getContext(), agent);
        VdsAgent.showDialog(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the arguments set by newInstance, the bundle and the house are null here.
        Bundle bundle = getArguments();
        OwnHouse house = (OwnHouse) bundle.getSerializable("house");
        Log.d(TAG, "onCreateView: " + house.getId());
        return createHouseView(house);
    }
}
