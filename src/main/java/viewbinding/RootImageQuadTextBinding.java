/*
 * Binds R.layout.root_image_quad_text, a RelativeLayout root that acts as its own content layout
 * and holds an image view and four text views. Both inflate overloads produce a root and pass it
 * to bind. bind resolves the five children by id in sequence and aborts with a named error at the
 * first gap. rootView and contentLayout end up as the same object.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import buildinfo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@code root_image_quad_text.xml}.
 */
public final class RootImageQuadTextBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, the same view that is stored as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Assigned from the root in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  private RootImageQuadTextBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imageView, @NonNull final RelativeLayout contentLayout,
      @NonNull final TextView firstTextView, @NonNull final TextView secondTextView,
      @NonNull final TextView thirdTextView, @NonNull final TextView fourthTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootImageQuadTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootImageQuadTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching happens below and therefore
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.root_image_quad_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootImageQuadTextBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every lookup first sets id and then breaks on null. For example, a layout missing only
    // thirdTextView yields a message naming thirdTextView.
    missingId: {
      final ImageView imageView;
      id = R.id.imageView;
      imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The root is reused instead of being searched for. A non-RelativeLayout root throws
      // ClassCastException here, once imageView has been found.
      final RelativeLayout contentLayout = (RelativeLayout) rootView;
      final TextView firstTextView;
      id = R.id.firstTextView;
      firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      final TextView secondTextView;
      id = R.id.secondTextView;
      secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      final TextView thirdTextView;
      id = R.id.thirdTextView;
      thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }
      final TextView fourthTextView;
      id = R.id.fourthTextView;
      fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }
      return new RootImageQuadTextBinding((RelativeLayout) rootView, imageView, contentLayout,
          firstTextView, secondTextView, thirdTextView, fourthTextView);
    }
    // Reachable only through a break; id still holds the lookup that failed when it is turned into
    // a resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
