/*
 * Binds a list of viewing appointments to rows. Each row shows the house, the agent and a status
 * block chosen from the appointment's status and cancel flag. Row buttons lead through
 * confirmation dialogs to ApiClient2 requests, whose results are handled on the main thread:
 * success handlers update the backing items or list and show a toast, and failures show an error
 * toast. Cancelling or deleting an appointment ends in remove(), which tells the OnEmptyListener
 * when the list becomes empty. Ratings for viewed appointments are posted, shown or deleted
 * through comment views, and the result is written into the item at the row's bound position
 * before the list redraws.
 */
package com.peldavik.house.secondhouse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.AgentScore;
import com.peldavik.house.data.model.AgentTag;
import com.peldavik.house.data.model.Appointment;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.repository.AppointmentRepository;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.view.AppointmentCommentView;
import com.peldavik.house.ui.view.PostAppointmentCommentView;
import com.peldavik.house.ui.view.ratingbar.RatingBar;
import com.peldavik.house.utils.FormatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class AppointmentListAdapter extends BaseListAdapter<Appointment> {

    // region Fields
    private final OnEmptyListener listener;
    /**
     * When true, only the row at position 0 shows the step layout; every other row keeps it
     * hidden.
     */
    private final boolean showFirstStep;
    // endregion

    // region Constructor
    public AppointmentListAdapter(Context context, boolean showFirstStep, OnEmptyListener listener) {
        super(context);
        this.listener = listener;
        this.showFirstStep = showFirstStep;
    }
    // endregion

    // region Public Methods
    @Override
    public void remove(Appointment appointment) {
        super.remove(appointment);
        // onEmpty fires only when a removal through this method leaves no items, and a null
        // listener is skipped.
        if (getCount() == 0 && listener != null) {
            listener.onEmpty();
        }
    }
    // endregion

    // region Override Methods
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppointmentViewHolder holder;
        View layout;
        // A new row inflates the layout once and caches every lookup in the holder, stored as the
        // view's tag so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new AppointmentViewHolder();
            layout = View.inflate(context, R.layout.item_appointment_list, null);
            holder.stepLayout = layout.findViewById(R.id.step_layout);
            holder.portrait = (ImageView) layout.findViewById(R.id.agent_portrait);
            holder.agentName = (TextView) layout.findViewById(R.id.agent_name);
            holder.appointmentStatus = (TextView) layout.findViewById(R.id.appointment_status);
            holder.statusName = (TextView) layout.findViewById(R.id.appointment_status_name);
            holder.houseLayout = layout.findViewById(R.id.house_layout);
            holder.agentLayout = layout.findViewById(R.id.agent_layout);
            holder.houseImage = (ImageView) layout.findViewById(R.id.iv_house);
            holder.nameText = (TextView) layout.findViewById(R.id.tv_name);
            holder.priceText = (TextView) layout.findViewById(R.id.tv_price);
            holder.sizeText = (TextView) layout.findViewById(R.id.tv_size);
            holder.typeText = (TextView) layout.findViewById(R.id.tv_type);
            holder.exquisiteText = (TextView) layout.findViewById(R.id.tv_exquisite);
            holder.prospectText = (TextView) layout.findViewById(R.id.tv_prospect);
            holder.entrustText = (TextView) layout.findViewById(R.id.tv_entrust);
            holder.addressText = (TextView) layout.findViewById(R.id.tv_address);
            holder.freeTaxText = (TextView) layout.findViewById(R.id.tv_free_tax);
            holder.soldText = (TextView) layout.findViewById(R.id.had_sale);
            holder.subwayText = (TextView) layout.findViewById(R.id.tv_subway_station);
            holder.hasKeyText = (TextView) layout.findViewById(R.id.tv_has_key);
            holder.timeText = (TextView) layout.findViewById(R.id.time);
            holder.bottomDivider = layout.findViewById(R.id.bottom_divider);
            holder.deleteButton = layout.findViewById(R.id.btn_delete);
            holder.cancelButton = layout.findViewById(R.id.btn_cancel);
            holder.actionTypeText = (TextView) layout.findViewById(R.id.action_type);
            holder.serviceScoreDivider = layout.findViewById(R.id.service_score_divider);
            holder.serviceScoreLayout = layout.findViewById(R.id.service_score_layout);
            holder.scoreRating = (RatingBar) layout.findViewById(R.id.score_rating);
            holder.noServiceScoreText = layout.findViewById(R.id.tv_no_service_score);
            holder.totalCostText = (TextView) layout.findViewById(R.id.total_cost_save);
            holder.costSaveLayout = layout.findViewById(R.id.cost_save_layout);

            layout.setTag(holder);
        } else {
            layout = convertView;
            holder = (AppointmentViewHolder) convertView.getTag();

            // A recycled row still carries the previous item's state. The step layout and the
            // service-score block are only ever made visible later in the bind, so they must be
            // hidden here or they would stay shown on rows that should not have them.
            holder.stepLayout.setVisibility(View.GONE);
            holder.soldText.setVisibility(View.GONE);

            // Placeholders are restored so the previous item's pictures are not shown while Glide
            // loads the new ones.
            holder.portrait.setImageResource(R.drawable.portrait_default);
            holder.houseImage.setImageResource(R.drawable.second_house_default);
            holder.exquisiteText.setVisibility(View.GONE);
            holder.prospectText.setVisibility(View.GONE);
            holder.entrustText.setVisibility(View.GONE);
            holder.freeTaxText.setVisibility(View.GONE);
            holder.subwayText.setVisibility(View.GONE);
            holder.serviceScoreLayout.setVisibility(View.GONE);
            holder.serviceScoreDivider.setVisibility(View.GONE);
        }

        if (position == 0 && showFirstStep) {
            holder.stepLayout.setVisibility(View.VISIBLE);
        }

        final Appointment appointment = getItem(position);
        final BaseHouse house = appointment.getHouse();
        bindHouse(holder, house);

        final HouseAgent agent = appointment.getAgent();
        // With no agent, the name is blanked and both click listeners are cleared, so a recycled
        // row cannot open the previous item's agent.
        if (agent != null) {
            Glide.with(context)
                    .load(agent.getPhoto())
                    .error(R.drawable.portrait_default)
                    .into(holder.portrait);
            holder.agentName.setText(agent.getName());
            // Both the name and the portrait open the detail screen for the agent captured at bind
            // time.
            holder.agentName.setOnClickListener(v -> onAgentNameClick(agent, v));

            holder.portrait.setOnClickListener(v -> onAgentPhotoClick(agent, v));
        } else {
            holder.agentName.setText("");
            holder.agentName.setOnClickListener(null);
            holder.portrait.setOnClickListener(null);
        }

        // Status 0 or 1 is pending: the status text says the viewing time is being confirmed, and
        // only the cancel button is offered.
        if (appointment.getStatus() == 0 || appointment.getStatus() == 1) {
            holder.appointmentStatus.setVisibility(View.VISIBLE);
            holder.appointmentStatus.setText("正在确认看房时间");
            holder.statusName.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);

            // An expect time of 0 shows the "暂无" (none yet) placeholder. Otherwise the seconds
            // value is multiplied by 1000L, which keeps the millisecond product a long, and is
            // formatted together with the expect type.
            if (appointment.getExpectTime() == 0) {
                holder.timeText.setText("预约看房时间：暂无");
            } else {
                holder.timeText.setText("预约看房时间：" + TimeUtils.formatExpectTime(appointment.getExpectTime() * 1000L, appointment.getExpectType()));
            }
        } else if (appointment.getStatus() == 2) {
            holder.appointmentStatus.setVisibility(View.VISIBLE);
            holder.appointmentStatus.setText("预约成功，需要取消请联系房小二");
            holder.statusName.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);
            holder.timeText.setText("看房时间：" + TimeUtils.formatTime(appointment.getReserveTime() * 1000L));
        } else {
            holder.appointmentStatus.setVisibility(View.INVISIBLE);
            holder.statusName.setVisibility(View.VISIBLE);
            holder.statusName.setText("已看过");
            holder.cancelButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
            holder.timeText.setText("看房时间：" + TimeUtils.formatTime(appointment.getReserveTime() * 1000L));
            bindServiceScore(holder, position);
        }

        // The cancel flag is checked after the status branch and overrides its label and buttons.
        // For example, status 1 with isCancel 1 hides cancel and shows delete. The time text and,
        // in the viewed branch, the score block stay as the branch set them.
        if (appointment.getIsCancel() == 1) {
            holder.appointmentStatus.setVisibility(View.INVISIBLE);
            holder.statusName.setVisibility(View.VISIBLE);
            holder.statusName.setText("已取消");
            holder.cancelButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // The listeners are reassigned on every bind, so a recycled row acts on its current
        // appointment and house.
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(appointment, v));
        holder.cancelButton.setOnClickListener(v -> onCancelClick(appointment, v));
        holder.houseLayout.setOnClickListener(v -> onHouseClick(house, v));

        return layout;
    }
    // endregion

    // region Private Methods
    private void cancelAppointment(Appointment appointment) {
        // Results are observed on the main thread because both handlers show toasts, and the
        // success handler also changes adapter items.
        ApiClient2.getInstance().cancelAppointment(appointment.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onCancelSucceeded(appointment, s), new HttpErrorConsumer(error -> onRequestError(error)));
    }

    private void confirmCancel(final Appointment appointment) {
        ConfirmView view = new ConfirmView(context);
        view.showTwoButtons("取消", "确认");
        view.setTitle("确认取消预约看房？");
        // Only the confirm button sends the cancel request; the cancel button leaves the
        // appointment unchanged.
        view.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onCancel() {
                // 什么也不做
            }

            @Override
            public void onConfirm() {
                cancelAppointment(appointment);
            }
        });
        // A Dialog is shown through VdsAgent.showDialog, and anything else through its own show().
        // The same branch is used for every confirm or comment view in this class.
        if ((Object) view instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) view);
        } else {
            view.show();
        }
    }

    private void showAgentDialog(HouseAgent agent) {
        if (agent == null) {
            return;
        }
        VdsAgent.showDialog(new AgentCardDialog(context, agent));
    }

    private void showDeleteConfirm(final Appointment appointment) {
        ConfirmView view = new ConfirmView(context);
        view.setTitle("确认删除?");
        view.showTwoButtons(R.string.cancel, R.string.ok);
        view.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onCancel() {
                // DO NOTHING
            }

            @Override
            public void onConfirm() {
                // Deletion runs only after the user confirms.
                AppointmentListAdapter.this.deleteAppointment(appointment);
            }
        });
        if ((Object) view instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) view);
        } else {
            view.show();
        }
    }

    private void openHouseDetail(BaseHouse house) {
        // A house with a non-zero deleted marker is ignored without feedback. Any non-zero sell
        // status shows the sold toast instead of opening the house, even though bindHouse shows
        // the sold badge only for status 1.
        if (house.getHouse_deleted() != 0L) {
            return;
        }
        if (house.getSell_status() != 0) {
            showHouseSoldToast();
            return;
        }
        Intent intent = new Intent(context, HouseDetailActivity.class);
        // The house id is passed in the "houseId" extra.
        intent.putExtra("houseId", house.getId());
        context.startActivity(intent);
    }

    private void showHouseSoldToast() {
        ToastUtils.showToast(context, context.getString(R.string.icon_error), "该房源已经售出", Toast.LENGTH_SHORT);
    }

    private void onRequestError(HttpError error) {
        ToastUtils.showToast(context, context.getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    private void onCancelAppointmentSucceeded(Appointment appointment) {
        ToastUtils.showToast(context, context.getString(R.string.icon_correct), "取消成功", Toast.LENGTH_SHORT);
        // The local AppointmentRepository entry is keyed by house id, not appointment id, and is
        // dropped before the row is removed. remove() may then fire onEmpty.
        AppointmentRepository.getInstance(context).removeAppointment(appointment.getHouse().getId());
        remove(appointment);
    }

    private void bindHouse(AppointmentViewHolder holder, BaseHouse house) {
        Glide.with(context)
                .load(house.getCover())
                .error(R.drawable.second_house_default)
                .into(holder.houseImage);
        holder.nameText.setText(house.getName());
        // The sold badge shows only for sell status 1; it is set on every bind, so recycled rows
        // are corrected.
        if (house.getSell_status() == 1) {
            holder.soldText.setVisibility(View.VISIBLE);
        } else {
            holder.soldText.setVisibility(View.GONE);
        }

        // When FormatUtils reports a cost advantage, the price gets a 4dp top margin to make room
        // for the savings row; otherwise it gets 20dp and the row is hidden. Both branches set the
        // margin, so a recycled row never keeps the other layout.
        if (FormatUtils.hasCostAdvantage(house.getPrice())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.priceText.getLayoutParams();
            lp.topMargin = DensityUtil.dip2px(context, 4);
            holder.priceText.setLayoutParams(lp);
            holder.costSaveLayout.setVisibility(View.VISIBLE);
            holder.totalCostText.setText(FormatUtils.totalCostDifference(house.getPrice()) + "元");
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.priceText.getLayoutParams();
            lp.topMargin = DensityUtil.dip2px(context, 20);
            holder.priceText.setLayoutParams(lp);
            holder.costSaveLayout.setVisibility(View.GONE);
        }

        // The price is formatted in units of 万 (ten thousand). The layout line reads, for example,
        // 3室2厅1卫 for 3 rooms, 2 halls and 1 washroom.
        holder.priceText.setText(FormatUtils.formatTenThousand(house.getPrice()) + "万");
        holder.typeText.setText(house.getRooms() + "室" + house.getHalls() +
                "厅" + house.getWashrooms() + "卫");
        holder.sizeText.setText(house.getArea() + "㎡");
        // The address joins the district and the business with a space and skips empty parts. For
        // example, district A and business B give "A B", and an empty district with business B
        // gives "B".
        String address = house.getDistrict();
        if (StringUtils.isNotEmpty(address)) {
            address = address + " ";
        } else {
            address = "";
        }
        String business = house.getBusiness();

        if (StringUtils.isNotEmpty(business)) {
            address = address + business;
        }
        holder.addressText.setText(address);

        // Each tag is set visible or gone on every bind. Entrust shows for any positive agent
        // code, free-tax only when sold5years is 2, and the remaining tags only when their value
        // is 1.
        if (house.getIs_exquisite() == 1) {
            holder.exquisiteText.setVisibility(View.VISIBLE);
        } else {
            holder.exquisiteText.setVisibility(View.GONE);
        }
        if (house.getAgent_code() > 0) {
            holder.entrustText.setVisibility(View.VISIBLE);
        } else {
            holder.entrustText.setVisibility(View.GONE);
        }
        if (house.getIs_prospect() == 1) {
            holder.prospectText.setVisibility(View.VISIBLE);
        } else {
            holder.prospectText.setVisibility(View.GONE);
        }
        if (house.getSold5years() == 2) {
            holder.freeTaxText.setVisibility(View.VISIBLE);
        } else {
            holder.freeTaxText.setVisibility(View.GONE);
        }
        if (house.getNear_subway_station() == 1) {
            holder.subwayText.setVisibility(View.VISIBLE);
        } else {
            holder.subwayText.setVisibility(View.GONE);
        }
        if (house.getIs_key() == 1) {
            holder.hasKeyText.setVisibility(View.VISIBLE);
        } else {
            holder.hasKeyText.setVisibility(View.GONE);
        }
    }

    private void bindServiceScore(AppointmentViewHolder holder, final int position) {
        // This is reached only from the viewed branch of getView, whose recycle path hides these
        // views again.
        holder.serviceScoreDivider.setVisibility(View.VISIBLE);
        holder.serviceScoreLayout.setVisibility(View.VISIBLE);
        final Appointment appointment = getItem(position);
        final AgentScore comment = appointment.getComment();
        // With no comment, the rating bar gives way to the no-score text and the action reads "评价"
        // (rate). With a comment, the rating bar shows the score and the action reads "查看详情" (view
        // details).
        holder.scoreRating.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        holder.noServiceScoreText.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        holder.actionTypeText.setText(comment == null ? "评价" : "查看详情");
        // The click chooses between posting and viewing from the comment captured at bind time.
        // After notifyDataSetChanged rebinds the row, the new listener sees the updated comment.
        holder.serviceScoreLayout.setOnClickListener(v -> onServiceScoreClick(comment, position, appointment, v));

        if (comment != null) {
            holder.scoreRating.setRating(comment.getScore());
        }
    }

    /**
     * With a null agent, there is no one to rate and nothing is shown.
     */
    private void showPostCommentDialog(final int position, final Appointment appointment) {
        if (appointment.getAgent() == null) {
            return;
        }
        final PostAppointmentCommentView postView = new PostAppointmentCommentView(context, appointment.getAgent());
        postView.setOnPostListener(new PostAppointmentCommentView.OnPostListener() {
            @Override
            public void post(float rating, String testimony, List<AgentTag> tags) {
                // The rating, text and tags are forwarded together with the position captured at
                // bind time.
                postComment(position, appointment, rating, testimony, tags);
            }
        });
        if ((Object) postView instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) postView);
        } else {
            postView.show();
        }
    }

    private void postComment(final int position, final Appointment appointment, float rating, String testimony, List<AgentTag> tags) {
        // The agent is non-null here because showPostCommentDialog returns early without one. The
        // appointment id is sent as a string.
        ApiClient2.getInstance().submitAppointmentScore(appointment.getAgent().getId(), String.valueOf(appointment.getId()), rating, testimony, tags)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onScoreSubmitted(position, s), new HttpErrorConsumer(error -> onPostCommentFailed(error)));
    }

    private void deleteComment(int commentId, final int position) {
        // The comment id comes from AppointmentCommentView's delete action, and the position is
        // kept so the success handler clears the right item.
        ApiClient2.getInstance().deleteAgentComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onCommentDeleteSucceeded(position, s),
                        new HttpErrorConsumer(error -> onDeleteCommentFailed(error))
                );
    }

    private void showAppointmentComment(int position, Appointment appointment) {
        // The existing comment and the agent are passed to the view, and its delete action routes
        // back through onDeleteCommentClick.
        AppointmentCommentView commentView = new AppointmentCommentView(context, appointment.getComment(), appointment.getAgent());
        commentView.setOnDeleteListener(commentId -> onDeleteCommentClick(position, commentId));
        if ((Object) commentView instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) commentView);
        } else {
            commentView.show();
        }
    }

    @SuppressLint("CheckResult")
    private void deleteAppointment(Appointment appointment) {
        // Success goes through onDeleteSucceeded, and a failure shows the HttpError message.
        ApiClient2.getInstance().deleteOwnAppointment(appointment.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onDeleteSucceeded(appointment, s),
                        new HttpErrorConsumer(error -> onRequestError(error))
                );
    }
    // endregion

    // region Callback Handler

    private void onAgentNameClick(HouseAgent agent, View v) {
        openAgentDetail(agent);
    }

    private void onAgentPhotoClick(HouseAgent agent, View v) {
        openAgentDetail(agent);
    }

    private void onHouseClick(BaseHouse house, View v) {
        openHouseDetail(house);
    }

    private void onServiceScoreClick(AgentScore comment, int position, Appointment appointment, View v) {
        if (comment == null) {
            showPostCommentDialog(position, appointment);
        } else {
            showAppointmentComment(position, appointment);
        }
    }

    private void onDeleteCommentClick(int position, int commentId) {
        deleteComment(commentId, position);
    }

    /**
     * This bridges the subscribe callback to onCommentPosted, which does the work.
     */
    private void onScoreSubmitted(int position, AgentScore agentScore) throws Exception {
        onCommentPosted(position, agentScore);
    }

    private void onPostCommentFailed(HttpError error) {
        ToastUtils.showResToast(context, R.string.icon_error, R.string.submit_fail, Toast.LENGTH_SHORT);
    }

    private void onCommentPosted(int position, AgentScore agentScore) {
        // The returned score is written into the item at the bound position, and the redraw then
        // shows the rating. The position must still index the same appointment.
        items.get(position).setComment(agentScore);
        notifyDataSetChanged();
        ToastUtils.showResToast(context, R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
    }

    private void onDeleteSucceeded(Appointment appointment, String s) throws Exception {
        onAppointmentDeleted(appointment);
    }

    private void onCommentDeleteSucceeded(int position, retrofit2.adapter.rxjava2.Result s) throws Exception {
        onCommentDeleted(position);
    }

    private void onAppointmentDeleted(Appointment appointment) {
        ToastUtils.showToast(context, context.getString(R.string.icon_correct), "删除成功", Toast.LENGTH_SHORT);
        // remove() may fire onEmpty. Unlike cancellation, this path does not touch
        // AppointmentRepository.
        remove(appointment);
    }

    private void onDeleteCommentFailed(HttpError error) {
        ToastUtils.showResToast(context, R.string.icon_error, R.string.delete_fail, Toast.LENGTH_SHORT);
    }

    private void onCommentDeleted(int position) {
        // Clearing the comment makes the row fall back to the rate prompt on the next bind.
        items.get(position).setComment(null);
        notifyDataSetChanged();
        ToastUtils.showResToast(context, R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
    }

    private void onCancelSucceeded(Appointment appointment, String s) throws Exception {
        onCancelAppointmentSucceeded(appointment);
    }

    private void onDeleteClick(Appointment appointment, View v) {
        showDeleteConfirm(appointment);
    }

    private void onCancelClick(Appointment appointment, View v) {
        confirmCancel(appointment);
    }

    private void openAgentDetail(HouseAgent agent) {
        // This is called only from listeners that were bound while the agent was non-null.
        AgentDetailActivity.start(context, agent.getId(), agent.getName());
    }
    // endregion

    // region Inner Classes

    public interface OnEmptyListener {
        void onEmpty();
    }

    /**
     * Holds a row's child views so that each bind reuses the lookups made once at inflation.
     */
    private class AppointmentViewHolder {

        View stepLayout;
        ImageView portrait;
        TextView agentName;
        TextView appointmentStatus;
        TextView statusName;
        View houseLayout;
        View agentLayout;
        ImageView houseImage;
        TextView nameText;
        TextView priceText;
        TextView sizeText;
        TextView typeText;
        TextView exquisiteText;
        TextView prospectText;
        TextView entrustText;
        TextView addressText;
        TextView soldText;
        TextView subwayText;
        TextView timeText;
        TextView hasKeyText;
        TextView freeTaxText;
        View bottomDivider;
        View deleteButton;
        TextView actionTypeText;
        View noServiceScoreText;
        View serviceScoreLayout;
        RatingBar scoreRating;
        View serviceScoreDivider;

        View cancelButton;

        TextView totalCostText;
        View costSaveLayout;
    }

    // endregion
}
