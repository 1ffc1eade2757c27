/*
 * Renders a chat message made of text and face elements into one row's views, and builds a
 * plain-text summary of the same message. showMessage drives the row by filling the content, the
 * timestamp, the sender portrait and the send-status indicators, in that order, all read from the
 * TIMMessage held in the inherited message field. In the content, phone numbers found in text
 * become blue clickable spans that open a confirm dialog before the dialer starts. Each face
 * element becomes an image span scaled to the text size. Taps on the portrait and on the failure
 * marker go to an optional TextMessageListener.
 */
package com.peldavik.house.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.cordovaplugin.view.dialog.OnConfirmListener;
import com.peldavik.house.common.ApiUrls;
import com.peldavik.base.util.DateUtil;
import com.peldavik.house.util.PhoneUtil;
import com.peldavik.base.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

public class TextMessage extends Message {
    /**
     * Sender's avatar URL, set from outside through setHeadImgUrl; setPortrait loads it only when
     * StringUtils.isNotEmpty accepts it, otherwise the portrait view is not given a new image.
     */
    private String headImgUrl;

    /**
     * Views of one text-message row; showMessage casts the holder it receives to this type, so
     * callers must pass a TextViewHolder.
     */
    public static class TextViewHolder extends ViewHolder {
        public TextView timeView;
        public CircleImageView portrait;
        public TextView contentView;
        public View sending;
        public View sendFail;
    }

    /**
     * Callbacks for the row's two taps; both taps are ignored while no listener has been set.
     */
    public interface TextMessageListener {
        void onSendFailClick(TIMMessage message);

        void onUserPortraitClick(String id);
    }

    TextMessageListener mTextMessageListener;

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Counts the characters of the int's decimal text, e.g. 7 gives 1 and 12 gives 2;
     * setTextContent uses it to size the span over the face index it appends.
     */
    private int getNumLength(int digi) {
        String a = digi + "";
        return a.length();
    }



    /**
     * Loads headImgUrl through Glide with a placeholder drawable, and makes portrait taps report
     * the message sender's id to the listener.
     */
    private void setPortrait(TextViewHolder viewHolder, Context context) {
        if (StringUtils.isNotEmpty(headImgUrl)) {
            Glide.with(context).load(headImgUrl).placeholder(2130837686).into(viewHolder.portrait);
        }

        viewHolder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTextMessageListener != null) {
                    mTextMessageListener.onUserPortraitClick(message.getSender());
                }
            }
        });
    }

    /**
     * Hides both indicators before choosing, so at most one is shown and any status other than
     * Sending or SendFail shows neither.
     */
    private void setStatus(final TextViewHolder viewHolder) {
        viewHolder.sendFail.setVisibility(View.GONE);
        viewHolder.sending.setVisibility(View.GONE);
        switch (message.status()) {
            case Sending:
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendFail:
                viewHolder.sendFail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // A tap on the failure marker hands the whole TIMMessage to the listener, not just an id.
        viewHolder.sendFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTextMessageListener != null) {
                    mTextMessageListener.onSendFailClick(message);
                }
            }
        });
    }


    /**
     * Builds one SpannableStringBuilder from the message elements in order; text elements are
     * appended with phone spans, face elements add their index digits under an image span, and
     * other element types add nothing.
     */
    private void setTextContent(TextViewHolder viewHolder, final Context context) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // Pixel size of the content view's text, used below to scale face bitmaps to the line
        // height.
        float textSize = viewHolder.contentView.getTextSize();

        // Set by any Text element, even an empty one; when none is present the content gets a
        // single trailing space.
        boolean isText = false;
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);


            switch (elem.getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    isText = true;

                    if (!StringUtils.isEmpty(textElem.getText().toString())) {
                        List<String> phoneLists = StringUtils.findPhoneNumbers(textElem.getText().toString());
                        if (phoneLists != null && phoneLists.size() > 0) {

                            SpannableString ss = new SpannableString(textElem.getText());

                            // Each search starts after the previous match, so a number listed
                            // twice gets its spans on successive occurrences; e.g. an 11-character
                            // number found at index 5 moves searchFrom to 16.
                            int searchFrom = 0;
                            for (int k = 0; k < phoneLists.size(); k++) {

                                final String phoneNum = phoneLists.get(k);

                                // Only entries that PhoneUtil.isPhoneNumber accepts get a span;
                                // the others are skipped and leave searchFrom where it was.
                                if (PhoneUtil.isPhoneNumber(phoneNum)) {
                                    int start = textElem.getText().indexOf(phoneNum, searchFrom);
                                    searchFrom = start + phoneNum.length();
                                    // The span covers the number's characters from start up to
                                    // start plus its length, with the end excluded.
                                    ss.setSpan(new ClickableSpan() {//为手机号设置点击事件
                                                   @Override
                                                   public void onClick(View widget) {

                                                       ShowPhone(context, phoneNum);

                                                   }

                                                   @Override
                                                   public void updateDrawState(TextPaint ds) {
                                                       super.updateDrawState(ds);
                                                       ds.setAlpha(20);//字体透明度
                                                       ds.setColor(Color.BLUE);//字体颜色
                                                       ds.setUnderlineText(false);//是否带下划线
                                                   }
                                               }
                                            , start, start + phoneLists.get(k).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                }

                            }
                            stringBuilder.append(ss);
                        } else {

                            stringBuilder.append(textElem.getText());
                        }

                    }
                    break;
                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) elem;
                    // Offset where this face's placeholder digits will begin, taken before
                    // anything is appended.
                    int curLen = stringBuilder.length();
                    try {
                        // The asset name pads the index to two digits, e.g. index 7 opens
                        // face_07.png and index 12 opens face_12.png.
                        InputStream is = ApiUrls.openAsset("/data/face/" + String.format("face_%02d.png", faceElem.getIndex()));

                        // When no asset stream is returned, the face adds nothing to the text.
                        if (is == null) {


                            break;
                        } else {

                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            Matrix matrix = new Matrix();
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            // Scales the bitmap to 1.3 times the text size in width, keeping its
                            // aspect ratio; e.g. a 40px text size and a 64px-wide image give
                            // 40/64*1.3 = 0.8125, so the result is 52px wide.
                            float sw = textSize / w * 1.3f;
                            matrix.postScale(sw, sw);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                            ImageSpan span = new ImageSpan(context, bitmap);
                            // The index digits are the characters the ImageSpan draws over;
                            // getNumLength makes the span cover exactly those digits, e.g. index
                            // 12 appended at offset 5 spans offsets 5 to 7.
                            stringBuilder.append(faceElem.getIndex() + "");
                            stringBuilder.setSpan(span, curLen, curLen + getNumLength(faceElem.getIndex()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            is.close();
                        }
                    } catch (IOException e) {

                    }
                    break;
            }
        }


        if (!isText) {
            stringBuilder.append(" ");
        }

        viewHolder.contentView.setText(stringBuilder);

        // LinkMovementMethod is what lets the ClickableSpan phone numbers react to taps inside the
        // TextView.
        viewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Asks for confirmation with the number highlighted in an HTML message; confirming opens the
     * dialer with a tel: URI rather than placing the call, and either button dismisses the dialog.
     */
    public void ShowPhone(final Context context, final String phoneNum) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setResIds(2131165239, 2131165384);
        confirmDialog.setResId(2131165215);
        confirmDialog.setHtmlMessage("确定呼叫 <font color='#009bff'>" + phoneNum + "</font> ?");
        confirmDialog.findViewById(2131558715);
        confirmDialog.show();
        confirmDialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onDone() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                // Starts the activity only when some app can handle ACTION_DIAL, which avoids
                // ActivityNotFoundException; the dialog is dismissed in both cases.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public String getSummary() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            switch (elem.getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    builder.append(textElem.getText());
                    break;
                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) elem;
                    byte[] data = faceElem.getData();
                    if (data != null) {
                        builder.append(new String(data, Charset.forName("UTF-8")));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public Type getType() {
        return Type.TEXT;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setTextMessageListener(TextMessageListener textMessageListener) {
        this.mTextMessageListener = textMessageListener;
    }

    /**
     * Shows the formatted timestamp only when the inherited isShowTime allows it; otherwise GONE
     * removes the time view from the layout.
     */
    private void setTime(TextViewHolder viewHolder) {
        if (isShowTime()) {
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(DateUtil.formatTime(message.timestamp()));
        } else {
            viewHolder.timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(ViewHolder viewHolder, Context context) {
        // Each helper casts the generic holder, so a holder of any other subtype throws
        // ClassCastException here.
        setTextContent((TextViewHolder) viewHolder, context);
        setTime((TextViewHolder) viewHolder);
        setPortrait((TextViewHolder) viewHolder, context);
        setStatus((TextViewHolder) viewHolder);
    }
}
