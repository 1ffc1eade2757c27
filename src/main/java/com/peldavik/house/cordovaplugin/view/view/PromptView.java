/*
 * Shows a centered input prompt with a title, a hint line, a single-line text field and one, two
 * or no buttons. It is configured either by setters or by setConfig from a PromptConfig, which
 * stores the config and lays out the title, hint, prefilled text or placeholder, alignment and
 * buttons. setConfig tags each button with its index in the config's button list. On a click the
 * trimmed input is read first. A PromptSubmitListener then gets the clicked bean's key and the
 * input; otherwise the PromptCancelListener gets onCancel or onSubmit by button id, and onClick
 * itself calls no dismiss.
 */
package com.peldavik.house.cordovaplugin.view.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.model.ButtonBean;
import com.peldavik.house.cordovaplugin.view.model.PromptConfig;

import java.util.List;

public class PromptView extends BaseContainerView implements View.OnClickListener{
    private final EditText inputEdit;
    private final TextView titleView;
    private final TextView limitHintView;
    private final RelativeLayout buttonLayout;
    private final TextView leftButton;
    private final TextView rightButton;
    private final TextView centerButton;

    /**
     * Set by setConfig; the submit-listener path of onClick indexes its button list with the
     * clicked view's tag.
     */
    private PromptConfig config;

    private PromptSubmitListener submitListener;
    private PromptCancelListener cancelListener;
    public PromptView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.prompt_view_layout, contentContainer);
        titleView = (TextView) findViewById(R.id.prompt_title);
        limitHintView=(TextView) findViewById(R.id.prompt_limit_hint);
        inputEdit = (EditText) findViewById(R.id.prompt_edit);
        // Input starts single-line; setSingleLine can change this later.
        inputEdit.setSingleLine(true);
        buttonLayout= (RelativeLayout) findViewById(R.id.prompt_btn_layout);
        leftButton= (TextView) findViewById(R.id.left_btn);
        rightButton= (TextView) findViewById(R.id.right_btn);
        centerButton= (TextView) findViewById(R.id.center_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);

        leftButton.setBackgroundResource(R.drawable.gray_corner_btn);
        rightButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        centerButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
    }


    /**
     * Like ConfirmView's version but gray uses the stroke background. A skin other than gray or
     * green keeps the current background, and key is the bean's list index stored as the tag.
     */
    private void applyCenterButton(ButtonBean bean, int key) {
        String skin=bean.getSkin();
        if(skin.equals("gray")) {
            centerButton.setBackgroundResource(R.drawable.gray_corner_stroke_bg);
        } else if(skin.equals("green")) {
            centerButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        centerButton.setTag(key);
        centerButton.setText(bean.getText());
    }


    /**
     * Same as applyCenterButton for the left button; setConfig passes index 0.
     */
    private void applyLeftButton(ButtonBean bean, int key) {
        String skin=bean.getSkin();
        if(skin.equals("gray")) {
            leftButton.setBackgroundResource(R.drawable.gray_corner_stroke_bg);
        } else if(skin.equals("green")) {
            leftButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        leftButton.setTag(key);

        leftButton.setText(bean.getText());
    }




    /**
     * Same as applyCenterButton for the right button; setConfig passes index 1.
     */
    private void applyRightButton(ButtonBean bean, int key) {
        String skin=bean.getSkin();
        if(skin.equals("gray")) {
            rightButton.setBackgroundResource(R.drawable.gray_corner_stroke_bg);
        } else if(skin.equals("green")) {
            rightButton.setBackgroundResource(R.drawable.bg_shape_green_corner_btn);
        }
        rightButton.setTag(key);
        rightButton.setText(bean.getText());
    }


    /**
     * Prefilled text wins: the placeholder becomes the hint only when text is empty, and when both
     * are empty the field keeps what it had.
     */
    public void fillInput(String text,String placeholder) {
        if(StringUtils.isNotEmpty(text)){
            inputEdit.setText(text);
        } else if(StringUtils.isNotEmpty(placeholder)) {
            inputEdit.setHint(placeholder);
        }
    }


    public void setLimitHintRes(int hintRes) {
        // Non-positive ids are ignored and the previous hint stays.
        if (hintRes <= 0) {
            return;
        }
        limitHintView.setText(hintRes);
    }


    public void setLimitHint(String text) {
        // Empty text is ignored, so setConfig keeps any hint set earlier.
        if(StringUtils.isEmpty(text)) {
            return;
        }
        limitHintView.setText(text);
    }


    public void setOnSubmitListener(PromptSubmitListener submitListener) {
        this.submitListener = submitListener;
    }


    /**
     * 添加按钮
     * @param textRes 文字资源id
     */
    public void showSingleButton(int textRes){
        // Resets the center button to green; unlike setConfig, no tag is set.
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
     * The config's hint line comes from getText; align, vAlign and the button list are
     * dereferenced without null checks.
     */
    public void setConfig(PromptConfig config) {
        this.config = config;
        setTitle(config.getTitle());
        setLimitHint(config.getText());
        fillInput(config.getInput(), config.getPlaceholder());

        String align = config.getAlign();
        String vAlign=config.getVerticalAlign();

        // Same mapping as ConfirmView: for example, "right"+"top" gives only Gravity.RIGHT because
        // top is the default, and unmatched pairs keep the current gravity.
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

        // One bean uses the center button, two use left (index 0) and right (index 1), zero hides
        // the row, and other counts leave it unchanged.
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



    /**
     * Passing false lets the input wrap onto several lines.
     */
    public void setSingleLine(boolean singleLine) {
        inputEdit.setSingleLine(singleLine);
    }

    public void setTitleRes(int titleRes) {
        if (titleRes <= 0) {
            return;
        }
        titleView.setText(titleRes);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The input is trimmed once and shared by every branch; for example, "  abc " becomes
        // "abc".
        String input= inputEdit.getText().toString().trim();
        // With a submit listener, the tag index picks the config bean and disabled beans are
        // skipped. A bad tag, a null config or an out-of-range index is caught and printed.
        if(this.submitListener != null) {
            try {
                int index=(Integer)view.getTag();
                ButtonBean bean=config.getButtons().get(index);
                if(!bean.isDisabled()) {
                    this.submitListener.onSubmit(bean.getKey(), input);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {

            // Without a submit listener, the left button cancels and the right or center button
            // submits the input through the cancel listener, if set.
            int id = view.getId();
            switch (id) {
                case R.id.left_btn:
                    if(cancelListener!=null){
                        cancelListener.onCancel();
                    }
                    break;
                case R.id.right_btn:
                    if(cancelListener!=null){
                        cancelListener.onSubmit(input);
                    }
                    break;

                case R.id.center_btn:
                    if(cancelListener!=null){
                        cancelListener.onSubmit(input);
                    }
                    break;

            }
        }

    }

    /**
     * 取消监听器
     */
    public interface PromptCancelListener {
        /**
         * Receives the trimmed input from the right or center button when no PromptSubmitListener
         * is set.
         */
        void onSubmit(String input);
        void onCancel();
    }

    public void setOnCancelListener(PromptCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    public interface PromptSubmitListener {
        /**
         * Receives the clicked bean's key and the trimmed input.
         */
        public void onSubmit(String key, String text);
    }

    public void setTitle(String title) {
        // An empty title is ignored, so an earlier title stays.
        if(StringUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }

}
