/*
 * Attaches a long-press menu of text buttons to a view. init remembers where each touch on the
 * anchor lands. A long press then builds a horizontal strip with one button per MenuInfo and 1dp
 * white dividers between them, and shows it in a PopupWindow near that touch point. Tapping a
 * button passes its id to the listener and dismisses the window. init must be called before any
 * long press. The touch position, the item list and the pressed view are shared state between the
 * touch listener, the long-press listener and showPopupListWindow.
 */
package com.peldavik.house.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.MenuInfo;

import java.util.List;

public class PopupMenu {
    // 默认按钮文字颜色
    private static final int DEFAULT_NORMAL_MENU_TEXT_COLOR = 0xffffffff;

    // 默认按钮文字按下颜色
    private static final int DEFAULT_PRESSED_MENU_TEXT_COLOR = 0xffffffff;
    private Context mContext;
    private List<MenuInfo> mItemList;
    //点击长按的view
    private View mAnchorView;
    //长按效果显示依据的列表的容器
    private View mContextView;
    // PopupWindow
    private PopupWindow mPopupWindow;
    //按钮点击监听器
    private OnPopupMenuClickListener mOnPopupMenuClickListener;
    /**
     * Screen-absolute coordinates of the latest touch on the anchor, used to position the popup.
     */
    private float mRawX;
    private float mRawY;
    /**
     * Set only when the anchor is an AbsListView; for other anchors it keeps its previous value.
     */
    private int mContextPosition;

    public interface OnPopupMenuClickListener {
        /**
         * 按钮点击监听器
         *
         */
        void onPopupMenuClick(String tag);

    }

    /**
     * anchorView must not be null. The call replaces the anchor's touch listener and its
     * long-click listener. itemSet is kept by reference, so changes made to it show up in the next
     * popup built.
     */
    public void init(Context context, View anchorView, List<MenuInfo> itemSet, OnPopupMenuClickListener onPopupMenuClickListener) {
        mContext = context;
        mItemList = itemSet;
        mAnchorView = anchorView;
        mOnPopupMenuClickListener = onPopupMenuClickListener;
        // This only drops the reference; a popup already on screen is not dismissed here.
        mPopupWindow = null;
        //记录位置
        mAnchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                mRawX = ev.getRawX();
                mRawY = ev.getRawY();
                // Returning false leaves the touch unconsumed, so the view's normal handling and
                // long-press detection still run.
                return false;
            }
        });
        // List views report long presses per item, so they need the item listener; any other view
        // uses a plain long click.
        if (mAnchorView instanceof AbsListView) {
            ((AbsListView) mAnchorView).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                    mContextView = itemView;
                    mContextPosition = position;
                    showPopupListWindow();
                    // Returning true consumes the long press, so no further long-press handling
                    // follows.
                    return true;
                }
            });
        } else {
            anchorView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mContextView = v;
                    showPopupListWindow();
                    return true;
                }
            });
        }
    }

    /**
     * show the popup menu.
     */
    private void showPopupListWindow() {
        // 加载布局
        View contentView = View.inflate(mContext, R.layout.popup_menu_layout, null);
        // 找到按钮布局
        LinearLayout ll_item = (LinearLayout) contentView.findViewById(R.id.popup_menu_container);
        //按钮之间添加分隔线
        int padding = DisplayUtil.dip2px(mContext, 10);
        int dividerWidth = DisplayUtil.dip2px(mContext, 1);
        int len = mItemList.size();
        // Example: three items give button, divider, button, divider, button; the last item gets
        // no divider after it.
        for (int index = 0; index < len; index++) {
            MenuInfo item = mItemList.get(index);
            String tag = item.getId();
            FontTextView btn = new FontTextView(mContext);
            btn.setText(item.getName());
            // The id is stored as the tag so the shared click listener can recover which item was
            // tapped.
            btn.setTag(tag);
            //创建button的布局，居中， 宽：-2（包裹内容），高-1（mathparent）
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(DEFAULT_PRESSED_MENU_TEXT_COLOR);
            btn.setTextSize(14.f);
            btn.setPadding(padding, 0, padding, 0);
            btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            btn.setOnClickListener(onClickListener);
            ll_item.addView(btn);

            if (index != len - 1) {
                View divider = new View(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                divider.setLayoutParams(layoutParams);
                divider.setBackgroundResource(R.color.white);
                ll_item.addView(divider);
            }
        }
        // The window and its buttons are rebuilt on every long press.
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setFocusable(true);
        //PopupWindow 大小就用wrapcontent了
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        // A non-null background lets the focusable PopupWindow close on touches outside it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        int screenWidth = DisplayUtil.getScreenWidth(mContext);
        int screenHeight = DisplayUtil.getScreenHeight(mContext);
        // With Gravity.CENTER, the offsets are measured from the screen centre, so half the screen
        // is subtracted from the raw touch point. Example: on a 1080x1920 screen, a touch at (800,
        // 1000) gives x = 260. If 30dp equals 90px, y = 1000 - 960 - 90 = -50, which centres the
        // popup slightly above the finger.
        VdsAgent.showAtLocation(mPopupWindow, mAnchorView,
                Gravity.CENTER,
                (int) mRawX - screenWidth / 2, (int) mRawY - screenHeight / 2 - DisplayUtil.dip2px(mContext, 30));

    }

    /**
     * 监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The listener may be null, but the popup is still closed.
            if (mOnPopupMenuClickListener != null) {
                mOnPopupMenuClickListener.onPopupMenuClick((String) v.getTag());
            }
            hidePopupWindow();
        }
    };


    private void hidePopupWindow() {
        // Skips dismissing while the hosting Activity is finishing, so no window work is done on
        // an Activity that is being torn down.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}
