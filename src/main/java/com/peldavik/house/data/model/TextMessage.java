/*
 * Renders a Tencent IM text message into a chat row and produces its plain-text summary.
 * showMessage fills a TextViewHolder in a fixed order: text content, time, portrait, then send
 * status. Text elements are scanned for phone numbers, which become tappable spans that open a
 * confirm dialog and then the dialer. Face elements become bitmaps from the app assets, scaled to
 * the text size. The head image URL and the listener are set from outside and are only read when
 * views are bound or tapped.
 */
package com.peldavik.house.data.model;

import android.app.Dialog;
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
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.peldavik.base.util.DateUtil;
import com.peldavik.base.util.NumberUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.AppContext;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.house.R;
import com.peldavik.house.utils.ClipboardUtils;
import com.peldavik.house.ui.view.LongClickLinkMovementMethod;
import com.peldavik.house.ui.view.PopupMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat message model whose content is built from the TIMMessage held in the inherited message
 * field.
 */
public class TextMessage extends Message {

    /**
     * May be null; every click handler checks it before calling, so taps are ignored until a
     * listener is set.
     */
    private TextMessageListener mTextMessageListener;

    /**
     * When empty, Glide is not called and the portrait keeps whatever image the recycled view
     * already had.
     */
    private String headImgUrl;

    /**
     * Callbacks raised by taps on the send-failure icon and on the sender's portrait.
     */
    public interface TextMessageListener {
        void onSendFailClick(Message message);
        void onUserPortraitClick(String userId);
    }


    /**
     * showMessage casts its holder to this type, so callers must create and pass a TextViewHolder
     * for text messages.
     */
    public static class TextViewHolder extends Message.ViewHolder {
        public TextView timeView;
        public TextView contentView;
        public View sendFail;
        public View sending;
        public CircleImageView portrait;
    }

    /**
     * The wrapped message is read by every rendering method and by getSummary.
     */
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds the long-press menu with a single entry whose id "copy" is matched in the popup click
     * handler in setTextContent.
     */
    private List<MenuInfo> getMenuList() {
        List<MenuInfo> mList = new ArrayList<>();
        MenuInfo mm = new MenuInfo();
        mm.setId("copy");
        mm.setName("复制");
        mList.add(mm);
        return mList;
    }
    /**
     * 显示消息
     */
    @Override
    public void showMessage(ViewHolder holder, Context context) {
        // Throws ClassCastException if the holder was not created as a TextViewHolder.
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        setTextContent(textViewHolder, context);
        setTime(textViewHolder);
        setPortrait(textViewHolder, context);
        setStatus(textViewHolder);
    }

    /**
     * 获取消息摘要
     */
    @Override
    public String getSummary() {
        // Walks the elements in order. Text elements add their text, and face elements add their
        // data bytes decoded as UTF-8 when present. Other element types are skipped, so a message
        // without text or faces yields an empty string.
        TIMElem elem;
        StringBuilder summary = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            elem = message.getElement(i);
            switch (elem.getType()) {
                case Text:
                    summary.append(((TIMTextElem) elem).getText());
                    break;
                case Face:
                    byte[] faceData = ((TIMFaceElem) elem).getData();
                    if (faceData != null) {
                        String faceName = new String(faceData, Charset.forName("UTF-8"));
                        summary.append(faceName);
                    }
                    break;
            }
        }
        return summary.toString();
    }

    /**
     * 获取消息类型
     */
    @Override
    public Type getType() {
        return Type.TEXT;
    }

    /**
     * Counts characters in the decimal form, e.g. 7 gives 1 and 12 gives 2. It sizes the face span
     * over the index digits appended as placeholder text.
     */
    private int getNumLength(int num) {
        return String.valueOf(num).length();
    }

    /**
     * 确认后拨打电话
     */
    public void ShowPhone(final Context context, final String phonenum) {
        // The number is shown highlighted in the dialog message. On confirm, ACTION_DIAL opens the
        // dialer with the number filled in rather than placing the call.
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setButtons(R.string.cancel, R.string.ok);
        confirmDialog.setTitle(R.string.agent_card_time);
        confirmDialog.setMessage("确定呼叫 <font color='#009bff'>" + phonenum + "</font> ?");

        confirmDialog.findViewById(R.id.confirm_content);

        if (!(confirmDialog instanceof Dialog)) {
            confirmDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) confirmDialog);
        }
        confirmDialog.setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onDone() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phonenum);
                intent.setData(data);
                // Starts the activity only if some app handles the tel: intent, so a device
                // without a dialer does not throw ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 设置头像
     */
    private void setPortrait(TextViewHolder holder, Context context) {
        if (StringUtils.isNotEmpty(headImgUrl)) {
            // The placeholder shows while the image loads or if loading fails.
            Glide.with(context)
                    .load(this.headImgUrl)
                    .placeholder(R.drawable.portrait_default)
                    .into(holder.portrait);
        }

        // The listener is set again on every bind, so a recycled view reports this message's
        // sender.
        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mTextMessageListener != null) {
                    mTextMessageListener.onUserPortraitClick(message.getSender());
                }
            }
        });

    }

    /**
     * 设置状态
     */
    private void setStatus(TextViewHolder holder) {
        // Both indicators are hidden first so a recycled row does not keep the previous message's
        // state; only Sending or SendFail shows one of them.
        holder.sendFail.setVisibility(View.GONE);
        holder.sending.setVisibility(View.GONE);
        switch (message.status()) {
            case Sending:
                holder.sending.setVisibility(View.VISIBLE);
                break;
            case SendFail:
                holder.sendFail.setVisibility(View.VISIBLE);
                break;
        }
        holder.sendFail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mTextMessageListener != null) {
                    mTextMessageListener.onSendFailClick(TextMessage.this);
                }
            }
        });
    }

    /**
     * 设置文本内容
     */
    private void setTextContent(TextViewHolder holder, final Context context) {
        // Collects all elements, in order, into one spannable that becomes the content text.
        final SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        // Size in pixels, used below to scale face bitmaps to the line height.
        float textSize = holder.contentView.getTextSize();
        TIMElem elem;
        // Set by any text element, even an empty one; only a message without text elements gets
        // the trailing space below.
        boolean isExist = false;
        for(int i = 0; i < message.getElementCount(); ++i) {
            elem = message.getElement(i);
            switch (elem.getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    // Empty text elements append nothing.
                    if (!StringUtils.isEmpty(textElem.getText().toString())) {
                        List<String> nums = StringUtils.extractPhoneNumbers(textElem.getText().toString());
                        if (nums != null && nums.size() > 0) {
                            final SpannableString spanStr = new SpannableString(textElem.getText());
                            int searchFrom = 0;
                            for (int j = 0; j < nums.size(); j++) {
                                final String phoneNum = nums.get(j);
                                // Candidates rejected by isPhoneNumber are skipped without moving
                                // searchFrom.
                                if (!NumberUtil.isPhoneNumber(phoneNum)) {
                                    continue;
                                }
                                // The search starts after the previous match, so a number
                                // repeated in the text is linked at each occurrence.
                                int pos = textElem.getText().indexOf(phoneNum, searchFrom);
                                searchFrom = pos + phoneNum.length();
                                spanStr.setSpan(new ClickableSpan() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        ShowPhone(context, phoneNum);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        // Link colour depends on isSelf, so links differ between
                                        // the user's own bubbles and others'. The underline and
                                        // shadow are removed.
                                        ds.setColor(Color.parseColor(isSelf() ? "#f16d7d" : "#009bff"));
                                        ds.setUnderlineText(false);
                                        ds.clearShadowLayer();
                                    }
                                }, pos, pos + nums.get(j).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            spannableStr.append(spanStr);
                        } else {
                            // No phone numbers found, so the text is appended without spans.
                            spannableStr.append(textElem.getText());
                        }
                    }
                    isExist = true;
                    break;
                case Face: {
                    TIMFaceElem fe = (TIMFaceElem) elem;
                    // The face span starts at the current end of the builder, after any earlier
                    // text or faces.
                    int start = spannableStr.length();
                    // If the asset cannot be opened, the IOException is caught and nothing is
                    // appended for this face.
                    try {
                        // The index is padded to two digits, e.g. index 5 loads
                        // chat/face/face_05.png and index 12 loads face_12.png.
                        String name = String.format("face_%02d.png", fe.getIndex());
                        InputStream istr = AppContext.getInstance().getAssets().open("chat/face/" + name);
                        if (null != istr) {
                            Bitmap bit = BitmapFactory.decodeStream(istr);
                            Matrix matrix = new Matrix();
                            int width = bit.getWidth();
                            int height = bit.getHeight();
                            // Scales the bitmap's width to 1.3 times the text size, e.g. text size
                            // 40 and width 64 give sx = 0.8125, drawn 52 px wide. Using the same
                            // factor on both axes keeps the aspect ratio.
                            float sx = textSize / (float) width * 1.3f;
                            matrix.postScale(sx, sx);
                            bit = Bitmap.createBitmap(bit, 0, 0, width, height, matrix, true);
                            ImageSpan span = new ImageSpan(context, bit);
                            // The index digits are placeholder characters that the ImageSpan draws
                            // over, so a span over index 12 covers two characters.
                            spannableStr.append(String.valueOf(fe.getIndex()));
                            spannableStr.setSpan(span, start, start + getNumLength(fe.getIndex()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            istr.close();
                        }
                    } catch (IOException e) {

                    }
                    break;
                }
                default:
                    break;
            }
        }

        // A message with no text elements, e.g. faces only, gets a trailing space.
        if (!isExist) {
            spannableStr.append(" ");
        }

        holder.contentView.setText(spannableStr);

        // A new popup menu is created and attached to the content view on every bind.
        PopupMenu mPopupMenu = new PopupMenu();
        List<MenuInfo> dataList = getMenuList();

        mPopupMenu.init(context, holder.contentView, dataList, new PopupMenu.OnPopupMenuClickListener() {
            @Override
            public void onPopupMenuClick(String id) {

                Log.d("Message", "onPopupMenuClick: " + id);
                if (id.equals("copy")) {
                    // Copies spannableStr, the same builder that was set as the displayed text.
                    ClipboardUtils.copyText(context, spannableStr);
                }
            }
        });

        // Without a movement method, the ClickableSpans on phone numbers would not react to taps.
        holder.contentView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    /**
     * 设置时间
     */
    private void setTime(TextViewHolder holder) {
        // When hidden, the view is GONE so it takes no space in the row.
        if (isShowTime()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(DateUtil.formatTime(message.timestamp()));
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Read at the next showMessage, so set it before the row is bound.
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setTextMessageListener(TextMessageListener listener) {
        this.mTextMessageListener = listener;
    }
}
