/*
 * Wraps a view tree inflated from R.layout.input_panel_refresh and holds typed references to its
 * input-aware root, the conversation input panel, two linear layouts, a recycler view and a
 * swipe-refresh layout. Both inflate overloads end in bind, which resolves the five children by id
 * and hands them to the private constructor. A binding object therefore exists only once every
 * required view has been found. Callers then read the public final fields instead of searching the
 * tree again.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import buildinfo.R;
import com.peldavik.chatuikit.conversation.ConversationInputPanel;
import com.peldavik.chatuikit.widget.InputAwareLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@code input_panel_refresh.xml}.
 */
public final class InputPanelRefreshBinding implements ViewBinding {
  /**
   * Same object as inputAwareLayout, because bind passes the root for both; it is stored
   * separately so getRoot can satisfy ViewBinding.
   */
  @NonNull
  private final InputAwareLayout rootView;

  @NonNull
  public final InputAwareLayout inputAwareLayout;

  @NonNull
  public final ConversationInputPanel inputPanel;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private InputPanelRefreshBinding(@NonNull final InputAwareLayout rootView,
      @NonNull final InputAwareLayout inputAwareLayout,
      @NonNull final ConversationInputPanel inputPanel, @NonNull final LinearLayout topLayout,
      @NonNull final LinearLayout bottomLayout, @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.inputAwareLayout = inputAwareLayout;
    this.inputPanel = inputPanel;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPanelRefreshBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPanelRefreshBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is done by hand below. For that reason attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.input_panel_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPanelRefreshBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    final InputAwareLayout inputAwareLayout;
    // The root itself is the input-aware layout, so this cast runs before any lookup. A root of
    // another type fails here with ClassCastException rather than with a missing-view error.
    inputAwareLayout = (InputAwareLayout) rootView;
    // Lookups run in a fixed order and stop at the first null. For example, with both topLayout
    // and bottomLayout absent, the message names topLayout.
    missingId: {
      final ConversationInputPanel inputPanel;
      id = R.id.inputPanel;
      inputPanel = (ConversationInputPanel) ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }
      final LinearLayout topLayout;
      id = R.id.topLayout;
      topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      final LinearLayout bottomLayout;
      id = R.id.bottomLayout;
      bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      final RecyclerView recyclerView;
      // The field is recyclerView, but the id it is looked up under is conversationRecyclerView.
      id = R.id.conversationRecyclerView;
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      final SwipeRefreshLayout refreshLayout;
      id = R.id.refreshLayout;
      refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new InputPanelRefreshBinding((InputAwareLayout) rootView, inputAwareLayout, inputPanel,
          topLayout, bottomLayout, recyclerView, refreshLayout);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns that
    // number into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
