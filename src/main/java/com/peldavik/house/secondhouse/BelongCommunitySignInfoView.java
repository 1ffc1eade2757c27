/*
 * Shows a panel for a searched community: its name, the district and business address, the counts
 * of houses on sale and at auction, the sign center and an agent. setContext must be called first,
 * because it inflates the layout and looks up every child view the other methods use.
 * setCommunityInfo and setCenterInfo fill in their parts and make the panel visible, and hideView
 * clears the text and hides it. A tap on one of the four rows builds an Intent from the stored
 * community, center or agent and passes it to the listener's startIntent, so a listener must be
 * set before taps.
 */
package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.map.MapActivity;
import com.peldavik.house.signcenter.SignCenterMapActivity;

public class BelongCommunitySignInfoView extends LinearLayout implements View.OnClickListener {
    /**
     * Context used to inflate the layout, load images with Glide and build Intents; it is given
     * through setContext.
     */
    private Context context;
    private TextView communityNameView;
    private Community community;

    private ImageView agentPhotoView, tagImageView;
    private HouseAgent agent;
    private CenterInfo centerInfo;

    private TextView communityAddressView, saleHouseCountView, agentNameView, signCenterNameView, auctionHouseCountView;
    private String TAG = "BelongCommunitySignInfoView";

    private View contentView;
    private OnBelongSearchedListener listener;
    /**
     * Set to 70 without a sign center and to 140 with one, in setCenterInfo.
     */
    private int rowHeight;

    public BelongCommunitySignInfoView(Context context) {
        super(context);
    }

    public BelongCommunitySignInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BelongCommunitySignInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBelongSearchedListener(OnBelongSearchedListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then attached with addView, so the whole layout sits
        // inside this LinearLayout.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_community_info, null);

        communityNameView = contentView.findViewById(R.id.community_name_searched);
        communityAddressView = contentView.findViewById(R.id.community_address_searched);
        saleHouseCountView = contentView.findViewById(R.id.community_sale_house_searched);
        signCenterNameView = contentView.findViewById(R.id.sign_center);
        agentNameView = contentView.findViewById(R.id.community_agent_name);
        auctionHouseCountView = contentView.findViewById(R.id.auction_house_count);
        agentPhotoView = contentView.findViewById(R.id.community_agent_photo);
        tagImageView = contentView.findViewById(R.id.iv_tag);
        addView(contentView);

        contentView.findViewById(R.id.community_info_layout).setOnClickListener(this);
        contentView.findViewById(R.id.peripheral_matching_layout).setOnClickListener(this);
        contentView.findViewById(R.id.sign_center_layout).setOnClickListener(this);
        contentView.findViewById(R.id.community_agent_layout).setOnClickListener(this);
    }

    private void openCommunityDetail() {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        // The stored community goes along as the "community" extra.
        intent.putExtra("community", community);
        listener.startIntent(intent);
    }

    private void openAgentDetail() {
        // Returns without doing anything until setCenterInfo has stored a named agent.
        if (agent == null) {
            return;
        }
        Intent intent = AgentDetailActivity.getStartIntent(context, agent.getId(),agent.getName());
        listener.startIntent(intent);
    }

    private void openMap() {
        if (community == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The map screen receives the community coordinates under the keys "lat" and "lng".
        bundle.putDouble("lat", community.getA_lat());
        bundle.putDouble("lng", community.getA_lng());

        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtras(bundle);
        listener.startIntent(intent);
    }

    private void openSignCenterMap() {

        Intent intent = new Intent(context, SignCenterMapActivity.class);
        // Passes whatever centerInfo setCenterInfo last stored, which may be null if no named
        // center was ever given.
        intent.putExtra("center", centerInfo);
        listener.startIntent(intent);
    }

    /**
     * Clears the text fields, hides the auction row and puts back the default agent photo. It does
     * not clear the stored community, agent or centerInfo, so later row taps still use the earlier
     * values.
     */
    private void resetViews() {
        communityNameView.setText("");
        communityAddressView.setText("");
        saleHouseCountView.setText("");
        agentNameView.setText("");
        signCenterNameView.setText("");
        contentView.findViewById(R.id.community_auction_house_searched).setVisibility(View.GONE);
        Glide.with(context).load(R.drawable.second_house_default).dontAnimate().into(agentPhotoView);
    }

    /**
     * Honor 1 maps to ex_logo, 2–3 to look_logo, 4–5 to camera_logo and 8–9 to business_logo.
     * Other values hide the badge.
     */
    private void showAgentHonor(int tag) {
        // Zero or negative values hide the badge early. Values without a case, such as 6 or 7,
        // fall through to default and are hidden too.
        if (tag <= 0) {
            tagImageView.setVisibility(View.GONE);
            return;
        }
        tagImageView.setVisibility(View.VISIBLE);
        switch (tag) {
            case 1:
                Glide.with(context).load(
                        R.drawable.ex_logo).into(tagImageView);
                break;
            case 2:
            case 3:
                Glide.with(context).load(
                        R.drawable.look_logo).into(tagImageView);
                break;
            case 4:
            case 5:
                Glide.with(context).load(
                        R.drawable.camera_logo).into(tagImageView);
                break;
            case 8:
            case 9:
                Glide.with(context).load(
                        R.drawable.business_logo).into(tagImageView);
                break;
            default:
                tagImageView.setVisibility(View.GONE);
                break;
        }
    }

    public void hideView() {
        resetViews();
        setVisibility(GONE);
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.community_info_layout:
                openCommunityDetail();
                break;
            case R.id.peripheral_matching_layout:
                openMap();
                break;
            case R.id.sign_center_layout:
                openSignCenterMap();
                break;
            case R.id.community_agent_layout:
                openAgentDetail();
                break;
        }
    }

    /**
     * A null center is ignored, and the panel's current content and visibility stay as they are.
     */
    public void setCenterInfo(CommunityCenter center) {
        if (center == null) {
            return;
        }
        rowHeight = 70;
        // The sign-center row appears only when the center has a non-empty name, and only then is
        // it stored for openSignCenterMap.
        if (center.getCenter_data() == null || TextUtils.isEmpty(center.getCenter_data().getName())) {
            contentView.findViewById(R.id.sign_center_layout).setVisibility(GONE);
        } else {
            contentView.findViewById(R.id.sign_center_layout).setVisibility(VISIBLE);
            signCenterNameView.setText(center.getCenter_data().getName());
            centerInfo = center.getCenter_data();
            rowHeight = 140;
        }

        // Builds "district - business". With district "A" and business "B" the result is "A - B".
        // With only "A" the partial string "A - " has its separator stripped, giving "A". With
        // neither the result is "". replace removes every " - ", including any inside the district
        // name.
        String address = "";
        String district = center.getDistrict_name();
        if (StringUtils.isNotEmpty(district)) {
            address += district + " - ";
        }
        String business = center.getBusiness_name();
        if (StringUtils.isNotEmpty(business)) {
            address += business;
        } else {
            address = address.replace(" - ", "");
        }
        communityAddressView.setText(address);
        // Shown as a prefix, then the count, then a unit suffix, with no formatting of the number.
        saleHouseCountView.setText("在售房源" + center.getHouse_num() + "套");

        // The auction row is only ever shown here. It is hidden again only by resetViews, so a
        // later center with 0 auctions leaves an earlier row visible.
        if (center.getAuction_num() > 0) {
            contentView.findViewById(R.id.community_auction_house_searched).setVisibility(View.VISIBLE);
            Log.e(TAG, "setCenterInfo: " + center.getAuction_num() + "套");
            auctionHouseCountView.setText(center.getAuction_num() + "套");
        }
        // The agent row is hidden when there is no named agent and shown otherwise.
        if (center.getAuction_agent() == null || TextUtils.isEmpty(center.getAuction_agent().getName())) {
            contentView.findViewById(R.id.community_agent_layout).setVisibility(GONE);
        } else {
            contentView.findViewById(R.id.community_agent_layout).setVisibility(VISIBLE);
            agentNameView.setText(center.getAuction_agent().getName());
            // Stored for openAgentDetail. When a later center has no named agent the row is
            // hidden, but this field keeps the previous agent.
            agent = center.getAuction_agent();
            Glide.with(context)
                    .load(center.getAuction_agent().getPhoto())
                    .error(R.drawable.second_house_default)
                    .dontAnimate()
                    .into(agentPhotoView);
            showAgentHonor(center.getAuction_agent().getHonor());
        }

        // The cast through Object lets the code compile. Since this class extends LinearLayout it
        // is never a Dialog, so showView always runs.
        if (!((Object) this instanceof Dialog)) {
            showView();
        } else {
            VdsAgent.showDialog((Dialog) (Object) this);
        }
    }

    /**
     * A null community hides only the name section and leaves the panel's visibility unchanged. A
     * non-null one is stored for openCommunityDetail, and the panel is shown.
     */
    public void setCommunityInfo(Community info) {
        if (info == null) {
            findViewById(R.id.community_layout).setVisibility(GONE);
        } else {
            this.community = info;
            findViewById(R.id.community_layout).setVisibility(VISIBLE);
            communityNameView.setText(community.getName());
            if (!((Object) this instanceof Dialog)) {
                showView();
            } else {
                VdsAgent.showDialog((Dialog) (Object) this);
            }
        }
    }

    /**
     * Callback to the host. This class calls only startIntent, so the host decides how to launch
     * each screen.
     */
    public interface OnBelongSearchedListener {
        void onIndexSelected(int period);

        void startIntent(Intent intent);
    }
}
