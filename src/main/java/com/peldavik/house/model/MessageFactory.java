/*
 * Converts between IM SDK messages and the app's message models in both directions. getMessage
 * looks only at the first element of an incoming message and builds a TextMessage,
 * AgentCardMessage or HintMessage from it, or returns null. The two getTIMMessage overloads build
 * outgoing messages: one from plain text, one from an input buffer in which each emoji is an image
 * span over numeric text.
 */
package com.peldavik.house.model;

import android.text.Editable;
import android.text.style.ImageSpan;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.peldavik.house.util.FaceUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;

public class MessageFactory {
    private MessageFactory(){

    }

    public static Message getMessage(TIMMessage msg){
        Message message = null;
        // Only element 0 decides the model type; later elements are not read here.
        TIMElem elem = msg.getElement(0);
        switch (elem.getType()){
            case Text:
            case Face:
                message = new TextMessage(msg);
                break;
            case Custom:
                TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                byte[] ext =  timCustomElem.getExt();

                // exts starts empty, so a decoding failure leaves it matching neither tag, and the
                // method returns null.
                String exts = "";
                try {
                    exts = new String(ext, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if( exts.equals("AgentCard")){
                    message = new AgentCardMessage(msg);
                }else if( exts.equals("Hint")){
                    byte[] hints = timCustomElem.getData();
                    // The "{}" default hands HintMessage valid JSON when decoding fails, but one
                    // without a "type" key.
                    String hint = "{}";
                    try {
                        hint = new String( hints, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    message = new HintMessage(hint,timCustomElem.getDesc());
                    ((HintMessage)message).setMessage(msg);
                }
        }
        // Returns null for element types other than Text, Face and Custom, and for custom elements
        // with any other ext tag, so callers must handle null.
        return  message;
    }
    //将输入的带本地表情的消息解析为可被腾讯IM发送的消息
    public static TIMMessage getTIMMessage(Editable editable){
        TIMMessage timMessage = new TIMMessage();
        // getSpans does not promise text order, so the spans are sorted by start before they are
        // walked.
        ImageSpan[] imageSpans = editable.getSpans(0,editable.length(),ImageSpan.class);
        final Editable spanned = editable;
        Arrays.sort(imageSpans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return spanned.getSpanStart(a) - spanned.getSpanStart(b);
            }
        });
        // cursor marks where the last emitted piece ended, and text from cursor up to the next
        // span becomes a text element. For "hi" + a span over "3" + "yo" this gives text "hi",
        // face 3, text "yo".
        int cursor = 0;
        for (ImageSpan span:imageSpans){
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);//[start,end)
            if (cursor < start){
                TIMTextElem timTextElem = new TIMTextElem();
                timTextElem.setText(editable.subSequence(cursor,start).toString());
                timMessage.addElement(timTextElem);
            }

            TIMFaceElem faceElem = new TIMFaceElem();
            // The characters under the span must form a decimal face index, or parseInt throws
            // NumberFormatException.
            int index = Integer.parseInt(editable.subSequence(start,end).toString());
            faceElem.setIndex(index);
            // An index past the face table still adds a face element, only without the name bytes
            // as data.
            if (index < FaceUtil.getFaceCount()) {
                faceElem.setData(FaceUtil.getFaceName(index).getBytes(Charset.forName("UTF-8")));
            }
            timMessage.addElement(faceElem);
            cursor = end;
        }
        // Adds any text after the last span; empty input yields a message with no elements.
        if (cursor < editable.length()){
            TIMTextElem timTextElem = new TIMTextElem();
            timTextElem.setText(editable.subSequence(cursor,editable.length()).toString());
            timMessage.addElement(timTextElem);
        }
        return timMessage;
    }

    public static TIMMessage getTIMMessage(String message){
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem timTextElem = new TIMTextElem();
        timTextElem.setText(message);
        timMessage.addElement(timTextElem);
        return timMessage;
    }
}
