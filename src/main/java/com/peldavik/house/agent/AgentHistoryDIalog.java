/*
 * Dialog that explains an agent honor. showHonor shows it and fills in colored HTML text for the
 * business-star or scholar code, and the close icon dismisses it.
 */
package com.peldavik.house.agent;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public class AgentHistoryDIalog extends Dialog {
    public static final int TYPE_BUSINESS_STAR = 0;
    public static final int TYPE_STUDY = 1;

    private FontTextView contentView;

    private IconTextView closeIcon;

    public AgentHistoryDIalog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    public void showHonor(int honorCode){
        // The dialog is shown before the text is set because contentView is looked up in onCreate,
        // which Dialog runs when it is first shown.
        VdsAgent.showDialog(this);
        String content = "";
        switch (honorCode){
            case TYPE_BUSINESS_STAR:
                content = "每周本门店成交最多的房小二，将获得“<font color='#FFA726'>业务之星</font>”荣誉称号";
                break;
            case TYPE_STUDY:
                content = "示例网房产基础知识和金融交易基础知识考核，在所有参与房小二中荣登榜首将获得“<font color='#ED7561'>学霸</font>”荣誉称号；";
                break;
            default:
                // Unknown codes leave the dialog shown with its existing text.
                return;
        }
        // Html.fromHtml turns the font color tags into colored spans.
        contentView.setText(Html.fromHtml(content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_honor_history);
        contentView = (FontTextView)findViewById(R.id.tv_tips);
        closeIcon = (IconTextView)findViewById(R.id.iv_close);
        closeIcon.setOnClickListener((v) -> {
            onCloseClick(v);
        });
    }


}
