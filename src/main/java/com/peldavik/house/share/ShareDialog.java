/*
 * Share sheet that lets the user pick a target and hands the choice to ShareManager. The ShareInfo
 * constructor routes every button through onClick. onClick records an analytics event labelled
 * with the hosting page, tells the optional OnShareListener which target was chosen, starts the
 * share and then dismisses. The MiniProgramInfo constructor wires only cancel and the WeChat chat
 * button, through lambdas, and hides the other targets. Callers may add a delete-favourite button
 * and listener, or hide the share row.
 */
package com.peldavik.house.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.ui.activity.MyFavoriteActivity;
import com.peldavik.house.ui.activity.SettingActivity;

import java.util.HashMap;

public class ShareDialog extends BaseContainerView implements View.OnClickListener {
    /**
     * Hosting context, used for analytics and passed to every ShareManager call, so QQ sharing
     * needs it to be an Activity.
     */
    private final Context context;
    private ShareInfo shareInfo;
    private OnDeleteListener deleteListener;

    private static final String EVENT_SHARE = "share";

    /**
     * Action passed to OnShareListener when the agent option is tapped while logged out; no share
     * is started in that case.
     */
    public static final String EVENT_SHARE_BEFORE_LOGIN = "share-before_login";

    /**
     * Analytics label, set only by the ShareInfo constructor from the hosting Activity type.
     */
    private String pageName;
    private OnShareListener shareListener;


    public ShareDialog(Context context, ShareInfo shareInfo) {
        super(context);
        this.context = context;
        this.shareInfo = shareInfo;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.share_layout, contentContainer);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.delete_fav).setOnClickListener(this);
        findViewById(R.id.share_wechat_friend_layout).setOnClickListener(this);
        findViewById(R.id.share_wechat_moments_layout).setOnClickListener(this);
        LinearLayout shareToAgentLayout = findViewById(R.id.ll_share_to_agent);
        // A content type of 0 hides the agent option; any other value must be one
        // ShareManager.shareToAgent handles, and it accepts only 1, 2 or 3.
        if (shareInfo.getMsgContentType() == 0) {
            shareToAgentLayout.setVisibility(View.GONE);
        } else {
            shareToAgentLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_share_to_agent).setOnClickListener(this);
        }
        findViewById(R.id.share_qq_layout).setOnClickListener(this);
        findViewById(R.id.share_more_layout).setOnClickListener(this);
        // Label chosen by hosting Activity; any context not matched falls through to the last
        // label.
        if (context instanceof SettingActivity) {
            pageName = "设置页";
        } else if (context instanceof HouseDetailActivity){
            pageName = "房源详情页";
        }else if (context instanceof MyFavoriteActivity){
            pageName = "我的收藏页";
        } else {
            pageName = "H5页面";
        }
        // Taps on the root view that no child consumes close the sheet without tracking anything.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

    }

    /**
     * Leaves shareInfo and pageName unset; onClick is never attached here, and cancel dismisses
     * through its own lambda.
     */
    public ShareDialog(Context context, MiniProgramInfo miniProgramInfo) {
        super(context);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.share_layout, contentContainer);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> ShareDialog.this.dismiss());
        findViewById(R.id.share_wechat_friend_layout).setOnClickListener(v -> shareMiniProgram(context, miniProgramInfo, v));
        // INVISIBLE rather than GONE keeps the hidden targets' space, so the WeChat button stays
        // where it sits in the full layout.
        findViewById(R.id.share_wechat_moments_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.share_qq_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.share_more_layout).setVisibility(View.INVISIBLE);

    }

    /**
     * Delegates to ShareManager.shareMiniProgram, which sends to a WeChat chat once a thumbnail is
     * ready.
     */
    private static void shareMiniProgram(Context context, MiniProgramInfo miniProgramInfo, View v) {
        ShareManager.shareMiniProgram(context, miniProgramInfo);
    }

    /**
     * Sends one event named share whose map holds a single entry, action to page label; for
     * example a QQ tap on the settings page records the QQ action mapped to that page's label.
     */
    private void trackEvent(String action, String label) {
        HashMap<String, String> map = new HashMap<>();
        map.put(action, label);
        MobclickAgent.onEvent(context, EVENT_SHARE, map);
    }

    /**
     * Hides the share target row and its divider, leaving the rest of the sheet.
     */
    public void hideShareLayout() {
        findViewById(R.id.share_layout).setVisibility(View.GONE);
        findViewById(R.id.divider).setVisibility(View.GONE);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void showDeleteButton() {
        findViewById(R.id.delete_fav).setVisibility(View.VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Share cases run in the same order: analytics event, listener callback, ShareManager
        // call; every case that breaks then reaches the dismiss below.
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;

            case R.id.share_wechat_friend_layout:
                trackEvent("分享到微信", pageName);
                if (shareListener != null) {
                    shareListener.onShare("wechat_chat");
                }
                // A mini program attached to the ShareInfo replaces the web page share for WeChat
                // chat only; moments, QQ and more still use the web page fields.
                MiniProgramInfo miniProgramInfo = shareInfo.getMiniProgramInfo();
                if (miniProgramInfo != null) {
                    ShareManager.shareMiniProgram(context, miniProgramInfo);
                } else {
                    ShareManager.share(shareInfo, ShareManager.Type.WECHAT_FRIEND, context);
                }
                break;

            case R.id.share_wechat_moments_layout:
                trackEvent("分享到朋友圈", pageName);
                if (shareListener != null) {
                    shareListener.onShare("wechat_moments");
                }
                ShareManager.share(shareInfo, ShareManager.Type.WECHAT_MOMENTS, context);
                break;

            case R.id.share_more_layout:
                trackEvent("分享到更多", pageName);
                if (shareListener != null) {
                    shareListener.onShare("other");
                }
                ShareManager.share(shareInfo, ShareManager.Type.MORE, context);
                break;

            case R.id.share_qq_layout:
                trackEvent("分享到QQ", pageName);
                if (shareListener != null) {
                    shareListener.onShare("qq");
                }
                ShareManager.share(shareInfo, ShareManager.Type.QQ, context);
                break;

            case R.id.delete_fav:
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;

            case R.id.ll_share_to_agent:
                // Logged out: no analytics event and no share, only the listener hears
                // EVENT_SHARE_BEFORE_LOGIN, and the sheet still closes.
                if (SessionManager.getInstance().isLoggedIn()) {
                    trackEvent("分享给经纪人", pageName);
                    if (shareListener != null) {
                        shareListener.onShare("agent");
                    }
                    ShareManager.share(shareInfo, ShareManager.Type.AGENT, context);
                } else {
                    if (shareListener != null) {
                        shareListener.onShare(EVENT_SHARE_BEFORE_LOGIN);
                    }
                }

                break;

            // Unknown ids return here and leave the sheet open.
            default:
                return;
        }
        dismiss();
    }

    /**
     * Records an open event each time the sheet is shown, separate from the per-target events.
     */
    @Override
    public void show() {
        super.show();
        trackEvent("打开", pageName);
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * onShare receives wechat_chat, wechat_moments, other, qq, agent or EVENT_SHARE_BEFORE_LOGIN,
     * before the share itself is started.
     */
    public interface OnShareListener {

        void onShare(String action);
    }
}
