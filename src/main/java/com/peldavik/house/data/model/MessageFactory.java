/*
 * Converts between the IM SDK's TIMMessage and the app's Message types. getMessage looks only at
 * the first element. Text and face elements become a TextMessage. A custom element is routed by
 * its UTF-8 ext string to one of four Message subclasses, and anything else gives null. The two
 * getTIMMessage methods go the other way: they build an outgoing message from plain text, or from
 * edited text whose emoji are ImageSpans.
 */
package com.peldavik.house.data.model;

import android.text.Editable;
import android.text.style.ImageSpan;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.peldavik.house.e.e;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;

public class MessageFactory {

    private MessageFactory() {

    }

    public static Message getMessage(TIMMessage data) {
        switch (data.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(data);
            case Custom:
                TIMCustomElem elem = (TIMCustomElem) data.getElement(0);
                byte[] b = elem.getExt();
                String type = null;
                String desc = null;
                try {
                    type = new String(b, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // An empty tag matches no branch below, so a decoding failure ends in a null
                    // return.
                    type = "";
                }
                // Tags are matched exactly and case-sensitively.
                if (type.equals("AgentCard")) {
                    AgentCardMessage message = new AgentCardMessage(data);
                    return message;
                } else if (type.equals("Hint")) {//hint
                    // For hints, the payload bytes hold a JSON object whose "type" key HintMessage
                    // reads, and desc comes from the element's description.
                    byte[] buf = elem.getData();
                    String info = null;
                    try {
                        info = new String(buf, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // "{}" parses but has no type key, so the hint falls back to showing desc.
                        info = "{}";
                    }
                    desc = elem.getDesc();
                    HintMessage message = new HintMessage(info, desc);
                    // Only the hint path attaches data after construction; the other subclasses
                    // receive it through their constructors.
                    message.setMessage(data);
                    return message;
                } else if (type.equals("AutoReply")) {//自动回复消息
                    // 展示的自动回复消息
                    AutoReplyMessage message = new AutoReplyMessage(data);
                    return message;
                } else if (type.equals("AutoReplyItem")) {//自动回复列表
                    // 选中后发送出去的自动回复消息
                    AutoReplyItemMessage message = new AutoReplyItemMessage(data);
                    return message;
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Splits the input into alternating text and face elements. Image spans are sorted by start,
     * as getSpans returns them in insertion order; they must not overlap. Example: "hi3yo" with a
     * span on 2..3 gives text "hi", face 3, text "yo".
     */
    public static TIMMessage getTIMMessage(Editable msg) {
        TIMMessage result = new TIMMessage();
        ImageSpan[] imageSpans = msg.getSpans(0, msg.length(),
                ImageSpan.class);
        final Editable spanned = msg;
        Arrays.sort(imageSpans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return spanned.getSpanStart(a) - spanned.getSpanStart(b);
            }
        });
        int cursor = 0;
        for (ImageSpan i : imageSpans) {
            int spanStart = msg.getSpanStart(i);
            int spanEnd = msg.getSpanEnd(i);
            // 表情之前的文本加入消息中
            if (cursor < spanStart) {
                TIMTextElem txtElem = new TIMTextElem();
                txtElem.setText(msg.subSequence(cursor, spanStart).toString());
                result.addElement(txtElem);
            }
            TIMFaceElem faceElem = new TIMFaceElem();
            // The face index is the covered text parsed as a decimal integer, so "3" gives 3.
            // Non-numeric covered text throws NumberFormatException.
            int index = Integer.parseInt(msg.subSequence(spanStart, spanEnd).toString());
            faceElem.setIndex(index);
            // Data is attached only when the index is below e.a(); otherwise the element carries
            // just the index.
            if (index < e.a()) {
                faceElem.setData(e.a(index).getBytes(Charset.forName("UTF-8")));
            }
            result.addElement(faceElem);
            // Moving the cursor to the span end skips the digits the span covers, so they never
            // appear in a text element.
            cursor = spanEnd;
        }
        // 表情之后的文本加入消息中
        if (cursor < msg.length()) {
            TIMTextElem txtElem = new TIMTextElem();
            txtElem.setText(msg.subSequence(cursor, msg.length()).toString());
            result.addElement(txtElem);
        }


        return result;
    }

    /**
     * Plain-text variant with no face handling: the whole string becomes one text element, and any
     * digits stay as text.
     */
    public static TIMMessage getTIMMessage(String msg) {
        TIMMessage result = new TIMMessage();
        TIMTextElem txtElem = new TIMTextElem();
        txtElem.setText(msg);
        result.addElement(txtElem);
        return result;
    }
}
