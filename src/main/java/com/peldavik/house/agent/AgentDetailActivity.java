/*
 * Shows an agent's shop page in a web view and turns links clicked inside it into native actions.
 * Callers build the launch intent with getStartIntent or start, which put the page URL, title and
 * agent code into extras. initData reads the agent code back and subscribes to newly created
 * conversations. shouldOverrideUrlLoading sends phone, login, chat and listing links to native
 * screens, passing the agent code to listing screens. The share icon set up in initTitleBar opens
 * a share dialog built from the current page URL and the agent code.
 */
package com.peldavik.house.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
import com.peldavik.house.renthouse.RentingHouseDetailActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.multibase.ui.BaseWebViewActivity;
import com.peldavik.multibase.vm.BaseViewModel;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import utils.UrlHelper;
import utils.UrlParams;

public class AgentDetailActivity extends BaseWebViewActivity {
    private static final String PARAM_AGENT_CODE = "params-agent-code";
    private String TAG = "AgentDetailActivity";
    /**
     * Agent code read from the launch intent in initData; it is passed to every listing detail
     * screen opened from this page and put into the shared link.
     */
    private String agentCode = "";
    private ConversationListViewModel conversationViewModel;

    /**
     * One title is used for the share text, the link card and the mini program card. The mini
     * program path is derived from the same H5 link, so both point at this agent's page.
     */
    private void showShareDialog() {
        ShareInfo shareInfo = new ShareInfo();
        String title = String.format("示例网|买房要省钱，就上示例网%s的店铺", getOutsideTitle());
        shareInfo.setTitle(title);
        shareInfo.setText(title);

        String url = H5UrlBuilder.getH5AgentDetailUrl(getPageUrl(), agentCode);
        shareInfo.setUrl(url);

        MiniProgramInfo miniProgramInfo = new MiniProgramInfo();
        miniProgramInfo.setTitle(title);
        miniProgramInfo.setUserName("YOUR_MINIPROGRAM_USERNAME");
        // The thumbnail is a fixed drawable converted to a bitmap, not an image of the agent.
        miniProgramInfo.setThumbBitmap(ImageUtil.drawable2Bitmap(mcontext.getDrawable(R.mipmap.img_bg_chat_agent_story)));
        miniProgramInfo.setPath(H5UrlBuilder.getMiniPathWebView(url));
        shareInfo.setMiniProgramInfo(miniProgramInfo);

        ShareDialog shareDialog = new ShareDialog(mcontext, shareInfo);
        shareDialog.show();
    }

    /**
     * The page URL combines the current city's sub name, the agent code and the session token, and
     * it is fixed when the intent is built. A later login does not change the URL already stored
     * in the extras.
     */
    public static Intent getStartIntent(Context context, String agentCode, String title){
        Intent intent = new Intent(context, AgentDetailActivity.class);
        String path = H5UrlBuilder.getAgentDetailUrl(CityManager.getInstance().getCitySubName(), agentCode, SessionManager.getInstance().getToken());
        Log.d("小二店铺地址", "getStartIntent: "+agentCode);
        intent.putExtra("param-url-path", path);
        intent.putExtra("param-outside-title", title);
        intent.putExtra(PARAM_AGENT_CODE, agentCode);
        return intent;
    }

    public static void start(Context context, String agentCode, String title){
        context.startActivity(getStartIntent(context, agentCode, title));
    }

    @Override
    public void initTitleBar() {
        titleBar.setRightIcon2Res(R.mipmap.icon_share_black);
        titleBar.setRightIcon2Visibility(View.VISIBLE);
        titleBar.setOnIconRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (url.startsWith("tel:")) {
            // For tel:123 the scheme-specific part is 123, which is the number handed to the call
            // helper.
            String tel = uri.getSchemeSpecificPart();
            PhoneCallHelper.INSTANCE.callPhone(mcontext, tel);
            return true;
        } else if (UrlHelper.isOauthMobileUrl(url)) {
            HashMap<String, String> params = UrlParams.parseQueryParams(url);
            String createFrom = params.get("create_from");
            // Both login paths here use request code 120. create_from is forwarded as an empty
            // string when the link lacks it.
            OneKeyLoginActivity.launch(this, 120, createFrom != null ? createFrom : "");
            return true;
        } else if(url.contains("house.example/chat")){
            // Chat links need a session. Logged-out users are sent to login, and no chat is
            // created.
            if (SessionManager.getInstance().isLoggedIn()) {
                HashMap<String, String> params = UrlParams.parseQueryParams(url);
                String uid = params.get("user_id");
                String userType = params.get("user_type");
                // The new conversation comes back through the observer registered in initData,
                // which opens the chat screen.
                conversationViewModel.createConversation(uid, Integer.parseInt(userType));
            } else {
                OneKeyLoginActivity.launch(this, 120, "");
            }
            return true;
        }
        // Each extractor returns an empty string when the URL is not of its kind, so only a
        // non-empty id routes to a screen.
        String houseId = UrlHelper.getHouseId(url);
        if (!houseId.isEmpty()) {
            //跳转二手房详情页面
            HouseDetailActivity.startWithShareUser(mcontext, Integer.parseInt(houseId), agentCode);
            return true;
        }
        String newHouseDetailId = UrlHelper.getNewHouseDetailId(url);
        if(!newHouseDetailId.isEmpty()){
            NewHouseDetailActivity.startWithAgent(mcontext, Integer.parseInt(newHouseDetailId), agentCode);
            return true;
        }
        String newHouseId = UrlHelper.getNewHouseId(url);
        if(!newHouseId.isEmpty()){
            NewHouseDetailActivity.startWithAgent(mcontext, Integer.parseInt(newHouseId), agentCode);
            return true;
        }
        String rentDetailId = UrlHelper.getRentDetailId(url);
        if(!rentDetailId.isEmpty()){
            RentingHouseDetailActivity.startWithAgent(mcontext, Integer.parseInt(rentDetailId), agentCode);
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        agentCode = getIntent().getStringExtra(PARAM_AGENT_CODE);
        if (agentCode == null) {
            ToastUtils.showShort("小二id不能为空");
            finish();
        }
        conversationViewModel = ConversationListViewModel.getInstance(mcontext);
        conversationViewModel.getNewConversation().observe(this, new Observer<BaseViewModel.Resource<TbConversation>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<TbConversation> conversationResource) {
                TbConversation conversation = conversationResource.getData();
                String userId = SessionManager.getInstance().getUserId();
                // from_uid is turned into a string to compare it with the session user id. Only
                // conversations started by the current user open the chat screen.
                if ((conversation.getFrom_uid() + "").equals(userId)) {
                    ConversationActivity.startConversation(mcontext, conversation);
                }
            }
        });
    }
}
