/*
 * Lays out a RecyclerView of house agents as a header row, one row per agent and a trailing
 * load-more footer. The host supplies the header view, the agent list, an optional display limit
 * and an OnAgentClickListener. getItemCount and getItemViewType derive the row layout from that
 * state, and onBindViewHolder dispatches on the type. The footer shows a spinner until
 * setLoadFinished is called, then shows a finish layout that can offer a 查看更多 link. Tapping it
 * while logged in lifts the limit, switches the footer back to loading and notifies the listener;
 * logged-out users are sent to login instead.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.LoadState;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.utils.ViewAnimUtils;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.List;

public class AgentDisplayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_HEADER = 3;

    /**
     * Agent rows read from this list at index position - 1, because position 0 is the header.
     */
    private List<HouseAgent> agents;

    private View headerView;
    private View footerView;

    /**
     * Set true when the footer is bound in its loading state and false whenever an agent row is
     * bound; exposed through isLoading.
     */
    private boolean loading = false;

    private LoadState loadState;

    private Context context;
    private FontTextView[] titleViews;
    private OnAgentClickListener listener;
    /**
     * Maximum number of agent rows shown; -1 means no limit.
     */
    private int extraCount = -1;
    /**
     * Once true, the finish footer no longer gets its 查看更多 text and click handler.
     */
    private boolean moreEnabled = false;

    public AgentDisplayListAdapter(Context context) {
        this.context = context;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public int getItemCount() {
        // Two extra positions hold the header and the footer. With extraCount 3 and 10 agents the
        // count is min(3, 10) + 2 = 5: the header, three agents and the footer.
        if(extraCount == -1){
            return  agents.size() + 2;
        } else {
            return Math.min(extraCount, agents.size()) + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header. The last position uses TYPE_ITEM and binds the footer, and
        // every position in between uses TYPE_FOOTER and binds an agent row. onCreateViewHolder
        // and onBindViewHolder follow the same mapping.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    public View getHeaderView() {
        return headerView;
    }


    public boolean isLoading() {
        return loading;
    }

    /**
     * The footer leaves its spinner state only after this call, because bindFooter checks
     * loadState.
     */
    public void setLoadFinished() {
        loadState = LoadState.LOAD_FINISH;
        notifyDataSetChanged();
    }

    public void reset() {
    }

    public void setAgents(List<HouseAgent> agents) {
        this.agents = agents;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            bindAgentItem((AgentViewHolder) holder, position);
        } else if(getItemViewType(position) == TYPE_ITEM) {
            bindFooter((FooterViewHolder) holder, position);
        } else if(getItemViewType(position) == TYPE_HEADER){
            bindBanner((BannerViewHolder)holder);
        }
    }

    private void bindFooter(FooterViewHolder holder, int position) {
        // Any state other than LOAD_FINISH, including the initial null, shows the spinner.
        if (loadState == LoadState.LOAD_FINISH) {
            holder.loadingLayout.setVisibility(View.GONE);
            holder.finishLayout.setVisibility(View.VISIBLE);
            if(!moreEnabled){
                FontTextView textView = (FontTextView)holder.finishLayout.findViewById(R.id.index_app_desc);
                textView.setText("查看更多");
                textView.setOnClickListener((v) -> {
                    onMoreClick(textView, v);
                });
            }
        } else {
            holder.loadingLayout.setVisibility(View.VISIBLE);
            holder.finishLayout.setVisibility(View.GONE);
            ViewAnimUtils.rotateForever(holder.loadingIcon);
            holder.footerText.setText("加载中");
            loading = true;
        }
    }

    //查看更多
    private void onMoreClick(FontTextView textView, View v) {
        // Logged-out users go to login with no change to the list state. Otherwise the limit is
        // cleared so all agents show, and moreEnabled stops the link from being reattached.
        // LOAD_REFRESH puts the footer back into its spinner until the host calls setLoadFinished
        // again.
        if (!SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, OneKeyLoginActivity.class);
            context.startActivity(intent);
        } else {
            setExtraCount(-1);
            moreEnabled = true;
            loadState = LoadState.LOAD_REFRESH;
            notifyDataSetChanged();
            textView.setText("买房要省钱 就找示例网");
            listener.onMoreClick();
        }
    }

    private void bindAgentItem(final AgentViewHolder itemHolder,final int position) {
        final HouseAgent agent = agents.get(position-1);
        Glide.with(context).load(agent.getPhoto()).into(itemHolder.agentImage);
        itemHolder.agentNameLayout.setAgentName(agent.getName());
        itemHolder.agentNameLayout.setBrandName(agent.getBrand_name());
        itemHolder.agentNameLayout.setIconLicenceVisible(agent.getHas_business_licence());

        itemHolder.workAgeText.setText(agent.getExperience()+"年");
        itemHolder.approveText.setText(agent.getSatisfaction());
        //学霸头衔
        itemHolder.agentNameLayout.setAgentTitleVisible(agent.getScholar() == 1 ? View.VISIBLE : View.GONE);
        bindHonorIcon(itemHolder, agent.getHonor());
        CenterInfo centerInfo = CityDataManager.getInstance().getCenterInfo(agent.getCenter_id());
        if(centerInfo != null){
            StringBuilder stringBuilder = new StringBuilder();
            // District names are joined with commas and followed by the center name, so districts
            // A and B with center C give "A,B/C". When no center info is found the area text is
            // cleared, and the districts are not shown either.
            List<String> districts = agent.getDistrict_ids();
            for(int k=0;k<districts.size(); k++){
                stringBuilder.append(districts.get(k));
                if(k < districts.size() -1){
                    stringBuilder.append(",");
                }
            }
            itemHolder.agentArea.setText(stringBuilder.toString()+"/" + centerInfo.getName());
        } else {
            itemHolder.agentArea.setText("");
        }
        // The listener receives the adapter position, which is one more than the agent's index in
        // the list passed with it.
        itemHolder.itemView.setOnClickListener((v) -> onItemClick(position, v));
        loading = false;
    }

    private void onItemClick(int position, View v) {
        if(listener != null){
            listener.onAgentClick(agents, position);
        }
    }

    /**
     * Code 1 has its own tag drawable, and codes 2-3, 4-5 and 8-9 each share one. Any other code
     * hides the tag with INVISIBLE, so the row keeps the tag's space. Visibility is reset to
     * VISIBLE first because a recycled row may have been hidden earlier.
     */
    private void bindHonorIcon(AgentViewHolder view, int honorCode){
        view.agentTag.setVisibility(View.VISIBLE);
        //显示标签
        switch(honorCode){
            case 1:
                Glide.with(context).load(R.drawable.ex_logo).into(view.agentTag);
                break;
            case 2:
            case 3:
                Glide.with(context).load(R.drawable.look_logo).into(view.agentTag);
                break;
            case 4:
            case 5:
                Glide.with(context).load(R.drawable.camera_logo).into(view.agentTag);
                break;
            case 8:
            case 9:
                Glide.with(context).load(R.drawable.business_logo).into(view.agentTag);
                break;
            default:
                view.agentTag.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_agent_display_list, parent, false);
            return new AgentViewHolder(view);
        } else if(viewType == TYPE_ITEM) {
            // A new footer layout is inflated for each footer holder, and it replaces any view
            // given to setFooterView.
            footerView = LayoutInflater.from(context).inflate(R.layout.load_more_default_footer, parent,false);
            return new FooterViewHolder(footerView);
        } else if (viewType == TYPE_HEADER && this.headerView != null) {
            // The header row reuses the view passed to setHeaderView rather than inflating one.
            return createBannerHolder(this.headerView);
        }
        return null;
    }

    private RecyclerView.ViewHolder createBannerHolder(View headerView) {
        return new BannerViewHolder(headerView);
    }

    private void bindBanner(BannerViewHolder holder) {

    }

    public void setListener(OnAgentClickListener listener) {
        this.listener = listener;
    }

    public void setMoreEnabled(boolean moreEnabled) {
        this.moreEnabled = moreEnabled;
    }

    /**
     * Callbacks for agent taps, loading more and the 查看更多 link. onAgentClick gets the whole list
     * plus the adapter position.
     */
    public interface OnAgentClickListener{
        void onAgentClick(List<HouseAgent> agents, int position);
        void onLoadMore();
        void onMoreClick();
    }

    class AgentViewHolder extends RecyclerView.ViewHolder{
        ImageView agentImage;
        AgentNameLayout agentNameLayout;
        FontTextView workAgeText;
        FontTextView approveText;
        ImageView agentTag;
        TextView agentArea;

        public AgentViewHolder(View itemView) {
            super(itemView);
            approveText = (FontTextView)itemView.findViewById(R.id.approve);
            agentArea = (TextView)itemView.findViewById(R.id.agent_area);
            agentImage = (ImageView)itemView.findViewById(R.id.agent_image);
            agentNameLayout = (AgentNameLayout)itemView.findViewById(R.id.agent_name_container);
            workAgeText = (FontTextView)itemView.findViewById(R.id.agnet_work_age);
            agentTag = (ImageView)itemView.findViewById(R.id.agent_tag);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{

        LinearLayout loadingLayout;
        RelativeLayout finishLayout;
        ImageView loadingIcon;
        FontTextView footerText;

        public FooterViewHolder(View itemView){
            super(itemView);
            loadingLayout = (LinearLayout)itemView.findViewById(R.id.loading_layout);
            loadingIcon = (ImageView)itemView.findViewById(R.id.icon_loading);
            footerText = (FontTextView) itemView.findViewById(R.id.load_more_default_footer_text_view);
            finishLayout = (RelativeLayout)itemView.findViewById(R.id.finish_layout);
        }
    }


    class BannerViewHolder extends RecyclerView.ViewHolder{
        ViewPager bannerPager;
        LinearLayout pointLayout;

        public BannerViewHolder(View itemView){
            super(itemView);
            bannerPager = (ViewPager)itemView.findViewById(R.id.viewpager);
            pointLayout = (LinearLayout)itemView.findViewById(R.id.point_layout);
        }
    }
}
