/*
 * Binds the item_new_house_dynamic layout, a LinearLayout holding three text views for an entry's
 * content, time and title. inflate produces the view tree and hands it to bind. bind resolves the
 * three texts by ID and either returns a fully filled binding or throws, and getRoot returns the
 * LinearLayout root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Use the {@link NewHouseDynamicBinding#inflate} static method to create a new binding instance.
 */
public final class NewHouseDynamicBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Identifier of {@link FontTextView} with ID {@code dynamic_content}.
   */
  @androidx.annotation.NonNull
  public final FontTextView dynamicContent;

  /**
   * Identifier of {@link FontTextView} with ID {@code dynamic_time}.
   */
  @androidx.annotation.NonNull
  public final FontTextView dynamicTime;

  /**
   * Identifier of {@link FontTextView} with ID {@code dynamic_title}.
   */
  @androidx.annotation.NonNull
  public final FontTextView dynamicTitle;

  /**
   * Callers cannot build this directly; bind passes in only views that were found.
   */
  private NewHouseDynamicBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull FontTextView dynamicContent,
      @androidx.annotation.NonNull FontTextView dynamicTime, @androidx.annotation.NonNull FontTextView dynamicTitle) {
    this.root = root;
    this.dynamicContent = dynamicContent;
    this.dynamicTime = dynamicTime;
    this.dynamicTitle = dynamicTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewHouseDynamicBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.dynamic_content;
    // Search order is content, then time, then title, and each step runs only after the previous
    // view was found. If content and time exist but dynamic_title does not, missingId is
    // dynamic_title when the nested checks end.
    FontTextView dynamicContent = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.dynamic_content);
    if (dynamicContent != null) {
      missingId = R.id.dynamic_time;
      FontTextView dynamicTime = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.dynamic_time);
      if (dynamicTime != null) {
        missingId = R.id.dynamic_title;
        FontTextView dynamicTitle = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.dynamic_title);
        if (dynamicTitle != null) {
          // The cast needs the root to be a LinearLayout; otherwise a ClassCastException is
          // thrown.
          return new NewHouseDynamicBinding((LinearLayout) rootView, dynamicContent, dynamicTime,
              dynamicTitle);
        }
      }
    }
    // Only reached on failure; the thrown message gives the absent view's full resource name
    // rather than the raw integer ID.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static NewHouseDynamicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewHouseDynamicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root while false prevents automatic attachment. With
    // attachToParent true, addView runs on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_new_house_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
