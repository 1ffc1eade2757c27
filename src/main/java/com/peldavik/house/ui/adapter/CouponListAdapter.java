/*
 * Shows a list of Coupon items, one row per coupon, all inflated from one item layout and reused
 * through a CouponViewHolder kept in the row's tag. For each row, getView binds the holder, and
 * bindCoupon fills one of two sections: coupons of type 4 fill the older section (name, price,
 * color-coded background, explanation dialog), and every other type fills the second section
 * (avatars, status styling and an action button). Clicks on the action button go to the
 * CouponActionListener given to setActionListener, and with no listener they do nothing. Text
 * colors and background lines for the older section come from the coupon's color name through
 * getColorByName and getBackgroundResByColor.
 */
package com.peldavik.house.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Coupon;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.view.CouponExchangeExplainView;
import com.peldavik.house.webview.WebViewActivity;
import com.peldavik.house.xlog.XLog;

import de.hdodenhof.circleimageview.CircleImageView;

public class CouponListAdapter extends BaseListAdapter<Coupon> {

	/**
	 * Read only when a button is clicked, so setting it after rows are bound still affects them;
	 * while it is null the action buttons do nothing.
	 */
	private CouponActionListener actionListener;
	
	public CouponListAdapter(Context context) {
		super(context);
	}

	/**
	 * The status is used directly as the view type. ListView needs it in 0..getViewTypeCount()-1,
	 * so statuses outside 0 to 3 share type 0.
	 */
	@Override
	public int getItemViewType(int position) {
		Coupon coupon = getItem(position);
		int status = coupon.getStatus();
		return status >= 0 && status < getViewTypeCount() ? status : 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Four types match statuses 0 to 3; changing this count changes which statuses
		// getItemViewType passes through unchanged.
		return 4;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CouponViewHolder viewHolder;
		final Coupon coupon = getItem(position);
		// A new row has its views looked up once and its holder stored in the tag; a recycled row
		// takes the holder back from the tag, so the tag must always be a CouponViewHolder.
		if (convertView == null) {
			viewHolder = new CouponViewHolder();
			convertView = createItemView(position, coupon);
			viewHolder.bindViews(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CouponViewHolder) convertView.getTag();
		}
		// A null coupon returns the row as it was built or last bound, without touching its views.
		if (coupon == null) return convertView;
		viewHolder.bindCoupon(position, coupon);
		return convertView;
	}

	private View createItemView(int position, final Coupon coupon) {
		// Every row, whatever its view type, is inflated from the same layout with no parent
		// attached.
		return View.inflate(context, R.layout.item_coupon_list, null);
	}

	/**
	 * Type 4 selects the older section in bindCoupon; every other type, including unknown ones,
	 * goes to the second section.
	 */
	private boolean isGiftCoupon(Coupon coupon) {
		int type = coupon.getType();
		return type == 4;
	}

	/**
	 * Holds the views of both sections of one row; bindViews runs once per new row and bindCoupon
	 * on every bind.
	 */
	private class CouponViewHolder {
		
		LinearLayout oldCouponLayout;
		RelativeLayout couponRootLayout; 
		TextView nameView;
		TextView priceView;
		TextView priceLabelView;
		TextView serviceView;
		TextView restrictView;
		TextView explainView;
		TextView validityTimeView;
		TextView couponNumView; // 卡券编号
		View bgLineView;
		ImageView invalidIcon;
		
		// 新房用
		LinearLayout newHouseCouponLayout;
		TextView newHouseCouponNameView;
		TextView optionButton; 
		ImageView statusIcon;
		ImageView infoIcon;
		TextView couponInfoView;
		LinearLayout usersLayout;
		ImageView leftIcon;
		ImageView rightIcon;
		
		private void bindViews(View convertView) {
			oldCouponLayout = (LinearLayout) convertView.findViewById(R.id.llOldCoupon);
			nameView = (TextView) convertView.findViewById(R.id.coupon_name);
			priceView = (TextView) convertView.findViewById(R.id.coupon_price);
			priceLabelView = (TextView) convertView.findViewById(R.id.coupon_price_label);
			serviceView = (TextView) convertView.findViewById(R.id.coupon_service);
			restrictView = (TextView) convertView.findViewById(R.id.coupon_restrict);
			explainView = (TextView) convertView.findViewById(R.id.coupon_explain);
			validityTimeView = (TextView) convertView.findViewById(R.id.coupon_validity_time);
			couponNumView = (TextView) convertView.findViewById(R.id.coupon_num);
			bgLineView = convertView.findViewById(R.id.coupon_bg_line);
			invalidIcon = (ImageView) convertView.findViewById(R.id.ivInvalid);

			// 新房用
			newHouseCouponLayout = (LinearLayout) convertView.findViewById(R.id.rlNewHouseCoupon);
			newHouseCouponNameView = (TextView) convertView.findViewById(R.id.tvNewhouseCouponName);
			optionButton = (TextView) convertView.findViewById(R.id.tvOption);
			infoIcon = (ImageView) convertView.findViewById(R.id.ivInfo);
			couponInfoView = (TextView) convertView.findViewById(R.id.tvCouponInfo);
			usersLayout = (LinearLayout) convertView.findViewById(R.id.llUsersLauncher);
			leftIcon = (ImageView)convertView.findViewById(R.id.ivCouponLeft);
			rightIcon = (ImageView)convertView.findViewById(R.id.ivCouponRight);
			statusIcon = (ImageView)convertView.findViewById(R.id.ivStatus);
		}

		private void bindCoupon(final int position, final Coupon coupon) {
			// Hiding both sections and the expired mark first clears whatever a recycled row
			// showed before; only the chosen section is made visible at the end.
			invalidIcon.setVisibility(View.GONE);
			oldCouponLayout.setVisibility(View.GONE);
			newHouseCouponLayout.setVisibility(View.GONE);
			LinearLayout layout;
			if (isGiftCoupon(coupon)) {
				bindOldCoupon(coupon);
				layout = oldCouponLayout;
			} else {
				// 新房
				bindCouponDetails(position, coupon);
				layout = newHouseCouponLayout;
			}
			layout.setVisibility(View.VISIBLE);
		}
		
		/**
		 * 绑定新房优惠券
		 */
		private void bindCouponDetails(final int position, final Coupon coupon) {
			int type = coupon.getType();
			newHouseCouponNameView.setText(coupon.getName());
			// Old avatars are removed before new ones are added, since a recycled row would
			// otherwise keep the previous coupon's images and add more. Each avatar is 35dp square
			// with an 8dp right gap, so three avatars take 3 × 43dp = 129dp.
			if (coupon.getHeadimgurl() != null && !coupon.getHeadimgurl().isEmpty()) {
				usersLayout.setVisibility(View.VISIBLE);
				usersLayout.removeAllViews();
				for (String url : coupon.getHeadimgurl()) {
					CircleImageView userImg = new CircleImageView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(35.0F), DensityUtil.dp2px(35.0F));
					params.setMargins(0, 0, DensityUtil.dp2px(8.0F), 0);
					userImg.setLayoutParams(params);
					Glide.with(context)
							.load(url)
							.error(R.drawable.default_agent_portrait)
							.placeholder(R.drawable.default_agent_portrait)
							.into(userImg);
					usersLayout.addView(userImg);
				}
			} else {
				usersLayout.setVisibility(View.GONE);
			}
			// The info icon opens the same fixed web page for every coupon.
			infoIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					WebViewActivity.start(context, "https://static.example/rule2/");
				}
			});
			// Statuses 0 and 1 get the enabled style and no mark; 2 and 3 get the disabled style
			// plus a used or overdue mark. Any other status returns before the action button is
			// bound, so the button keeps the text and listener it had on this row.
			if (coupon.getStatus() == 0 || coupon.getStatus() == 1) {
				setEnabledStyle(true);
				statusIcon.setVisibility(View.GONE);
			} else if (coupon.getStatus() == 2) {
				setEnabledStyle(false);
				statusIcon.setBackgroundResource(R.mipmap.icon_coupon_used);
				statusIcon.setVisibility(View.VISIBLE);
			} else if (coupon.getStatus() == 3) {
				setEnabledStyle(false);
				statusIcon.setBackgroundResource(R.mipmap.icon_coupon_overdue);
				statusIcon.setVisibility(View.VISIBLE);
			} else {
				return;
			}
			// 处理优惠券操作按钮
			bindActionButton(position, coupon);
			
		}
		
		/**
		 * 绑定优惠券的操作按钮
		 */		
		private void bindActionButton(final int position, final Coupon coupon) {
			// The button text starts empty and the info text starts with a default label. Type 1
			// replaces the label, type 2 keeps it, and any other type clears both texts.
			String btnText = "";
			String optional = "示例网用户专享";
			int type = coupon.getType();
			int status = coupon.getStatus();
			boolean converted = coupon.isIs_conversion();
			// Converted coupons get view-details actions and unconverted ones get exchange
			// actions: for example, an unconverted type 2 coupon calls onCashCouponExchange, and
			// once converted it calls onViewExchangeCode instead. Type 1 calls onGiftExchange in
			// both cases.
			if (converted) {
				// 已兑换，查看兑换详情
				btnText = "";
				switch (type) {
				case 1: // 礼品优惠券
					btnText = "查看\n兑换详情";
					optional = "礼品领取规则";
					optionButton.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							if (actionListener != null)
								actionListener.onGiftExchange(position, coupon);
						}
					});
					break;
				case 2: // 普通现金券
					btnText = "查看\n兑换码";
					optionButton.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							if (actionListener != null)
								actionListener.onViewExchangeCode(position, coupon);
						}
					});
					break;
				default:
					// For other types the button text is empty and the earlier click listener is
					// removed.
					optional = "";
					optionButton.setOnClickListener(null);
					break;
				}
			} else {
				// 可兑换
				btnText = "";
				switch (type) {
				case 1: // 礼品优惠券
					btnText = "兑换\n礼品";
					optional = "礼品领取规则";
					optionButton.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							if (actionListener != null)
								actionListener.onGiftExchange(position, coupon);
						}
					});
					break;
				case 2: // 普通现金券
					btnText = "兑换\n现金券";
					optionButton.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							if (actionListener != null)
								actionListener.onCashCouponExchange(position, coupon);
						}
					});
					break;
				default:
					optional = "";
					optionButton.setOnClickListener(null);
					break;
				}
			}
			optionButton.setText(btnText);
			couponInfoView.setText(optional);
			// This runs after the switch, so it replaces any listener set there; an expired
			// coupon's button stays clickable but only reports the click to the analytics agent.
			if (status == 3) {
				// 禁用点击事件
				optionButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
					}
				});
			}
			
		}

		private void bindOldCoupon(final Coupon coupon) {
			nameView.setText(coupon.getName());
			// The restrict tips are wrapped in parentheses, and the deadline and id are put into
			// fixed templates through %s.
			restrictView.setText("(" + coupon.getRestrict_tips() + ")");
			validityTimeView.setText(String.format("有效期至：%s", coupon.getDeadline()));
			priceView.setText(String.valueOf(coupon.getCoupon_price()));
			couponNumView.setText(String.format("No.%s", coupon.get_id()));
			// One color name sets the text color of the name, price and price label and picks the
			// background line, so a null or unknown name falls back to the green variant in both.
			int colorIndex = getColorByName(coupon.getColor());
			nameView.setTextColor(colorIndex);
			priceView.setTextColor(colorIndex);
			priceLabelView.setTextColor(colorIndex);
			// 设置背景
			bgLineView.setBackgroundResource(getBackgroundResByColor(coupon
					.getColor()));

			// 显示说明按钮
			if (coupon.getDesc() != null && !coupon.getDesc().isEmpty()) {
				explainView.setVisibility(View.VISIBLE);
			} else {
				explainView.setVisibility(View.GONE);
			}
			explainView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					XLog.d("打印说明", coupon.getDesc() + "");
					BaseContainerView dialog = new CouponExchangeExplainView(
							context, coupon.getDesc());
					// Dialog instances go through VdsAgent.showDialog so the analytics agent
					// records the show; any other view calls show directly.
					if (!((Object) dialog instanceof Dialog)) {
						dialog.show();
					} else {
						VdsAgent.showDialog((Dialog) (Object) dialog);
					}
				}
			});

			// Status 0 keeps the new-house layout hidden. Status 3 adds the expired mark.
			if (coupon.getStatus() == 0) {
		        newHouseCouponLayout.setVisibility(View.GONE);
			} else if (coupon.getStatus() == 1) {
				XLog.d("购物卡", "分类");
			} else if (coupon.getStatus() == 2) {

			} else if (coupon.getStatus() == 3) {
				// 显示已过期标志
				invalidIcon.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * @param enabled true可用样式，false不可用样式
		 */
		private void setEnabledStyle(boolean enabled) {
			if (enabled) {
				rightIcon.setBackgroundResource(R.mipmap.bg_img_newhouse_coupon_right);
				leftIcon.setBackgroundResource(R.mipmap.bg_img_newhouse_coupon_left);
				optionButton.setTextColor(context.getResources().getColor(R.color.base_orange_dark));
			} else {
				rightIcon.setBackgroundResource(R.mipmap.bg_img_newhouse_coupon_right_unenable);
				leftIcon.setBackgroundResource(R.mipmap.bg_img_newhouse_coupon_left_unenable);
				optionButton.setTextColor(context.getResources().getColor(R.color.font_assist));
			}

		}
	}

	/**
	 * Names are compared by calling equals on the literal, so a null name is allowed; green, null
	 * and unknown names all return the green line.
	 */
	public int getBackgroundResByColor(String colorName) {
		int imageResId = R.drawable.coupon_item_green_bg_line;
		if ("green".equals(colorName)) {
			imageResId = R.drawable.coupon_item_green_bg_line;
		} else if ("yellow".equals(colorName)) {
			imageResId = R.drawable.coupon_item_yellow_bg_line;
		} else if ("blue".equals(colorName)) {
			imageResId = R.drawable.coupon_item_blue_bg_line;
		} else if ("red".equals(colorName)) {
			imageResId = R.drawable.coupon_item_red_bg_line;
		} else {
			imageResId = R.drawable.coupon_item_green_bg_line;
		}
		return imageResId;
	}

	/**
	 * The first and last branches parse the same color, so a null or unknown name looks the same
	 * as green.
	 */
	public int getColorByName(String colorName) {
		if ("green".equals(colorName)) {
			return Color.parseColor("#00AB84");
		} else if ("yellow".equals(colorName)) {
			return Color.parseColor("#ff9b5f");
		} else if ("blue".equals(colorName)) {
			return Color.parseColor("#69b4eb");
		} else if ("red".equals(colorName)) {
			return Color.parseColor("#ee828e");
		} else {
			return Color.parseColor("#00AB84");
		}
	}
	
	public void setActionListener(CouponActionListener listener) {
		this.actionListener = listener;
	}
	
	/**
	 * Each callback gets the row position and the coupon that was bound to that row when the
	 * button's listener was set.
	 */
	public static interface CouponActionListener {
		void onCashCouponExchange(int position, Coupon coupon); // 兑换现金券
		void onViewExchangeCode(int position, Coupon coupon); // 查看兑换码
		void onGiftExchange(int position, Coupon coupon); // 兑换礼品
	}
	
}
