/*
 * Checks under Robolectric that the conversation adapter shows a message's time label only on the
 * first message and after a gap of more than five minutes. It does this by building and binding a
 * real view holder for each position and reading the visibility of that row's time view.
 */
package com.peldavik.house.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.chatuikit.R;
import com.peldavik.chatuikit.conversation.ConversationMessageAdapter;
import com.peldavik.chatuikit.data.db.entity.TbMessage;
import com.peldavik.chatuikit.message.TextMessageContent;
import com.peldavik.chatuikit.message.core.MessageDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Rules of the conversation screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /** create_time is in seconds: the time label shows on the first message and after a gap of more than five minutes only. */
    @Test
    public void timeLabelAfterFiveMinutes() {
        // Times are in seconds. m2 comes 300 s after m1, which is exactly five minutes. m3 comes
        // 301 s after m2 and 601 s after m1, so it is over the limit whichever message it is
        // measured against.
        long t = 1765800000L;
        // The messages are wrapped in an ArrayList, so the adapter gets a resizable list rather
        // than the fixed-size one from Arrays.asList.
        ConversationMessageAdapter adapter = new ConversationMessageAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(message("m1", t), message("m2", t + 300), message("m3", t + 601))));
        assertEquals(View.VISIBLE, timeVisibility(adapter, 0));
        // A gap of exactly 300 s is not more than five minutes, so the label stays hidden at this
        // boundary.
        assertEquals(View.GONE, timeVisibility(adapter, 1));
        assertEquals(View.VISIBLE, timeVisibility(adapter, 2));
    }

    /**
     * Makes a fresh holder of the position's own view type inside a throwaway FrameLayout parent,
     * binds it and reads the time view's visibility, so no binding carries over between positions.
     */
    private static int timeVisibility(ConversationMessageAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.timeTextView).getVisibility();
    }

    /**
     * Every message shares the session, the sender, the Receive direction and the text content;
     * only the id and create_time differ, so the time gap is the only thing that sets the rows
     * apart.
     */
    private static TbMessage message(String id, long createTime) {
        return new TbMessage(id, "s1", createTime, "text", "9002", 9002L, 1, "李经纪", "1", 1L, 2, false,
                MessageDirection.Receive, new TextMessageContent("您好"));
    }
}
