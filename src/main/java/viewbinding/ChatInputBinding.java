/*
 * Holds typed references to the fifteen child views of the chat_input layout so callers reach them
 * without repeated lookups. inflate requires a parent, inflates the layout straight into it and
 * passes that parent to bind. bind finds each child by id and either builds the binding through
 * the private constructor or throws, naming the first id it could not find. Every field is final
 * and set once, so the binding keeps pointing at the views found at bind time.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import buildinfo.R;

import com.peldavik.chatuikit.widget.KeyboardHeightFrameLayout;
import com.peldavik.emojilibrary.EmotionLayout;
import com.peldavik.emojilibrary.ViewPagerFixed;

import java.util.Objects;

/**
 * ViewBinding for {@link R.layout#chat_input}
 */
public final class ChatInputBinding implements ViewBinding {
  /**
   * The view given to bind; when the binding comes from inflate, this is the parent the layout was
   * inflated into, not a view created from the layout file.
   */
  @NonNull
  private final View root;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ViewPagerFixed emotionPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  /**
   * keyboardPanel, keyboardHeightLayout and moreLayout share one type but are bound from three
   * different ids, so they are three separate views that cannot be told apart by type alone.
   */
  @NonNull
  public final KeyboardHeightFrameLayout keyboardPanel;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final EmotionLayout emotionLayout;

  @NonNull
  public final KeyboardHeightFrameLayout keyboardHeightLayout;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final KeyboardHeightFrameLayout moreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ChatInputBinding(@NonNull View root, @NonNull Button sendButton,
      @NonNull ImageView emojiButton, @NonNull ViewPagerFixed emotionPager,
      @NonNull TextView titleText, @NonNull EditText inputEdit,
      @NonNull KeyboardHeightFrameLayout keyboardPanel, @NonNull ImageView voiceButton,
      @NonNull EmotionLayout emotionLayout,
      @NonNull KeyboardHeightFrameLayout keyboardHeightLayout, @NonNull ImageView imageButton,
      @NonNull LinearLayout linearContainer, @NonNull KeyboardHeightFrameLayout moreLayout,
      @NonNull RecyclerView recyclerView, @NonNull Button cancelButton,
      @NonNull TextView timeText) {
    this.root = root;
    this.sendButton = sendButton;
    this.emojiButton = emojiButton;
    this.emotionPager = emotionPager;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.keyboardPanel = keyboardPanel;
    this.voiceButton = voiceButton;
    this.emotionLayout = emotionLayout;
    this.keyboardHeightLayout = keyboardHeightLayout;
    this.imageButton = imageButton;
    this.linearContainer = linearContainer;
    this.moreLayout = moreLayout;
    this.recyclerView = recyclerView;
    this.cancelButton = cancelButton;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * parent is mandatory because the layout is inflated directly into it; requireNonNull fails at
   * once with the message parent rather than inflating a detached tree.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to parent and
    // returns parent itself, so bind searches parent's children and getRoot later returns parent.
    View view = inflater.inflate(R.layout.chat_input, parent);
    return bind(view);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id whose lookup just returned null.
    missingId: {
      id = R.id.send_button;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id fails with a ClassCastException instead of the missing-view error.
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emotion_pager;
      ViewPagerFixed emotionPager = ViewBindings.findChildViewById(rootView, id);
      if (emotionPager == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both input_title_text and input_edit are
      // missing, the exception names input_title_text.
      id = R.id.input_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.keyboard_panel;
      KeyboardHeightFrameLayout keyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = R.id.voice_button;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.emotion_layout;
      EmotionLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_height_layout;
      KeyboardHeightFrameLayout keyboardHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeightLayout == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.more_layout;
      KeyboardHeightFrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; three ImageViews, three
      // KeyboardHeightFrameLayouts, two Buttons and two TextViews share types, so swapping two of
      // them still compiles but binds a field to the wrong view.
      return new ChatInputBinding(rootView, sendButton, emojiButton, emotionPager, titleText,
          inputEdit, keyboardPanel, voiceButton, emotionLayout, keyboardHeightLayout, imageButton,
          linearContainer, moreLayout, recyclerView, cancelButton, timeText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // send button is reported by its send_button entry rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
