/*
 * Wraps an IM auto-reply message. Its first custom element's description is an integer item id,
 * and its data is a house as UTF-8 JSON. showMessage parses the house and picks one agent from it.
 * It chooses an answer text by item id and house fields, then binds the agent's portrait, name and
 * center. It also wires three actions: dialing the agent's phone, showing a WeChat QR dialog that
 * is created once and reused, and opening the agent's detail page.
 */
package com.peldavik.house.data.model;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.ui.dialog.WechatQrCodeDialog;
import com.peldavik.house.version.assets.CityDataManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;

public class AutoReplyItemMessage extends Message {

    private WechatQrCodeDialog qrCodeDialog;

    /**
     * Parsed once in the constructor and used in showMessage to pick which answer text to show.
     */
    private int replyItemId;

    private String headImgUrl;


    /**
     * The description must be a decimal integer, or Integer.parseInt throws NumberFormatException
     * while the message is being built.
     */
    public AutoReplyItemMessage(TIMMessage timMessage) {
        this.message = timMessage;
        TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);
        replyItemId = Integer.parseInt(timCustomElem.getDesc());
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public String getSummary() {
        // Auto-reply items contribute no summary text.
        return "";
    }

    @Override
    public Type getType() {
        return Type.AUTO_REPLY_ITEM;
    }

    /**
     * The bytes are decoded as UTF-8 JSON on each call, and empty data yields null.
     */
    public House getHouseInfo() {
        House house = null;

        TIMCustomElem timCustomElem = (TIMCustomElem) ((TIMMessage)this.message).getElement(0);
        byte[] bytes = timCustomElem.getData();
        try {
            String data = new String(bytes, "utf-8");
            if (StringUtils.isNotEmpty(data)) {
                house = JSON.parseObject(data, House.class);
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return house;
    }


    private void pushToAgent(String agentId, Context context) {
        Intent intent = new Intent(context, AgentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agent_id", agentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The first non-null of five agent fields wins, checked in a fixed order starting with the
     * advisory agent and ending with the random agent. It is converted to a HouseAgent by a JSON
     * round trip, and null comes back when all five are null.
     */
    private HouseAgent getOneAgent(House house) {
        JSONObject agentObject = null;
        if (house.getAdvisory_agent() != null) {
            agentObject = house.getAdvisory_agent();
        } else if (house.getProspect_comment() != null) {
            agentObject = house.getProspect_comment();
        } else if (house.getClaim_agent() != null) {
            agentObject = house.getClaim_agent();
        } else if (house.getCommunity_claim_agent() != null) {
            agentObject = house.getCommunity_claim_agent();
        } else if (house.getRandom_agent() != null) {
            agentObject = house.getRandom_agent();
        } else {
            return null;
        }

        return JSON.parseObject(agentObject.toJSONString(), HouseAgent.class);
    }

    /**
     * An empty WeChat value only shows a warning toast. Otherwise, one dialog per message instance
     * is reused and given the new QR code each time.
     */
    private void showWechatDialog(String wechat, Context context) {
        if (StringUtils.isEmpty(wechat)) {
            ToastUtils.show(context, context.getString(R.string.icon_warning),
                    "该小二暂无微信", 0);
            return;
        }

        if (qrCodeDialog == null) {
            qrCodeDialog = new WechatQrCodeDialog(context);
        }

        qrCodeDialog.setQrCode(wechat);
        // Dialog instances are shown through VdsAgent.showDialog, and anything else through its
        // own show().
        if (!(qrCodeDialog instanceof Dialog)) {
            qrCodeDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) qrCodeDialog);
        }
    }

    @Override
    public void showMessage(Message.ViewHolder holder, Context context) {

        House houseInfo = getHouseInfo();
        HouseAgent houseAgent = houseInfo == null ? null : getOneAgent(houseInfo);
        String desc = "";

        // A null house forces case 0, which matches no branch, so desc stays "". Ids 1 to 5 pick a
        // text, and any other id leaves it empty.
        switch (houseInfo == null ? 0 : replyItemId) {
            case 1:
                Community community = houseInfo.getCommunity() == null ? null
                        : JSON.parseObject(houseInfo.getCommunity().toJSONString(), Community.class);
                // Only a positive property age produces the text that includes the number of
                // years.
                if (community != null && community.getProperty_age() > 0) {
                    desc = "该房源产权年限为" + community.getProperty_age() + "年，更详细的产权信息可以联系房小二咨询";
                } else {
                    desc = "该房源产权年限暂无数据，你可以联系房小二咨询详细的房源信息";
                }
                break;
            case 2:
                int soldYears = houseInfo.getSold_years();
                int isOnly = houseInfo.getIs_only();
                // The first text is chosen only when sold_years and is_only both equal 2; any
                // other pair, such as 2 and 1, gets the fallback.
                if (soldYears == 2 && isOnly == 2) {
                    desc = "该房源符合【满五唯一】条件，更详细的税费信息可以联系房小二咨询";
                } else {
                    desc = "该房源不符合或未知是否符合【满五唯一】条件，你可以联系房小二咨询详细的房源信息";
                }
                break;
            case 3:
                int mortgage = houseInfo.getAccept_mortgage();
                // Only the value 1 picks the first text; every other value, including 0, uses the
                // fallback.
                if (mortgage == 1) {
                    desc = "该房源业主接受客户贷款买房，你可以咨询房小二了解更多房源信息";
                } else {
                    desc = "该房源业主暂未说明是否接受贷款，你可以咨询房小二了解更多房源信息";
                }
                break;
            case 4:
                int isKey = houseInfo.getIs_key();
                // Only the value 1 picks the first text; every other value uses the fallback.
                if (isKey == 1) {
                    desc = "该房源钥匙已托管，可随时联系房小二看房";
                } else {
                    desc = "你可以联系房小二帮助预约业主看房时间";
                }
                break;
            case 5:
                desc = "你可以联系房小二了解业主提供的最低报价";
                break;
        }


        // When no agent is found, the views are reset to an empty state.
        if (houseAgent != null) {
            // These values are copied into locals so the click lambdas act on this agent's data
            // when they later fire.
            String phone = houseAgent.getTelephone();
            String qrCodeUrl = houseAgent.getQr_code();
            String agentId = houseAgent.getId();

            ViewHolder viewHolder = (ViewHolder)holder;

            viewHolder.desc.setText(desc);

            Glide.with(context)
                    .load(houseAgent.getPhoto())
                    .placeholder(R.drawable.portrait_default)
                    .into(viewHolder.msgHeadImg);

            viewHolder.agentName.setText(houseAgent.getName());
            // The center name is looked up from the agent's center id in city data and shown as
            // is.
            viewHolder.center.setText(CityDataManager.getInstance().getCenterInfo(houseAgent.getCenter_id()).getName());

            viewHolder.agentPhone.setOnClickListener(view -> callPhone(phone, context));

            viewHolder.agentWx.setOnClickListener(view -> showWechatDialog(qrCodeUrl, context));

            viewHolder.msgHeadImg.setOnClickListener(view -> pushToAgent(agentId, context));
        } else {
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.desc.setText(desc);
            Glide.with(context)
                    .load((String) null)
                    .placeholder(R.drawable.portrait_default)
                    .into(viewHolder.msgHeadImg);
            viewHolder.agentName.setText("");
            viewHolder.center.setText("");
            // Removing the listeners keeps a reused holder from dialing or opening the previous
            // agent.
            viewHolder.agentPhone.setOnClickListener(null);
            viewHolder.agentWx.setOnClickListener(null);
            viewHolder.msgHeadImg.setOnClickListener(null);
        }
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * An empty phone does nothing. ACTION_DIAL only opens the dialer with the number filled in.
     * NEW_TASK lets a non-activity context start it, and a failure such as having no dialer is
     * printed instead of being thrown.
     */
    private void callPhone(String phone, Context context) {
        if (StringUtils.isEmpty(phone)) return;
        try {
            Intent CallIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            CallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(CallIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holder for the auto-reply layout; showMessage casts the holder it receives to this type.
     */
    public static class ViewHolder extends Message.ViewHolder {
        public CircleImageView portrait;
        public CircleImageView msgHeadImg;
        public FontTextView agentName;
        public FontTextView center;
        public FontTextView desc;
        public ImageView agentPhone;
        public ImageView agentWx;
    }
}
