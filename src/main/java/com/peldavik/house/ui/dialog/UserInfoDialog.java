/*
 * Shows a user's profile card: avatar, name, reply rate, registration date, and the number of
 * houses on sale. It also has an optional action button. The views are filled once in onCreate
 * from the User passed in. A tap on the button is forwarded to whatever listener is set at that
 * moment, and the dialog stays open. The close icon dismisses the dialog. The dim level and
 * outside-touch settings match the other dialogs here.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoDialog extends Dialog implements View.OnClickListener {

    private CircleImageView portraitView;
    private TextView nameView;
    private TextView replyDegreeView;
    private TextView registerTimeView;
    private TextView saleCountView;
    private OnButtonClickListener listener;
    private User user;
    private Context context;
    /**
     * Fixed at construction; the two-argument constructor passes false, so the button shows.
     */
    private boolean hideButton;

    public UserInfoDialog(Context context, User buyer) {
        this(context, buyer, false);
    }

    public UserInfoDialog(Context context, User buyer, boolean hideButton) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.user = buyer;
        this.hideButton = hideButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_user_info);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = .5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        bindViews();
        bindButton();
    }

    private void bindButton() {
        // The listener is attached even when the button is hidden. A GONE view takes no touches,
        // so a hidden button never reaches onClick.
        findViewById(R.id.btn_layout).setOnClickListener(this);
        findViewById(R.id.btn_layout).setVisibility(hideButton ? View.GONE : View.VISIBLE);
    }

    private void bindViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);

        portraitView = findViewById(R.id.owner_portrait);
        // If the avatar fails to load, the default portrait drawable is shown.
        Glide.with(context)
                .load(user.getHeadimgurl())
                .error(R.drawable.portrait_default)
                .into(portraitView);

        nameView = findViewById(R.id.tv_owner_name);
        nameView.setText(user.getName());

        replyDegreeView = findViewById(R.id.reply_degree);
        // Only the number is shown here, with no label or % sign. For example, a ratio of 0.456 is
        // shown as "45.6".
        String replyDegree = String.format("%.1f", user.getChat_ratio() * 100);
        replyDegreeView.setText(replyDegree);

        registerTimeView = findViewById(R.id.register_time);
        // register_time_hint is a format string. Its placeholder is filled with the creation time
        // formatted by TimeUtils.formatDate.
        String createTime = String.format(context.getResources().getString(R.string.register_time_hint),
                TimeUtils.formatDate(user.getCreate_time()));
        registerTimeView.setText(createTime);

        saleCountView = findViewById(R.id.sale_count_now);
        saleCountView.setText(String.valueOf(user.getHouse_count()));
    }

    /**
     * Can be set before or after show(), since the field is read at click time. Leaving it null
     * makes the button do nothing.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_layout:
                // The button does not dismiss the dialog. Whether to close it is left to the
                // listener.
                if (listener != null) {
                    listener.onClick();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
