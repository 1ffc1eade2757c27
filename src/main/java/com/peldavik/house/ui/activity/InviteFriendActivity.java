/*
 * Shows the user's invite code, reward range and remaining uses from an OwnInviteInfo passed in
 * the intent, and wires three buttons that share a join link by WeChat, QQ or SMS. Each tap builds
 * a fresh ShareInfo in invite and hands it to ShareManager.share with the chosen type and this
 * activity. The invite info is optional: without it, the text views keep their layout text and the
 * shared text leaves out the code.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;

import com.peldavik.base.ui.view.navigation.OnNavigationListener;
import com.peldavik.house.R;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.model.OwnInviteInfo;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.share.ShareManager;

import app.house.binding.InviteFriendBinding;

/**
 * 邀请好友：展示邀请码及奖励规则，通过微信、QQ 或短信把邀请发给好友
 */
public class InviteFriendActivity extends BaseActivity implements OnNavigationListener {

    private InviteFriendBinding binding;
    private OwnInviteInfo inviteInfo;

    @Override
    protected String getPageTitle() {
        return "邀请好友";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigationView.setTextTitle("邀请好友");
        binding.navigationView.setLeftIcon(R.string.icon_back);
        binding.navigationView.setOnNavigationListener(this);

        // 我的页面在邀请信息加载完成前也能打开本页，此时只显示分享入口
        inviteInfo = getIntent().getParcelableExtra("invite_info");
        if (inviteInfo != null) {
            binding.inviteDescText.setText("我的邀请码：" + inviteInfo.getInviteCode());
            // For example, a minPrice of 100 and a maxPrice of 500 give "好友使用邀请码成交可获得100-500元奖励".
            binding.inviteRuleText.setText("好友使用邀请码成交可获得" + inviteInfo.getMinPrice() + "-" + inviteInfo.getMaxPrice() + "元奖励");
            // For example, 2 remaining of 5 gives "剩余可用2次，共5次".
            binding.inviteUseInfoText.setText("剩余可用" + inviteInfo.getRemainderCount() + "次，共" + inviteInfo.getMaxUseCount() + "次");
        }
        binding.inviteByWechatLayout.setOnClickListener(v -> invite(ShareManager.Type.WECHAT_FRIEND));
        binding.inviteByQqLayout.setOnClickListener(v -> invite(ShareManager.Type.QQ));
        binding.inviteByMessageLayout.setOnClickListener(v -> invite(ShareManager.Type.MESSAGE));
    }

    private void invite(ShareManager.Type type) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("送你一个买房红包");
        // With no invite info the suffix is empty and only the base sentence is sent. Otherwise a
        // code such as ABC makes the text end with "，邀请码：ABC".
        String code = inviteInfo == null ? "" : "，邀请码：" + inviteInfo.getInviteCode();
        shareInfo.setText("用示例房产找房买房更省钱" + code);
        // The same title, text and link go to every channel, and no image path or bytes are set.
        shareInfo.setUrl(H5UrlBuilder.getJoinUrl());
        ShareManager.share(shareInfo, type, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onExtraAction() {
    }
}
