/*
 * Binds the item_conversation layout to typed, non-null fields for its seven named child views.
 * Both inflate overloads hand the inflated root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up every child by id before calling the private constructor, so
 * an instance exists only when all seven views were found. The root must be a LinearLayout because
 * bind casts it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView chartName;

  @NonNull
  public final FontTextView lastMessage;

  @NonNull
  public final FontTextView messageTime;

  @NonNull
  public final FontTextView ownerTag;

  /**
   * Declared as a plain TextView, unlike the FontTextView fields above. The view under
   * tv_unread_num must be a TextView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView unreadNumText;

  private ConversationItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull View centerLine, @NonNull FontTextView chartName,
      @NonNull FontTextView lastMessage, @NonNull FontTextView messageTime,
      @NonNull FontTextView ownerTag, @NonNull TextView unreadNumText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.centerLine = centerLine;
    this.chartName = chartName;
    this.lastMessage = lastMessage;
    this.messageTime = messageTime;
    this.ownerTag = ownerTag;
    this.unreadNumText = unreadNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot false
    // makes inflate return the layout's own root rather than parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found;
    // reaching the return means every lookup succeeded. The label and the String below share the
    // name missingId without clashing, since Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.chart_name;
      FontTextView chartName = ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = R.id.last_message;
      FontTextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.message_time;
      FontTextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.owner_tag;
      FontTextView ownerTag = ViewBindings.findChildViewById(rootView, id);
      if (ownerTag == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView unreadNumText = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumText == null) {
        break missingId;
      }

      return new ConversationItemBinding((LinearLayout) rootView, avatar, centerLine, chartName,
          lastMessage, messageTime, ownerTag, unreadNumText);
    }
    // For example, if avatar and center_line are found but chart_name is not, id still holds
    // R.id.chart_name. getResourceName then yields a name in package:id/chart_name form, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
