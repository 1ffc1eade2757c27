package app.chat.model;

import com.peldavik.chatuikit.data.db.entity.TbMessage;

/**
 * model to render chat messages.
 *
 */
public class MessageState {
    /**
     * Decide whether to display message status.
     */
    public boolean showStatus;
    /**
     * Current message status.
     */
    public int status;
    public boolean showAvatar;
    public boolean showTime;
    /**
     * Whether the nickname of the message sender needs to be displayed.
     */
    public boolean showName;
    /**
     * Information about the message.
     */
    public TbMessage message;

    /**
     * Only message is set here. Every flag starts false and status starts at 0 until the caller
     * assigns them.
     */
    public MessageState(TbMessage message) {
        this.message = message;
    }
}
