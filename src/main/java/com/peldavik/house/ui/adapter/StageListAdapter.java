/*
 * Binds a list of deal progress stages to ListView rows, picking one of three row layouts from
 * each stage's status and rebuilding the stage's sub-step views in code on every bind. getView
 * fills a new or recycled row through a StageViewHolder. The holder also carries a one-time layout
 * listener that keeps the timeline strip as tall as the deal section. Stages with status 1 show
 * their service agent with a tappable phone number, and TelephoneSpan dials it and reports the tap
 * to Umeng through trackEvent. setProgresses replaces the data and refreshes the list.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.NewDeal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交易阶段进度列表，每个阶段下按子步骤构建步骤列表
 */
public class StageListAdapter extends BaseAdapter {

    private static final String TAG = "StageListAdapter";
    private Context context;
    /**
     * Never null after construction. The constructor keeps the caller's list object itself rather
     * than a copy, so setProgresses clears and refills that same list.
     */
    private List<NewDeal.SpeedProgress> progresses;

    public StageListAdapter(Context context, List<NewDeal.SpeedProgress> progresses) {
        this.context = context;
        if (progresses != null) {
            this.progresses = progresses;
        } else {
            this.progresses = new ArrayList<>();
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the range of values getItemViewType returns. Statuses are expected to be 0, 1
        // or 2, the only cases inflateItemView handles.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        NewDeal.SpeedProgress item = getItem(position);
        return item.getStatus();
    }

    @Override
    public NewDeal.SpeedProgress getItem(int position) {
        return progresses.get(position);
    }

    @Override
    public int getCount() {
        return progresses.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StageViewHolder holder;
        // A new row is inflated for this position's status. Its child views are looked up once and
        // cached in the holder stored as the view's tag.
        if (convertView == null) {
            holder = new StageViewHolder();
            convertView = inflateItemView(position);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.stage_status);
            holder.stageName = (TextView) convertView.findViewById(R.id.stage_name);
            holder.completeTime = (TextView) convertView.findViewById(R.id.complete_time);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.detail_layout);
            holder.stepLayout = (LinearLayout) convertView.findViewById(R.id.step_layout);
            holder.serviceAgentText = (TextView) convertView.findViewById(R.id.service_agent);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.icon_arrow);
            holder.remarksText = (TextView) convertView.findViewById(R.id.remarks);
            holder.remarksLayout = (LinearLayout) convertView.findViewById(R.id.remarks_layout);
            holder.timeLine = convertView.findViewById(R.id.time_line);
            holder.dealLayout = (LinearLayout) convertView.findViewById(R.id.ll_deal);
            convertView.setTag(holder);
        } else {
            holder = (StageViewHolder) convertView.getTag();
            // A recycled row still shows the previous stage's state, so every part this bind may
            // change is reset first. Without clearing stepLayout, the new steps would be appended
            // after the old ones.
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.serviceAgentText.setVisibility(View.GONE);
            holder.stepLayout.removeAllViewsInLayout();
            holder.remarksLayout.setVisibility(View.GONE);
            holder.arrowIcon.setSelected(false);
            holder.completeTime.setVisibility(View.VISIBLE);
        }
        NewDeal.SpeedProgress progress = progresses.get(position);

        //服务经纪人
        if (progress.getStatus() == 1) {
            final HouseAgent serviceAgent = progress.getServiceAgent();
            if (serviceAgent != null) {
                String format = context.getResources().getString(R.string.service_agent_hint);
                String telephone = serviceAgent.getTelephone();
                String text = String.format(format, serviceAgent.getName(), telephone);
                // The phone number is located inside the formatted hint so that only its
                // characters get the span. For example, if the number starts at offset 10 and has
                // 11 digits, the span covers offsets 10 to 21.
                int index = text.indexOf(telephone);
                //手机号可点击
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new TelephoneSpan(telephone, progress), index, index + telephone.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.serviceAgentText.setText(spannableString);
                // A TextView without a movement method does not route touches to its spans. This
                // listener maps the touch point to a character offset itself and fires the span
                // found at that offset.
                holder.serviceAgentText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        TextView widget = (TextView) v;
                        CharSequence text = widget.getText();
                        Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);

                        int action = event.getAction();

                        if (action == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            // Converts the touch from view coordinates to text-layout coordinates.
                            // The padding is subtracted and the current scroll is added before the
                            // Layout is asked for the line and the character offset.
                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();

                            x += widget.getScrollX();
                            y += widget.getScrollY();

                            Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                            // A DOWN or UP over the span is consumed, so the tap is not also
                            // handled as a row tap. The span's onClick runs only on UP. Touches
                            // outside the span return false and fall through to normal handling.
                            if (link.length != 0) {
                                if (action == MotionEvent.ACTION_UP) {
                                    link[0].onClick(widget);
                                }

                                return true;
                            }
                        }
                        return false;
                    }
                });
                holder.serviceAgentText.setVisibility(View.VISIBLE);
            }
        } else if (progress.getStatus() == 2) {
            if (!TextUtils.isEmpty(progress.getCreate_time())) {
            }
        }
        holder.completeTime.setText(progress.getCreate_time());

        //阶段名称
        String stageTitle = progress.getTitle();
        holder.stageName.setText(stageTitle);


        // getChildlist must return a list here. An empty list just leaves stepLayout empty.
        List<NewDeal.SpeedProgress> childlist = progress.getChildlist();
        int childCount = childlist.size();

        //步骤列表
        int offsetLeft = DensityUtil.dp2px(context, 30);
        int marginHorizontal = DensityUtil.dp2px(context, 10);
        int topOffset = DensityUtil.dp2px(context, 7);
        int bottomOffset = DensityUtil.dp2px(context, 7);

        int padddingAll1 = DensityUtil.dp2px(context, 7);
        int padddingAll3 = DensityUtil.dp2px(context, 3);

        for (int j = 0; j < childCount; j++) {
            NewDeal.SpeedProgress child = childlist.get(j);
            LinearLayout stepItemLayout = new LinearLayout(context);
            stepItemLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout stepTitleLayout = new LinearLayout(context);
            stepTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
            stepTitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            //图标
            ImageView iconCircle = new ImageView(context);
            //添加图片
            int stepResId = R.drawable.step_circle;
            // Steps of a status-0 stage use step_circle; steps of any other status use
            // new_step_circle.
            if (getItemViewType(position) != 0) {
                stepResId = R.drawable.new_step_circle;
            }
            // This is true exactly when childCount is greater than 1. With a single step, j is 0
            // and childCount is 1, so both halves are false and only then does the else branch
            // run.
            if ((j != 0 && j != childCount - 1) || (childCount != 1)) {
                // The first and last steps get a centred wrap-content icon. Middle steps get a
                // MATCH_PARENT height, so the icon stretches to the height of the title row.
                if (j == 0) {
                    LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    iconLayoutParam.gravity = Gravity.CENTER;
                    iconLayoutParam.leftMargin = offsetLeft;
                    iconCircle.setLayoutParams(iconLayoutParam);
                } else if (j != childCount - 1) {
                    //每个条目块
                    LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    iconCircle.setLayoutParams(iconLayoutParam);
                    // Setting the margin after setLayoutParams still takes effect, because the
                    // view holds this same params object and has not been laid out yet.
                    iconLayoutParam.leftMargin = offsetLeft;
                } else {
                    LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    iconLayoutParam.gravity = Gravity.CENTER;
                    iconLayoutParam.leftMargin = offsetLeft;
                    iconCircle.setLayoutParams(iconLayoutParam);
                }
                iconCircle.setImageResource(stepResId);
            } else {
                LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iconLayoutParam.gravity = Gravity.CENTER;
                iconLayoutParam.leftMargin = offsetLeft;
                iconCircle.setLayoutParams(iconLayoutParam);
                iconCircle.setImageResource(stepResId);
            }

            stepTitleLayout.addView(iconCircle);

            TextView stepTitle = new FontTextView(context);
            LinearLayout.LayoutParams subTitleLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            subTitleLayoutParam.gravity = Gravity.CENTER_VERTICAL;
            subTitleLayoutParam.leftMargin = marginHorizontal;
            subTitleLayoutParam.topMargin = topOffset;
            subTitleLayoutParam.bottomMargin = bottomOffset;
            stepTitle.setLayoutParams(subTitleLayoutParam);
            String subTitle = child.getTitle();
            stepTitle.setText(subTitle);
            stepTitle.setTextSize(13);
            // Step titles of status-0 stages are grey (#999999); those of every other status are
            // dark (#222222).
            stepTitle.setTextColor(progress.getStatus() == 0 ? Color.parseColor("#999999") : Color.parseColor("#222222"));
            stepTitleLayout.addView(stepTitle);

            stepItemLayout.addView(stepTitleLayout);

            child.getExtend_data();
            String result = "";
            // A follow-up row is added only when the step has at least one follow record. A null
            // list counts as none.
            List<NewDeal.Follows> followsList = child.getFollows();
            if (StringUtils.isNotEmpty(result) || (followsList != null && followsList.size() > 0)) {
                //关注结果
                LinearLayout stepFollowLayout = new LinearLayout(context);
                stepFollowLayout.setOrientation(LinearLayout.HORIZONTAL);
                ImageView lineView = new ImageView(context);

                //添加图片
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lineParams.leftMargin = offsetLeft;
                lineView.setLayoutParams(lineParams);
                lineView.setImageResource(R.drawable.step_line);
                lineView.setScaleType(ImageView.ScaleType.FIT_XY);
                stepFollowLayout.addView(lineView);


                TextView stepFollow = new FontTextView(context);
                LinearLayout.LayoutParams followLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                followLayoutParam.gravity = Gravity.CENTER_VERTICAL;
                followLayoutParam.leftMargin = marginHorizontal;
                stepFollow.setLayoutParams(followLayoutParam);
                stepFollow.setTextSize(10);
                stepFollow.setBackgroundColor(Color.parseColor("#f2f2f2"));
                // The text on its grey background gets 7dp of padding on the left, 3dp on the top
                // and bottom, and 10dp on the right.
                stepFollow.setPadding(padddingAll1, padddingAll3, marginHorizontal, padddingAll3);
                if (StringUtils.isNotEmpty(result)) {
                    stepFollow.setText("");
                    stepFollow.setTextColor(Color.parseColor("#999999"));
                } else {
                    // Only the last entry in followsList is shown. Its result text is red
                    // (#EF6F7C) when it has no notice and grey when a notice is present.
                    NewDeal.Follows latestFollow = followsList.get(followsList.size() - 1);
                    stepFollow.setText(latestFollow.getResult());
                    stepFollow.setTextColor(TextUtils.isEmpty(latestFollow.getNotice()) ? Color.parseColor("#EF6F7C") : Color
                            .parseColor("#999999"));
                }
                stepFollowLayout.addView(stepFollow);
                stepItemLayout.addView(stepFollowLayout);
            }

            holder.stepLayout.addView(stepItemLayout);
        }


        //备注
        progress.getExtend_data();
        String remarks = "";
        if (StringUtils.isNotEmpty(remarks) && progress.getStatus() != 2) {
            holder.remarksLayout.setVisibility(View.VISIBLE);
            holder.remarksText.setText("");
        }

        final StageViewHolder finalHolder = holder;
        // Each row view registers its global layout listener once, guarded by the holder flag.
        // Recycled views keep the listeners added earlier, so adding one on every bind would pile
        // them up. The lambda captures this row's own holder, which stays with the view across
        // rebinds.
        if (!holder.layoutListenerAdded) {
            holder.layoutListenerAdded = true;
            holder.dealLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                syncTimelineHeight(finalHolder);
            });
        }

        holder.detailLayout.setVisibility(View.VISIBLE);
        holder.arrowIcon.setVisibility(View.INVISIBLE);
        // A fresh listener is set on every bind, so a tap acts on the holder and stage now bound
        // to this recycled row.
        convertView.setOnClickListener(new ToggleDetailListener(progress, holder));
        return convertView;
    }

    private void callPhone(String phoneNum) {
        // An empty number is ignored; any other number is passed to PhoneCallHelper together with
        // the adapter's context.
        if (StringUtils.isEmpty(phoneNum)) {
            return;
        }
        PhoneCallHelper.INSTANCE.callPhone(context, phoneNum);
    }

    /**
     * 按条目类型添加条目视图
     *
     * @param position
     */
    private View inflateItemView(int position) {
        View itemView = null;
        switch (getItemViewType(position)) {
            case 0:
                itemView = View.inflate(context, R.layout.item_stage_not_start_list, null);
                break;
            case 1:
                itemView = View.inflate(context, R.layout.item_stage_started_list, null);
                break;
            case 2:
                itemView = View.inflate(context, R.layout.item_stage_list, null);
                break;
        }
        return itemView;
    }

    /**
     * Caches one row's child views so that rebinding skips findViewById. layoutListenerAdded
     * records whether the timeline layout listener is already attached to this row's view tree.
     */
    private class StageViewHolder {
        ImageView statusIcon;
        TextView stageName;
        TextView serviceAgentText;
        ImageView arrowIcon;
        LinearLayout stepLayout;
        TextView remarksText;
        LinearLayout remarksLayout;
        TextView completeTime;
        LinearLayout detailLayout;
        LinearLayout dealLayout;
        View timeLine;
        boolean layoutListenerAdded;
    }

    /**
     * Copies the deal section's current height to the timeline view. The equality check matters:
     * setLayoutParams requests a new layout, which fires the global layout listener again. Without
     * the early return the listener would keep re-triggering itself; once the heights match, it
     * stops.
     */
    private static void syncTimelineHeight(StageViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.timeLine.getLayoutParams();
        int height = holder.dealLayout.getHeight();
        if (layoutParams.height == height) {
            return;
        }
        layoutParams.height = height;
        holder.timeLine.setLayoutParams(layoutParams);
    }

    /**
     * Marks the phone number inside the agent text. A tap dials the number and logs a phone-click
     * event tagged with the stage title.
     */
    private class TelephoneSpan extends ClickableSpan {
        private String phone;
        private NewDeal.SpeedProgress progress;

        public TelephoneSpan(String ph, NewDeal.SpeedProgress progress) {
            phone = ph;
            this.progress = progress;
        }

        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            callPhone(phone);
            trackEvent("电话点击", this.progress.getTitle());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base ClickableSpan link styling is applied first, then only its colour is
            // replaced with theme_red, so the rest of that styling stays.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.theme_red));
        }
    }

    private class ToggleDetailListener implements View.OnClickListener {

        private NewDeal.SpeedProgress progress;
        private StageViewHolder holder;

        public ToggleDetailListener(NewDeal.SpeedProgress progress, StageViewHolder holder) {
            this.progress = progress;
            this.holder = holder;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Flips the arrow's selected state on every tap of the row, so the arrow alternates
            // between its two states. The detail section is set visible either way.
            if (holder.arrowIcon.isSelected()) {
                holder.arrowIcon.setSelected(false);
            } else {
                holder.arrowIcon.setSelected(true);
            }
            holder.detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the Umeng event "order_info" with one attribute. Its key is the event name and its
     * value is the given text, e.g. key 电话点击 with the stage title as the value.
     */
    private void trackEvent(String eventName, String position) {
        HashMap<String, String> map = new HashMap<>();
        map.put(eventName, position);
        MobclickAgent.onEvent(context, "order_info", map);
    }

    /**
     * Refills the adapter's list in place, then calls notifyDataSetChanged so the ListView rebinds
     * its rows. A null argument leaves the list empty.
     */
    public void setProgresses(List<NewDeal.SpeedProgress> newProgresses) {
        progresses.clear();
        if (newProgresses != null) {
            progresses.addAll(newProgresses);
        }
        notifyDataSetChanged();
    }
}
