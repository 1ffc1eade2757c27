/*
 * Turns a custom chat message into a one-line hint. The constructor pulls a "type" value out of a
 * JSON string. showMessage maps three known types to a fixed sentence with a red clickable phrase,
 * and shows desc for anything else. Taps reach a HintClickListener, if one was set, through a
 * touch listener that finds the span under the finger and calls it. Each span drops a call that
 * comes within a second of its previous one.
 */
package com.peldavik.house.data.model;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;
import com.peldavik.house.R;
import com.peldavik.house.config.ChatKeyWord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示
 */

public class HintMessage extends Message {

    /**
     * Stays null when the constructor's JSON can't be parsed or has no "type" key, which sends
     * showMessage to the desc fallback.
     */
    private String type;
    private String desc;

    private HintClickListener mHintClickListener;
    /**
     * The first argument is a JSON object string, not the type itself: {"type":"REPORT"} gives
     * type "REPORT". desc is kept as given, null included.
     */
    public HintMessage(String type, String desc) {
        try {
            JSONObject object = new JSONObject(type);
            this.type = object.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.desc = desc;
    }

    @Override
    public Type getType() {
        return Type.HINT;
    }

    @Override
    public String getSummary() {
        if (desc == null) return "";
        return desc;
    }

    @Override
    public boolean isSelf() {
        return true;
    }

    public void setHintClickListener(HintClickListener l){
        mHintClickListener = l;
    }

    /**
     * Attaches the SDK message so that base-class methods which read message work; MessageFactory
     * calls this right after construction.
     */
    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ViewHolder viewHolder, final Context context) {
        SpannableString spannableString = null;
        // This is an exact, case-sensitive match against enum constant names, and a null type
        // matches no branch.
        if (ChatKeyWord.Type.REPORT.name().equals(type)) {//举报
            /**
             * 发现虚假房源或中介？马上举报，一起赶走骚扰和虚假信息吧。
             */
            // Span 10 to 14 covers 马上举报 (chars 10..13). If the text is reworded, these offsets must
            // be recomputed.
            spannableString = new SpannableString("发现虚假房源或中介？马上举报，一起赶走骚扰和虚假信息吧。");
            spannableString.setSpan(new ClickableSpan() {
                // Starts at 0, so the first click always passes. It is updated even for dropped
                // clicks, so tapping faster than once a second keeps being ignored.
                long lastTime;

                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    long d = currentTime - lastTime;
                    lastTime = currentTime;
                    // The touch listener calls onClick on both ACTION_DOWN and ACTION_UP, so one
                    // tap makes two calls: DOWN at 5000 ms passes, and UP at 5120 ms has d = 120
                    // and is dropped.
                    if (d < 1000) {
                        return;
                    }
                    if (mHintClickListener != null) {
                        mHintClickListener.reportHouse();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(
                            R.color.theme_red));
                }
            }, 10, 14,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (ChatKeyWord.Type.COMPLETE.name().equals(type)) {//完善信息
            /**
             * 房子信息不完整？马上完善，一劳永逸哦。
             */
            // Span 8 to 12 covers 马上完善. The offsets are tied to this exact text.
            spannableString = new SpannableString("房子信息不完整？马上完善，一劳永逸哦。");
            spannableString.setSpan(new ClickableSpan() {
                long lastTime;

                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    long d = currentTime - lastTime;
                    lastTime = currentTime;
                    if (d < 1000) {
                        return;
                    }
                    if (mHintClickListener != null) {
                        mHintClickListener.pushToHouseManager();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(
                            R.color.theme_red));
                }
            }, 8, 12,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (ChatKeyWord.Type.DEAL_FLOW.name().equals(type)) {//交易流程
            /**
             * 查看交易流程，变身交易达人吧。
             */
            // Span 0 to 6 covers 查看交易流程.
            spannableString = new SpannableString("查看交易流程，变身交易达人吧。");
            spannableString.setSpan(new ClickableSpan() {
                long lastTime;

                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    long d = currentTime - lastTime;
                    lastTime = currentTime;
                    if (d < 1000) {
                        return;
                    }
                    if (mHintClickListener != null) {
                        mHintClickListener.pushToDealFlow();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(
                            R.color.theme_red));
                }
            }, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 有可点击的提示文字时显示它，否则显示 desc
        if (spannableString != null) {
            ((HintViewHolder) viewHolder).hintView.setText(spannableString);
        } else {
            ((HintViewHolder) viewHolder).hintView.setText(desc);
        }
        ((HintViewHolder) viewHolder).hintView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这个方法是用来判断点击事件是否在超链接上
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // A plain String from the desc branch has no spans, so getSpans finds none and the
                // touch is not consumed.
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts view coordinates to layout coordinates: a touch at x 40 with left
                    // padding 10 and no scroll gives layout x 30.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-length query also returns spans ending at off, so a touch just after
                    // the phrase's last character still hits it.
                    ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
                    // Returning true consumes the event; false leaves touches outside a span to
                    // the TextView.
                    if (link.length != 0) {
                        ClickableSpan span = link[0];
                        span.onClick(widget);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * showMessage casts its holder to this type, so passing any other ViewHolder subclass throws
     * ClassCastException.
     */
    public static class HintViewHolder extends ViewHolder {
        public TextView hintView;
    }

    /**
     * REPORT calls reportHouse, COMPLETE calls pushToHouseManager and DEAL_FLOW calls
     * pushToDealFlow.
     */
    public interface HintClickListener {
        void pushToHouseManager();

        void pushToDealFlow();

        void reportHouse();
    }
}
