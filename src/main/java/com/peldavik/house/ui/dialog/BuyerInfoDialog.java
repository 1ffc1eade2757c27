/*
 * Shows a buyer's profile (avatar, name, reply rate, registration date) in a centered dialog with
 * a 50% dim behind it. Touches outside do not close it; the close icon dismisses it. All fields
 * are filled once, from the User given to the constructor, when the dialog is first created.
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

public class BuyerInfoDialog extends Dialog implements View.OnClickListener {

    private User user;
    private Context context;

    public BuyerInfoDialog(Context context, User user) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.user = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_buyer_info);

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
    }

    private void bindViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);

        CircleImageView portrait = findViewById(R.id.buyer_portrait);
        // If the avatar fails to load, the default portrait drawable is shown.
        Glide.with(context)
                .load(user.getHeadimgurl())
                .error(R.drawable.portrait_default)
                .into(portrait);

        TextView tvName = findViewById(R.id.tv_buyer_name);
        tvName.setText(user.getName());

        TextView replyDegreeView = findViewById(R.id.reply_degree);
        // The chat ratio is a fraction that gets scaled to a percent with one decimal. For
        // example, 0.456 gives "回复率(%) 45.6%".
        String reply = "回复率(%) " + String.format("%.1f", user.getChat_ratio() * 100) + "%";
        replyDegreeView.setText(reply);

        TextView registerTimeView = findViewById(R.id.register_time);
        // register_time_hint is a format string. Its placeholder is filled with the creation time
        // formatted by TimeUtils.formatDate.
        String createTime = String.format(context.getResources().getString(R.string.register_time_hint),
                TimeUtils.formatDate(user.getCreate_time()));
        registerTimeView.setText(createTime);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Close is the only view wired to this listener, so the id check only passes for it.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

}
