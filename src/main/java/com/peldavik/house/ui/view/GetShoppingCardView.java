/*
 * Shows a centred popup with a coupon count and a message naming the phone number that the
 * confirmation SMS was sent to. The popup sits inside the BaseContainerView content container. The
 * close icon is the only control wired here. Tapping it dismisses the popup and posts a
 * DownloadPath event on the default EventBus so that subscribers can refresh their coupon data.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import download.model.DownloadPath;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import org.greenrobot.eventbus.EventBus;

public class GetShoppingCardView extends BaseContainerView implements View.OnClickListener {

  private final int preferentialNum;
  private String phoneNum;
  private FontTextView preferential_code_num;
  private FontTextView tv_get_shopping_card_tip;

  /**
   * The layout is inflated into contentContainer, so the base constructor must have created that
   * container before this body runs. The count is turned into text by string concatenation, so 0
   * shows as "0".
   */
  public GetShoppingCardView(Context context, int preferentialNum, String phoneNum) {
    super(context);
    this.preferentialNum = preferentialNum;
    this.phoneNum = phoneNum;
    this.setGravity(Gravity.CENTER);
    LayoutInflater.from(context).inflate(R.layout.get_shopping_card_layout, contentContainer);
    preferential_code_num = (FontTextView) this.findViewById(R.id.preferential_code_num);
    preferential_code_num.setText(preferentialNum + "");
    tv_get_shopping_card_tip = (FontTextView) this.findViewById(R.id.tv_get_shopping_card_tip);
    tv_get_shopping_card_tip.setText(phoneNum + "");
    // The text set here is the one that stays on screen. A null phoneNum is concatenated as the
    // four letters "null".
    tv_get_shopping_card_tip.setText("确认短信已发送至您" + phoneNum
        + "的手机，请注意查收，或在示例平台-账户-我的优惠券中查看。");
    findViewById(R.id.iv_close).setOnClickListener(this);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    if (v.getId() == R.id.iv_close) {
      dismiss();
      // The refresh event is posted only from the close path. Closing the popup in any other way
      // sends no event.
      EventBus.getDefault().post(
          new DownloadPath("刷新购物券"));
    }
  }
}
