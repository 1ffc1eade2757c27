/*
 * Gives typed access to the views of the item_recommend_second_house_layout card: agent name and
 * avatar, icons, thumbnail, house and agent texts, price texts, a comment text and a video view.
 * inflate builds the card from the layout and hands the root to bind, which looks up fourteen
 * required children by id in a fixed order before the private constructor stores them. A missing
 * child stops the lookup chain and raises a NullPointerException naming that child. The root view
 * must be a CardView.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.android.video.media.CustomVideoView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and assigned only in the private constructor, so an instance never changes
 * which views it points at after bind returns.
 */
public final class ItemRecommendSecondHouseBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Bound from R.id.agent_name_layout; agentAvatar below comes from R.id.agent_avatar, and these
     * are the only two fields whose ids follow the field names.
     */
    @NonNull
    public final AgentNameLayout agentNameLayout;

    @NonNull
    public final CircleImageView agentAvatar;

    /**
     * chatIcon, houseIcon and thumbnail are bound from R.id.ivChat, R.id.ivHouse and
     * R.id.ivThumbnail respectively.
     */
    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final ImageView houseIcon;

    @NonNull
    public final ImageView thumbnail;

    /**
     * introText and storeText come from R.id.tvAgentIntro and R.id.tvAgentStore.
     */
    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView storeText;

    /**
     * addressText, infoText and titleText come from R.id.tvHouseAddress, R.id.tvHouseInfo and
     * R.id.tvHouseTitle.
     */
    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView titleText;

    /**
     * totalPriceText and unitPriceText are separate views, bound from R.id.tvHouseTotalPrice and
     * R.id.tvHouseUnitPrice.
     */
    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView unitPriceText;

    /**
     * Bound from R.id.tvReCommentContent.
     */
    @NonNull
    public final TextView commentText;

    /**
     * Bound from R.id.vvHouse; it is the last lookup in bind, so it is checked only once all
     * thirteen other views were found.
     */
    @NonNull
    public final CustomVideoView videoView;

    /**
     * Parameter order matches the argument order in bind; since eight parameters are TextViews,
     * swapping two of them still compiles but attaches each field to the other view.
     */
    private ItemRecommendSecondHouseBinding(@NonNull CardView rootView,
                                            @NonNull AgentNameLayout agentNameLayout,
                                            @NonNull CircleImageView agentAvatar,
                                            @NonNull ImageView chatIcon,
                                            @NonNull ImageView houseIcon,
                                            @NonNull ImageView thumbnail,
                                            @NonNull TextView introText,
                                            @NonNull TextView storeText,
                                            @NonNull TextView addressText,
                                            @NonNull TextView infoText,
                                            @NonNull TextView titleText,
                                            @NonNull TextView totalPriceText,
                                            @NonNull TextView unitPriceText,
                                            @NonNull TextView commentText,
                                            @NonNull CustomVideoView videoView) {
        this.rootView = rootView;
        this.agentNameLayout = agentNameLayout;
        this.agentAvatar = agentAvatar;
        this.chatIcon = chatIcon;
        this.houseIcon = houseIcon;
        this.thumbnail = thumbnail;
        this.introText = introText;
        this.storeText = storeText;
        this.addressText = addressText;
        this.infoText = infoText;
        this.titleText = titleText;
        this.totalPriceText = totalPriceText;
        this.unitPriceText = unitPriceText;
        this.commentText = commentText;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendSecondHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the card comes back detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendSecondHouseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done explicitly below, and
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_second_house_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendSecondHouseBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a failure it names the first
        // missing view.
        int id;
        // The labeled block only scopes the nested checks; a null at any level leaves the block
        // and falls through to the throw.
        missingId:
        {
            // Order matters for the error: if tvHouseInfo is missing, id holds R.id.tvHouseInfo
            // and the title, price, comment and video lookups never run.
            id = R.id.agent_name_layout;
            AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (agentNameLayout != null) {
                id = R.id.agent_avatar;
                CircleImageView agentAvatar = ViewBindings.findChildViewById(rootView, id);
                if (agentAvatar != null) {
                    id = R.id.ivChat;
                    ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
                    if (ivChat != null) {
                        id = R.id.ivHouse;
                        ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
                        if (ivHouse != null) {
                            id = R.id.ivThumbnail;
                            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
                            if (ivThumbnail != null) {
                                id = R.id.tvAgentIntro;
                                TextView tvAgentIntro = ViewBindings.findChildViewById(rootView, id);
                                if (tvAgentIntro != null) {
                                    id = R.id.tvAgentStore;
                                    TextView tvAgentStore = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAgentStore != null) {
                                        id = R.id.tvHouseAddress;
                                        TextView tvHouseAddress = ViewBindings.findChildViewById(rootView, id);
                                        if (tvHouseAddress != null) {
                                            id = R.id.tvHouseInfo;
                                            TextView tvHouseInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (tvHouseInfo != null) {
                                                id = R.id.tvHouseTitle;
                                                TextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (tvHouseTitle != null) {
                                                    id = R.id.tvHouseTotalPrice;
                                                    TextView tvHouseTotalPrice = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvHouseTotalPrice != null) {
                                                        id = R.id.tvHouseUnitPrice;
                                                        TextView tvHouseUnitPrice = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvHouseUnitPrice != null) {
                                                            id = R.id.tvReCommentContent;
                                                            TextView tvReCommentContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvReCommentContent != null) {
                                                                id = R.id.vvHouse;
                                                                CustomVideoView vvHouse = ViewBindings.findChildViewById(rootView, id);
                                                                if (vvHouse != null) {
                                                                    // Reached only when all fourteen lookups succeeded;
                                                                    // the cast needs the root to be a CardView,
                                                                    // otherwise a ClassCastException is thrown instead
                                                                    // of the missing-view error.
                                                                    return new ItemRecommendSecondHouseBinding((CardView) rootView, agentNameLayout, agentAvatar, ivChat, ivHouse, ivThumbnail, tvAgentIntro, tvAgentStore, tvHouseAddress, tvHouseInfo, tvHouseTitle, tvHouseTotalPrice, tvHouseUnitPrice, tvReCommentContent, vvHouse);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception names the missing view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
