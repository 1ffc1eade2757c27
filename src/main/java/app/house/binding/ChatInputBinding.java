/*
 * Inflates or wraps the chat_input layout and holds typed references to its nine required child
 * views, with the LinearLayout root kept private behind getRoot. Both inflate overloads pass the
 * inflated root to bind, and bind is the only caller of the private constructor. bind looks up
 * each required id under the root and casts the result to the field's type. The first absent view
 * aborts with a NullPointerException naming its id, so no field of a constructed binding is ever
 * null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.CustomEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatInputBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete LinearLayout type, narrowing the ViewBinding return
   * type; bind obtains it by casting the view it was given.
   */
  @androidx.annotation.NonNull private final LinearLayout root;

  @androidx.annotation.NonNull public final ImageView btnEmoticon;

  @androidx.annotation.NonNull public final ImageView btnKeyboard;

  @androidx.annotation.NonNull public final FontTextView btnPhrase;

  @androidx.annotation.NonNull public final FontTextView btnSend;

  @androidx.annotation.NonNull public final LinearLayout emoticonLayout;

  @androidx.annotation.NonNull public final CustomEditText input;

  @androidx.annotation.NonNull public final FontTextView inputLogout;

  @androidx.annotation.NonNull public final FrameLayout phraseLayout;

  @androidx.annotation.NonNull public final ListView phraseList;

  private ChatInputBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView btnEmoticon, @androidx.annotation.NonNull ImageView btnKeyboard,
      @androidx.annotation.NonNull FontTextView btnPhrase, @androidx.annotation.NonNull FontTextView btnSend,
      @androidx.annotation.NonNull LinearLayout emoticonLayout, @androidx.annotation.NonNull CustomEditText input,
      @androidx.annotation.NonNull FontTextView inputLogout, @androidx.annotation.NonNull FrameLayout phraseLayout,
      @androidx.annotation.NonNull ListView phraseList) {
    this.root = root;
    this.btnEmoticon = btnEmoticon;
    this.btnKeyboard = btnKeyboard;
    this.btnPhrase = btnPhrase;
    this.btnSend = btnSend;
    this.emoticonLayout = emoticonLayout;
    this.input = input;
    this.inputLogout = inputLogout;
    this.phraseLayout = phraseLayout;
    this.phraseList = phraseList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ChatInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root is
    // left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChatInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the inflated root when it attaches; with false the parent still supplies layout
    // params, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChatInputBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The labelled block lets each failed lookup leave with a single break while id still holds
    // the missing view's id; only the path where all nine lookups succeed returns from inside it.
    missingId: {
      id = R.id.btn_emoticon;
      ImageView btnEmoticon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageView btnKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_phrase;
      FontTextView btnPhrase = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPhrase == null) {
        break missingId;
      }

      id = R.id.btn_send;
      FontTextView btnSend = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.emoticon_layout;
      LinearLayout emoticonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emoticonLayout == null) {
        break missingId;
      }

      id = R.id.input;
      CustomEditText input = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_logout;
      FontTextView inputLogout = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputLogout == null) {
        break missingId;
      }

      id = R.id.phrase_layout;
      FrameLayout phraseLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (phraseLayout == null) {
        break missingId;
      }

      id = R.id.phrase_list;
      ListView phraseList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (phraseList == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the root is another
      // type, even after all nine children have been found.
      return new ChatInputBinding((LinearLayout) rootView, btnEmoticon, btnKeyboard, btnPhrase,
          btnSend, emoticonLayout, input, inputLogout, phraseLayout, phraseList);
    }
    // Names only the first id whose ViewBindings.findChildViewById result was null, in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
