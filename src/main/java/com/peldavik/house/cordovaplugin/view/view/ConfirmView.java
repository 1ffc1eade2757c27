/*
 * Shows a centered confirm dialog with a title, optional HTML content, and either one center
 * button, two left/right buttons or no buttons. It is driven either by the plain setters and
 * showSingleButton/showTwoButtons, or by setConfig, which copies a ConfirmConfig's title, text,
 * alignment and button list onto the views and stores the config. A click is routed by which
 * listener is set. A ButtonClickListener gets the config button whose list index was stored as the
 * clicked view's tag. Otherwise the view dismisses itself and tells the ConfirmCancelListener
 * whether the user cancelled or confirmed.
 */
package com.peldavik.house.cordovaplugin.view.view;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.model.ButtonBean;
import com.peldavik.house.cordovaplugin.view.model.ConfirmConfig;

import java.util.List;

public class ConfirmView extends BaseContainerView implements View.OnClickListener{
    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final TextView centerButton;
    private final RelativeLayout buttonLayout;
    /**
     * Last config passed to setConfig; onClick reads its button list, so the ButtonClickListener
     * path relies on setConfig having run first.
     */
    private ConfirmConfig config;
    private ButtonClickListener clickListener;
    private ConfirmCancelListener cancelListener;

    public ConfirmView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Inflates into contentContainer from BaseContainerView, so the findViewById lookups below
        // find the layout's children through this view.
        LayoutInflater.from(context).inflate(R.layout.confirm_view_layout, contentContainer);
        titleView = (TextView) findViewById(R.id.confirm_title);
        contentView= (TextView) findViewById(R.id.confirm_content);
        // Content starts hidden and is shown only when setContent or setContentRes gets non-empty
        // text or a positive id.
        contentView.setVisibility(View.GONE);
        buttonLayout= (RelativeLayout) findViewById(R.id.confirm_btn_layout);
        leftButton= (TextView) findViewById(R.id.left_btn);
        rightButton= (TextView) findViewById(R.id.right_btn);
        centerButton= (TextView) findViewById(R.id.center_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);

        // Default skins are gray for the left button and green for the right and center buttons;
        // the apply methods may replace them from a ButtonBean skin.
        leftButton.setBackgroundResource(R.drawable.gray_corner_btn);
        rightButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        centerButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
    }


    /**
     * Styles the center button from a ButtonBean: skin "gray" or "green" picks a background, and
     * any other skin keeps the current one. The key is the bean's index in the config button list
     * and becomes the tag that onClick reads back.
     */
    private void applyCenterButton(ButtonBean bean, int key) {
        String skin=bean.getSkin();
        if(skin.equals("gray")) {
            centerButton.setBackgroundResource(R.drawable.gray_corner_btn);
        } else if(skin.equals("green")) {
            centerButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        centerButton.setTag(key);
        centerButton.setText(bean.getText());
    }


    /**
     * Same as applyCenterButton but for the left button; setConfig passes index 0.
     */
    private void applyLeftButton(ButtonBean bean, int key) {
        String skin=bean.getSkin();
        if(skin.equals("gray")) {
            leftButton.setBackgroundResource(R.drawable.gray_corner_btn);
        } else if(skin.equals("green")) {
            leftButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        leftButton.setTag(key);

        leftButton.setText(bean.getText());
    }




    /**
     * Same as applyCenterButton but for the right button; setConfig passes index 1.
     */
    private void applyRightButton(ButtonBean bean, int key) {
        String skin=bean.getSkin();
        if(skin.equals("gray")) {
            rightButton.setBackgroundResource(R.drawable.gray_corner_btn);
        } else if(skin.equals("green")) {
            rightButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        rightButton.setTag(key);
        rightButton.setText(bean.getText());
    }



    /**
     * 添加按钮
     * @param textRes 文字资源id
     */
    public void showSingleButton(int textRes){
        // Shows only the center button and resets it to the green skin, so a gray skin from an
        // earlier setConfig is undone; no tag is set here.
        buttonLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        centerButton.setVisibility(View.VISIBLE);
        centerButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        centerButton.setText(textRes);
    }


    /**
     * 添加按钮
     * @param leftText
     * @param rightText
     */
    public void showTwoButtons(int leftText,int rightText) {
        // Shows left and right and hides center; button backgrounds keep whatever skin they
        // already had.
        buttonLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        centerButton.setVisibility(View.GONE);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    /**
     * 添加按钮
     * @param text
     */
    public void showSingleButton(String text){
        buttonLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        centerButton.setVisibility(View.VISIBLE);
        centerButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        centerButton.setText(text);
    }


    /**
     * 添加按钮
     * @param leftText
     * @param rightText
     */
    public void showTwoButtons(String leftText,String rightText) {
        buttonLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        centerButton.setVisibility(View.GONE);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }






    /**
     * Applies a config; title, text, align, vertical align and the button list are read directly,
     * and align, vAlign and the list are dereferenced without null checks.
     */
    public void setConfig(ConfirmConfig config) {
        this.config = config;
        setTitle(config.getTitle());
        setContent(config.getText());

        String align = config.getAlign();
        String vAlign=config.getVerticalAlign();

        // Maps the align/vAlign pair to this container's gravity. Left adds no horizontal flag and
        // right+top adds no vertical flag, so "left"+"top" gives Gravity.TOP. A pair not listed
        // keeps the current gravity: CENTER from the constructor, or the last match.
        if(align.equals("center") && vAlign.equals("center")) {
            setGravity(Gravity.CENTER);
        }
        else if(align.equals("center") && vAlign.equals("top")) {
            setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        }
        else if(align.equals("center") && vAlign.equals("bottom")) {
            setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        }
        else if(align.equals("left") && vAlign.equals("bottom")) {
            setGravity(Gravity.BOTTOM);
        }
        else if(align.equals("left") && vAlign.equals("top")) {
            setGravity(Gravity.TOP);
        }
        else if(align.equals("left") && vAlign.equals("center")) {
            setGravity(Gravity.CENTER_VERTICAL);
        }
        else if(align.equals("right") && vAlign.equals("center")) {
            setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        }
        else if(align.equals("right") && vAlign.equals("top")) {
            setGravity(Gravity.RIGHT);
        }
        else if(align.equals("right") && vAlign.equals("bottom")) {
            setGravity(Gravity.RIGHT|Gravity.BOTTOM);
        }

        // The button count chooses the layout: 1 uses the center button, 2 uses left (index 0) and
        // right (index 1), and 0 hides the row. Any other count leaves the row as it was.
        List<ButtonBean> beans=config.getButtons();
        int count=beans.size();
        switch(count) {
            case 1:
                buttonLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                applyCenterButton(beans.get(0), 0);
                break;
            case 2:
                buttonLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.GONE);
                applyLeftButton(beans.get(0), 0);
                applyRightButton(beans.get(1), 1);
                break;
            case 0:
                buttonLayout.setVisibility(View.GONE);
                break;
        }
    }


    public void setContentRes(int contentRes) {
        // A positive value is taken as a string resource id; zero or less hides the content line.
        if (contentRes > 0) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentRes);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }


    public void setContent(String detailMsg) {
        if(!StringUtils.isEmpty(detailMsg)) {
            contentView.setVisibility(View.VISIBLE);
            // Content is parsed as HTML, so markup such as <b> is rendered rather than shown as
            // text.
            contentView.setText(Html.fromHtml(detailMsg));
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    public void setOnButtonClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitleRes(int titleRes) {
        // Non-positive ids are ignored and the previous title stays.
        if (titleRes <= 0) {
            return;
        }
        titleView.setText(titleRes);
    }

    public void setTitle(String text) {
        // An empty title is ignored, so setConfig keeps any title set earlier.
        if(StringUtils.isEmpty(text)) {
            return;
        }
        titleView.setText(text);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With a ButtonClickListener set, this path calls no dismiss. The tag holds the index set
        // by the apply methods: for example, the right button of a two-button config has tag 1 and
        // maps to getButtons().get(1). Disabled beans are skipped.
        if(this.clickListener != null) {
            try {
                int index=(Integer)view.getTag();
                ButtonBean bean=config.getButtons().get(index);
                if(!bean.isDisabled()) {
                    this.clickListener.onButtonClick(bean.getKey(), bean);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {

            // Without a ButtonClickListener the buttons act by view id: the view is dismissed
            // first, then the cancel listener, if set, is told the outcome.
            int id = view.getId();
            switch (id) {
                case R.id.left_btn:
                    dismiss();
                    if(cancelListener!=null){
                        cancelListener.onCancel();
                    }
                    break;
                case R.id.right_btn:
                    dismiss();
                    if(cancelListener!=null){
                        cancelListener.onConfirm();
                    }
                    break;

                case R.id.center_btn:
                    dismiss();
                    if(cancelListener!=null){
                        cancelListener.onConfirm();
                    }
                    break;

            }
        }
    }


    /**
     * Receives the clicked bean's key together with the bean itself.
     */
    public interface ButtonClickListener {
        public void onButtonClick(String key, ButtonBean bean);
    }

    /**
     * 取消监听器
     */
    public interface ConfirmCancelListener {
        /**
         * Called after dismiss for the right or center button, only when no ButtonClickListener is
         * set.
         */
        void onConfirm();
        /**
         * Called after dismiss for the left button, on the same no-ButtonClickListener path.
         */
        void onCancel();
    }
    public void setOnCancelListener(ConfirmCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

}
