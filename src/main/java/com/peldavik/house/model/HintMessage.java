/*
 * Shows a hint chat message whose kind comes from a JSON "type" field, turning a fixed sentence
 * into text with one tappable phrase. The constructor parses the kind. showMessage picks the
 * sentence and span range for that kind and sends taps to a HintClickListener. A touch listener on
 * the text view maps the touch point to a character offset and fires the span there. Unknown or
 * unparseable kinds fall back to the plain description, and the listener is read when the tap
 * arrives, so it can be set after the text is built.
 */
package com.peldavik.house.model;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class HintMessage extends Message {
    /**
     * Each callback matches one "type" value: reportHouse for "isReport", pushToHouseManager for
     * "isComplete", pushToDealFlow for "isDealFlow".
     */
    public interface HintClickListener {
        void reportHouse();
        void pushToHouseManager();
        void pushToDealFlow();
    }

    /**
     * Value of the "type" key in the hint JSON; stays null when the JSON is malformed or has no
     * such key, which makes showMessage show desc instead.
     */
    private String type;
    private String desc;
    HintClickListener mHintClickListener;

    public static class HintViewHolder extends ViewHolder {
        public TextView hintView;
    }
    public HintMessage(String hint,String desc) {
        super();
        // A JSONException is logged and swallowed, so a bad payload still yields a message that
        // shows its description.
        try {
            JSONObject jsonObject = new JSONObject(hint);
            type = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.desc = desc;
    }

    @Override
    public String getSummary() {
        return desc == null ? "" : desc;
    }

    @Override
    public Type getType() {
        return Type.HINT;
    }

    public void setHintClickListener(HintClickListener hintClickListener){
        mHintClickListener = hintClickListener;
    }

    /**
     * MessageFactory calls this right after construction, because the constructor takes only the
     * decoded strings and not the IM message.
     */
    public void setMessage(TIMMessage message){
        this.message = message;
    }

    @Override
    public void showMessage(ViewHolder viewHolder, final Context context) {
        SpannableString spannableString = null;
        if ( "isReport".equals(type)){
            spannableString = new SpannableString("发现虚假房源或中介？马上举报，一起赶走骚扰和虚假信息吧。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                // lastTime starts at 0, so the first tap always passes the 1000 ms check; it lives
                // in this span instance, so every showMessage call starts it fresh.
                long lastTime;
                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    long internalTime = currentTime - lastTime;
                    lastTime = currentTime;
                    // The touch listener below calls onClick on both ACTION_DOWN and ACTION_UP, so
                    // one tap arrives twice. Dropping any call within 1000 ms of the one before
                    // leaves one listener call per tap and also ignores fast repeat taps.
                    if(internalTime < 1000){
                        return ;
                    }
                    if ( mHintClickListener != null ){
                        mHintClickListener.reportHouse();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(2131492922));
                }
            };
            // Offsets [10,14) cover "马上举报", the four characters after the full-width question
            // mark; a change to the sentence needs new offsets.
            spannableString.setSpan(clickableSpan,10,14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if ( "isComplete".equals(type)){
            spannableString = new SpannableString("房子信息不完整？马上完善，一劳永逸哦。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                long lastTime;
                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    long internalTime = currentTime - lastTime;
                    lastTime = currentTime;
                    if(internalTime < 1000){
                        return ;
                    }
                    if ( mHintClickListener != null ){
                        mHintClickListener.pushToHouseManager();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(2131492922));
                }
            };
            // [8,12) covers "马上完善" in this sentence.
            spannableString.setSpan(clickableSpan,8,12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }else if ( "isDealFlow".equals(type) ){
            spannableString = new SpannableString("查看交易流程，变身交易达人吧。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                long lastTime;
                @Override
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    long internalTime = currentTime - lastTime;
                    lastTime = currentTime;
                    if(internalTime < 1000){
                        return ;
                    }
                    if ( mHintClickListener != null ){
                        mHintClickListener.pushToDealFlow();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(2131492922));
                }
            };
            // [0,6) covers the opening "查看交易流程".
            spannableString.setSpan(clickableSpan,0,6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Only the three known kinds get a span; any other kind shows desc as it is, which may be
        // null.
        if ( spannableString != null ) {
            ((HintViewHolder) viewHolder).hintView.setText(spannableString);
        }else {
            ((HintViewHolder) viewHolder).hintView.setText(desc);
        }


        ((HintViewHolder) viewHolder).hintView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CharSequence text =   ((TextView)v).getText();
                // Wrapping the text in a Spannable lets getSpans run even when the view holds the
                // plain desc text, which simply finds no spans.
                Spannable spannable =   Spannable.Factory.getInstance().newSpannable(text);
                TextView widget = (TextView)v;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Subtracting padding and adding scroll turns view coordinates into layout
                    // coordinates; a touch at x=50 with 10 px total left padding and no scroll
                    // becomes x=40.
                    x = x - widget.getTotalPaddingLeft();
                    y = y - widget.getTotalPaddingTop();
                    x = x + widget.getScrollX();
                    y = y + widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
                    // Returns true, consuming the event, only when a span was hit; otherwise false
                    // leaves the event to the view's normal handling.
                    if (link.length != 0) {
                        link[0].onClick(widget);
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
