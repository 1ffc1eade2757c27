/*
 * Renders text messages of both registered content types into a single TextView and offers a copy
 * action. Binding reads the content string: a string wrapped in angle brackets is parsed as HTML,
 * and any other string goes through the emoji helper. A link-aware movement method is installed on
 * every bind. The copy action is declared by annotation with its tag and priority. getActionLabel
 * supplies the label for that tag and leaves every other tag to the parent.
 */
package com.peldavik.chatuikit.conversation.message.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.chatuikit.data.db.entity.TbMessage;
import com.peldavik.chatuikit.message.PTextMessageContent;
import com.peldavik.chatuikit.message.TextMessageContent;
import com.peldavik.chatuikit.widget.ClickableMovementMethod;
import com.peldavik.chatuikit.widget.LinkClickListener;
import com.peldavik.emojilibrary.EmojiTextHelper;

import app.annotation.ActionBinding;
import app.annotation.MessageType;
import annotation.Registered;
import res.R;

@Registered
@MessageType(value = {TextMessageContent.class, PTextMessageContent.class})
public class TextMessageViewHolder extends MessageViewHolder {
    TextView contentView;

    public TextMessageViewHolder(Context context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        // Each click is first reported to the GrowingIO agent and then forwarded to
        // onContentClick.
        contentView = (TextView) itemView.findViewById(R.id.contentTextView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onContentClick(view);
            }
        });
    }

    @Override
    public void bindMessage(TbMessage message) {
        String content = ((TextMessageContent) message.getContent()).getContent();
        // The content string must be non-null here. Only a string that both starts with '<' and
        // ends with '>' is treated as HTML, for example "<b>hi</b>"; a string like "a<b>" takes
        // the emoji path instead.
        if (content.startsWith("<") && content.endsWith(">")) {
            contentView.setText(Html.fromHtml(content));
        } else {
            EmojiTextHelper.setEmojiText(getContext(), contentView, ((TextMessageContent) message.getContent()).getContent(), 0);
        }
        // A new movement method is built on each bind; its listener returns true for any URL it is
        // given.
        contentView.setMovementMethod(new ClickableMovementMethod(new LinkClickListener() {
            @Override
            public boolean onLinkClick(String url) {
                return true;
            }
        }));

    }

    // 复制
    @ActionBinding(tag = MessageActions.CLIP, confirm = false, priority = 12)
    public void onCopyClick(View view, app.chat.model.MessageState state) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null when the service is unavailable; in that case nothing
        // is copied and no error is shown.
        if (clipboard == null) {
            return;
        }
        // The raw content string is copied, so an HTML message is placed on the clipboard with its
        // tags, not as rendered text.
        ClipData clip = ClipData.newPlainText("messageContent", ((TextMessageContent) state.message.getContent()).getContent());
        clipboard.setPrimaryClip(clip);
    }

    public void onContentClick(View view) {
        ((TextMessageContent) message.getContent()).getContent();
    }

    @Override
    public String getActionLabel(Context context, String action) {
        // Only the copy tag gets a label here; every other tag falls through to the parent's
        // answer.
        if (MessageActions.CLIP.equals(action)) {
            return "复制";
        }
        return super.getActionLabel(context, action);
    }
}
