/*
 * Binds a list of deal stages to expandable list rows, each showing the stage name, its steps as a
 * drawn timeline, and extra lines that depend on the stage status. Each row's layout comes from
 * the stage status, which doubles as the view type, so recycled views only ever get a stage with
 * the same status. getView builds or resets a row through StageViewHolder, rebuilds the step
 * views, then applies the expanded state from the shared id list. StageClickListener toggles that
 * state, and PhoneClickableSpan places a call from the agent line and logs an analytics event.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.data.model.DealStage;
import com.peldavik.house.data.model.DealStep;
import com.peldavik.house.data.model.HouseAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter over a stage list whose row expansion state lives in the id list passed to the
 * constructor, not in the views.
 */
public class StageListAdapter2 extends BaseAdapter {

    private static final String TAG = "StageListAdapter";
    private Context context;
    private List<DealStage> stages;
    /**
     * Ids of expanded stages; when the caller passes a list, the adapter keeps that same instance,
     * so clicks here change the caller's list too.
     */
    private List<String> expandedIds;

    /**
     * Null arguments are swapped for empty lists so later code never has to check for null.
     */
    public StageListAdapter2(Context context, List<DealStage> stages, List<String> expandedIds){
        this.context = context;
        if(stages != null){
            this.stages = stages;
        }else{
            this.stages = new ArrayList<>();
        }
        if(expandedIds != null){
            this.expandedIds = expandedIds;
        }else {
            this.expandedIds = new ArrayList<>();
        }
    }

    @Override
    public DealStage getItem(int position) {
        return stages.get(position);
    }

    @Override
    public int getCount() {
        return stages.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types, one for each status value 0, 1 and 2 that createItemView can inflate.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The status is the view type, so the list recycles a row only into another stage with the
        // same status and therefore the same layout.
        return getItem(position).getStatus();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        StageViewHolder holder;
        if (convertView == null) {
            // A fresh row is inflated from the layout chosen by this position's status and its
            // child views are cached in a holder stored as the view tag.
            view = createItemView(position);
            holder = new StageViewHolder();
            holder.statusIcon = (ImageView) view.findViewById(R.id.stage_status);
            holder.nameText = (TextView) view.findViewById(R.id.stage_name);
            holder.completeTimeText = (TextView) view.findViewById(R.id.complete_time);
            holder.detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
            holder.stepLayout = (LinearLayout) view.findViewById(R.id.step_layout);
            holder.agentText = (TextView) view.findViewById(R.id.service_agent);
            holder.arrowIcon = (ImageView) view.findViewById(R.id.icon_arrow);
            holder.remarksText = (TextView) view.findViewById(R.id.remarks);
            holder.remarksLayout = (LinearLayout) view.findViewById(R.id.remarks_layout);
            holder.timeLine = view.findViewById(R.id.time_line);
            holder.dealLayout = (LinearLayout) view.findViewById(R.id.ll_deal);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (StageViewHolder) view.getTag();
            // A recycled row still shows the last stage bound to it, so every optional part is
            // hidden again and the old step views are dropped before the new data is applied.
            holder.detailLayout.setVisibility(View.GONE);
            holder.agentText.setVisibility(View.GONE);
            holder.stepLayout.removeAllViewsInLayout();
            holder.remarksLayout.setVisibility(View.GONE);
            holder.arrowIcon.setSelected(false);
            holder.completeTimeText.setVisibility(View.INVISIBLE);
        }

        final DealStage stage = stages.get(position);

        // Status 1 shows the service agent line with a tappable phone number, and status 2 shows
        // the completion time; status 0 shows neither.
        if(stage.getStatus() == 1){
            final HouseAgent agent = stage.getServiceAgent();
            if(agent != null){
                String hintText = context.getResources().getString(R.string.service_agent_hint);
                String phone = agent.getTelephone();
                // The string resource is a format pattern filled with the agent name and phone;
                // the span covers the first place the phone text appears in the result, so a name
                // holding the same digits would move it.
                String serviceAgent = String.format(hintText, agent.getName(), phone);
                int phoneIndex = serviceAgent.indexOf(phone);
                SpannableString spanString = new SpannableString(serviceAgent);
                spanString.setSpan(new PhoneClickableSpan(phone, stage),phoneIndex, phoneIndex + phone.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.agentText.setText(spanString);
                // Plain TextView taps do not reach ClickableSpans, so this listener maps the touch
                // point to a character offset and fires the span itself.
                holder.agentText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        boolean ret = false;
                        TextView textView = (TextView) v;
                        CharSequence text = textView.getText();
                        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                        // Both DOWN and UP over the span return true; claiming DOWN is what makes
                        // the view receive the matching UP, and only UP triggers the click.
                        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            // Touch coordinates are relative to the view, so padding is taken off
                            // and scroll added to turn them into layout coordinates before the
                            // line and offset lookup.
                            x -= textView.getTotalPaddingLeft();
                            y -= textView.getTotalPaddingTop();

                            x += textView.getScrollX();
                            y += textView.getScrollY();

                            Layout layout = textView.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                            if (link.length != 0) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    link[0].onClick(textView);
                                }
                                ret = true;
                            }
                        }
                        return ret;
                    }
                });
                holder.agentText.setVisibility(View.VISIBLE);
            }
        }else if(stage.getStatus() == 2) {
            long done = stage.getDoneTime();
            // A done time of zero or less is treated as unset, so the time stays hidden as the
            // reset left it.
            if (done > 0) {
                String time = TimeUtils.formatDate(done);
                // The formatted date is followed by a fixed suffix and shown only when there is a
                // done time.
                holder.completeTimeText.setText(time + "完成");
                holder.completeTimeText.setVisibility(View.VISIBLE);
            }
        }

        String stageName = stage.getName();
        holder.nameText.setText(stageName);

        List<DealStep> steps = stage.getSteps();
        int stepSize = steps.size();
        LinearLayout stepItem;
        LinearLayout timeLayout;
        TextView timeText;
        ImageView timeIcon;
        TextView titleText;
        // Sizes are given in dp and turned into pixels for the current screen: 30 dp from the row
        // start to the icon, 10 dp between icon and text, and 7 dp above and below titles.
        int MARGIN_START = DensityUtil.dp2px(context, 30);
        int MARGIN_END = DensityUtil.dp2px(context, 10);
        int margin_top = DensityUtil.dp2px(context, 7);
        int margin_bottom = DensityUtil.dp2px(context, 7);
        int padding_start = DensityUtil.dp2px(context, 7);
        int padding_end = DensityUtil.dp2px(context, 3);
        // Each step becomes a vertical block: a row with a circle icon and the title, plus a
        // second row with a line image and a label when the step has a remark or progress.
        for(int i=0; i < stepSize; i++){
            DealStep step = steps.get(i);
            stepItem = new LinearLayout(context);
            stepItem.setOrientation(LinearLayout.VERTICAL);
            timeLayout = new LinearLayout(context);
            timeLayout.setOrientation(LinearLayout.HORIZONTAL);
            timeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            timeIcon = new ImageView(context);
            int iconResourceId;
            // View type 0 uses step_circle and the other two types use new_step_circle.
            if(getItemViewType(position) == 0){
                iconResourceId = R.drawable.step_circle;
            } else {
                iconResourceId = R.drawable.new_step_circle;
            }
            // With one step, i is 0 and this branch runs; for three steps, i=0 takes the first
            // branch, i=1 the middle one and i=2 the last. The single, first and last branches set
            // the same centred, wrap-height params; only the middle one fills the row height and
            // has no gravity.
            if((i == 0 || i == stepSize -1) && stepSize == 1){
                LinearLayout.LayoutParams singleIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                singleIconParams.gravity = Gravity.CENTER;
                singleIconParams.leftMargin = MARGIN_START;
                timeIcon.setLayoutParams(singleIconParams);
                timeIcon.setImageResource(iconResourceId);
            }else if(i == 0){
                LinearLayout.LayoutParams firstIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                firstIconParams.gravity = Gravity.CENTER;
                firstIconParams.leftMargin = MARGIN_START;
                timeIcon.setLayoutParams(firstIconParams);
                timeIcon.setImageResource(iconResourceId);
            }else if(i == stepSize - 1){
                LinearLayout.LayoutParams lastIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lastIconParams.gravity = Gravity.CENTER;
                lastIconParams.leftMargin = MARGIN_START;
                timeIcon.setLayoutParams(lastIconParams);
                timeIcon.setImageResource(iconResourceId);
            }else{
                LinearLayout.LayoutParams middleIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                timeIcon.setLayoutParams(middleIconParams);
                // The margin is set after the params are attached, and it still applies because
                // the icon holds this same params object.
                middleIconParams.leftMargin = MARGIN_START;
                timeIcon.setImageResource(iconResourceId);
            }

            timeLayout.addView(timeIcon);

            titleText = new FontTextView(context);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            textParams.leftMargin = MARGIN_END;
            textParams.topMargin = margin_top;
            textParams.bottomMargin = margin_bottom;
            titleText.setLayoutParams(textParams);
            titleText.setText(step.getTitle());
            titleText.setTextSize(13);
            // Step titles are grey for status 0 and dark for the other statuses.
            if(stage.getStatus() == 0){
                titleText.setTextColor(Color.parseColor("#999999"));
            }else{
                titleText.setTextColor(Color.parseColor("#222222"));
            }

            timeLayout.addView(titleText);
            stepItem.addView(timeLayout);

            String remark = step.getRemarks();
            List<DealStep.StepProgress> progressList = step.getProgress();
            // The second row appears only if the step has a non-empty remark or at least one
            // progress entry.
            if (StringUtils.isNotEmpty(remark) || (progressList != null && progressList.size() > 0)) {
                timeLayout = new LinearLayout(context);
                timeLayout.setOrientation(LinearLayout.HORIZONTAL);
                timeIcon = new ImageView(context);
                // The line image fills the row height and FIT_XY stretches it, so the timeline
                // runs along the whole label.
                LinearLayout.LayoutParams timelineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                timelineParams.leftMargin = MARGIN_START;
                timeIcon.setLayoutParams(timelineParams);
                timeIcon.setImageResource(R.drawable.step_line);
                timeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                timeLayout.addView(timeIcon);

                timeText = new FontTextView(context);
                LinearLayout.LayoutParams timeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                timeTextParams.gravity = Gravity.CENTER_VERTICAL;
                timeTextParams.leftMargin = MARGIN_END;
                timeText.setLayoutParams(timeTextParams);
                timeText.setTextSize(10);
                timeText.setBackgroundColor(Color.parseColor("#f2f2f2"));
                // Padding is 7 dp left, 3 dp top and bottom, and 10 dp right.
                timeText.setPadding(padding_start, padding_end, MARGIN_END, padding_end);

                int color;
                // A remark takes precedence and is always grey; otherwise the first progress
                // entry's title is shown, in red when it is flagged as a warning.
                if (StringUtils.isNotEmpty(remark)) {
                    timeText.setText(remark);
                    color = Color.parseColor("#999999");
                } else {
                    DealStep.StepProgress p = progressList.get(0);
                    timeText.setText(p.getTitle());
                    if (p.isWarning()) {
                        color = Color.parseColor("#EF6F7C");
                    } else {
                        color = Color.parseColor("#999999");
                    }
                }
                timeText.setTextColor(color);
                timeLayout.addView(timeText);
                stepItem.addView(timeLayout);
            }
            holder.stepLayout.addView(stepItem);
        }

        String remark = stage.getRemarks();
        if(StringUtils.isNotEmpty(remark)){
            // A stage remark is shown for status 0 and 1; for status 2 it stays hidden even when
            // set.
            if(stage.getStatus() != 2) {
                holder.remarksLayout.setVisibility(View.VISIBLE);
                holder.remarksText.setText(remark);
            }
        }

        // Expansion is read from the id list on every bind, so a recycled row shows the state of
        // its new stage and not the one it held before.
        if(expandedIds.contains(stage.getId())){
            holder.arrowIcon.setSelected(true);
            holder.detailLayout.setVisibility(View.VISIBLE);
        }else{
            holder.arrowIcon.setSelected(false);
            holder.detailLayout.setVisibility(View.GONE);
        }

        // Stretch the time line to the height of the deal layout once it is laid out; setting
        // the same height again would ask for another layout, and so on without end
        if (holder.timeLineListener == null) {
            holder.timeLineListener = () -> {
                ViewGroup.LayoutParams params = holder.timeLine.getLayoutParams();
                if (params.height == holder.dealLayout.getHeight()) {
                    return;
                }
                params.height = holder.dealLayout.getHeight();
                holder.timeLine.setLayoutParams(params);
            };
            holder.dealLayout.getViewTreeObserver().addOnGlobalLayoutListener(holder.timeLineListener);
        }

        // A new click listener is attached on every bind so it refers to the stage now shown in
        // this row.
        view.setOnClickListener(new StageClickListener(stage, holder));
        return view;
    }

    /**
     * Caches a row's child views, plus the one layout listener registered for that row.
     */
    private static class StageViewHolder {
        ImageView statusIcon;
        TextView nameText;
        TextView completeTimeText;
        LinearLayout detailLayout;
        LinearLayout stepLayout;
        TextView agentText;
        ImageView arrowIcon;
        TextView remarksText;
        LinearLayout remarksLayout;
        View timeLine;
        LinearLayout dealLayout;
        ViewTreeObserver.OnGlobalLayoutListener timeLineListener;
    }

    /**
     * Toggles one row open or closed; the arrow's selected state is the source of truth for the
     * toggle, and the id list is kept in step so the state survives recycling.
     */
    private class StageClickListener implements View.OnClickListener {

        private DealStage stage;
        private StageViewHolder holder;

        public StageClickListener(DealStage stage, StageViewHolder holder){
            this.stage = stage;
            this.holder = holder;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Collapsing removes the stage id and expanding adds it; because the arrow state
            // guards the toggle, the same id is not added twice from the same row.
            if(holder.arrowIcon.isSelected()){
                holder.arrowIcon.setSelected(false);
                holder.detailLayout.setVisibility(View.GONE);
                expandedIds.remove(stage.getId());
            }else{
                holder.arrowIcon.setSelected(true);
                expandedIds.add(stage.getId());
                holder.detailLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Span over the agent's phone number that places a call when tapped and is drawn in the theme
     * red.
     */
    private class PhoneClickableSpan extends ClickableSpan {

        private String phone;
        private DealStage stage;

        public PhoneClickableSpan(String phone, DealStage stage){
            this.phone = phone;
            this.stage = stage;
        }
        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            PhoneCallHelper.INSTANCE.callPhone(context, phone);
            // Records the tap under the stage name, sent through trackEvent.
            trackEvent("电话点击", stage.getName());
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass styles the span as a link, and the colour is then replaced with the
            // theme red.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.theme_red));
        }
    }

    /**
     * Inflates the row layout for the stage's status; a status other than 0, 1 or 2 matches no
     * case and the item stays null.
     */
    private View createItemView(int position){
        View item = null;
        switch (getItemViewType(position)){
            case 1:
                item = View.inflate(context, R.layout.item_stage_started_list, null);
                break;
            case 2:
                item = View.inflate(context, R.layout.item_stage_list, null);
                break;
            case 0:
                item = View.inflate(context, R.layout.item_stage_not_start_list, null);
                break;
        }
        return item;
    }

    /**
     * Copies the given stages into the list the adapter already holds; null leaves it empty, and
     * the list is then redrawn.
     */
    public void setStages(List<DealStage> stages){
        this.stages.clear();
        if(stages != null){
            this.stages.addAll(stages);
        }
        notifyDataSetChanged();
    }

    /**
     * Sends one analytics event under a fixed event id, with a single key and value pair.
     */
    private void trackEvent(String key, String value){
        HashMap<String, String> param = new HashMap<>();
        param.put(key, value);
        MobclickAgent.onEvent(context, "order_info", param);
    }

}
