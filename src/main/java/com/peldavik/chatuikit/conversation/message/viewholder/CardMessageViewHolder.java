/*
 * Draws the five card content types listed in @MessageType into one layout of name, description,
 * price and cover. The constructor looks up the four views once. Each bindMessage call, reached
 * through the base class's bind, picks a branch by the content's runtime class, flattens that
 * type's fields into four strings and passes them to show. show sets all three texts and the image
 * on every bind, so a recycled row never keeps the previous card's values.
 */
package com.peldavik.chatuikit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldavik.chatuikit.data.db.entity.TbMessage;
import com.peldavik.chatuikit.message.AuctionHouseMessageContent;
import com.peldavik.chatuikit.message.CommunityMessageContent;
import com.peldavik.chatuikit.message.MessageContent;
import com.peldavik.chatuikit.message.NewHouseMessageContent;
import com.peldavik.chatuikit.message.RentHouseMessageContent;
import com.peldavik.chatuikit.message.SecondHouseMessageContent;

import app.annotation.MessageType;
import annotation.Registered;
import res.R;

/**
 * The house and community cards: name, district and business (or description), price and cover.
 */
@Registered
@MessageType(value = {SecondHouseMessageContent.class, RentHouseMessageContent.class, AuctionHouseMessageContent.class,
        NewHouseMessageContent.class, CommunityMessageContent.class})
public class CardMessageViewHolder extends MessageViewHolder {
    TextView nameView;
    TextView descView;
    TextView priceView;
    ImageView coverView;

    public CardMessageViewHolder(Context context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        nameView = (TextView) itemView.findViewById(R.id.nameTextView);
        descView = (TextView) itemView.findViewById(R.id.descTextView);
        priceView = (TextView) itemView.findViewById(R.id.priceTextView);
        coverView = (ImageView) itemView.findViewById(R.id.coverImageView);
    }

    @Override
    public void bindMessage(TbMessage message) {
        MessageContent content = message.getContent();
        if (content instanceof SecondHouseMessageContent) {
            // The second-hand card carries district, business and cover in agentName, desc and agentPic,
            // as HouseDetailActivity fills them.
            SecondHouseMessageContent house = (SecondHouseMessageContent) content;
            // District and business are joined with one space, so agentName "A" and desc "B"
            // display as "A B".
            show(house.getTitle(), house.getAgentName() + " " + house.getDesc(), house.getPrice(), house.getAgentPic());
        } else if (content instanceof RentHouseMessageContent) {
            RentHouseMessageContent house = (RentHouseMessageContent) content;
            // Rent and auction cards share the district-plus-business description; the new-house
            // and community cards below show the district alone.
            show(house.getName(), house.getDistrict() + " " + house.getBusiness(), house.getPrice(), house.getCover());
        } else if (content instanceof AuctionHouseMessageContent) {
            AuctionHouseMessageContent house = (AuctionHouseMessageContent) content;
            show(house.getName(), house.getDistrict() + " " + house.getBusiness(), house.getPrice(), house.getCover());
        } else if (content instanceof NewHouseMessageContent) {
            NewHouseMessageContent house = (NewHouseMessageContent) content;
            show(house.getName(), house.getDistrict(), house.getPrice(), house.getCover());
        } else {
            // A community card has no price.
            CommunityMessageContent community = (CommunityMessageContent) content;
            // Passing an empty price, rather than skipping the call, clears any price a recycled
            // row showed before.
            show(community.getName(), community.getDistrict(), "", community.getCover());
        }
    }

    private void show(String name, String desc, String price, String cover) {
        nameView.setText(name);
        descView.setText(desc);
        priceView.setText(price);
        // Glide ties the request to this holder's context and replaces any earlier load still
        // pending for coverView, so fast scrolling does not leave an old cover in place.
        Glide.with(getContext()).load(cover).into(coverView);
    }
}
