/*
 * Holds typed references to the views of the activity_house_compare_list layout, so callers reach
 * them as fields instead of repeating lookups. Both inflate overloads end in bind. bind looks up
 * thirteen ids under the root in a fixed order, wraps the empty_layout view in its own
 * EmptyLayoutBinding, and builds the object only when every lookup succeeds. The first id that
 * resolves to no view stops the search and is reported by resource name in a NullPointerException.
 * All fields are final and set once by the private constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseCompareListBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot. bind casts the passed view to RelativeLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout bottomLayout;

  @androidx.annotation.NonNull
  public final FontTextView btnDelete;

  @androidx.annotation.NonNull
  public final ImageView btnSelectAll;

  @androidx.annotation.NonNull
  public final FontTextView btnStartVote;

  @androidx.annotation.NonNull
  public final FontTextView btnStartVs;

  @androidx.annotation.NonNull
  public final FontTextView cleanInvalidHouse;

  @androidx.annotation.NonNull
  public final LinearLayout editLayout;

  /**
   * Not a plain view but a nested binding over the included empty_layout subtree, so its children
   * are reached through that object's own fields.
   */
  @androidx.annotation.NonNull
  public final EmptyLayoutBinding emptyLayout;

  @androidx.annotation.NonNull
  public final RecyclerView houseList;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  @androidx.annotation.NonNull
  public final LinearLayout startVsLayout;

  @androidx.annotation.NonNull
  public final FontTextView tvSelectAll;

  @androidx.annotation.NonNull
  public final LinearLayout voteHintLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor itself does no checks.
   */
  private HouseCompareListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout bottomLayout,
      @androidx.annotation.NonNull FontTextView btnDelete, @androidx.annotation.NonNull ImageView btnSelectAll,
      @androidx.annotation.NonNull FontTextView btnStartVote,
      @androidx.annotation.NonNull FontTextView btnStartVs,
      @androidx.annotation.NonNull FontTextView cleanInvalidHouse,
      @androidx.annotation.NonNull LinearLayout editLayout,
      @androidx.annotation.NonNull EmptyLayoutBinding emptyLayout,
      @androidx.annotation.NonNull RecyclerView houseList,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull LinearLayout startVsLayout,
      @androidx.annotation.NonNull FontTextView tvSelectAll,
      @androidx.annotation.NonNull LinearLayout voteHintLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.btnStartVote = btnStartVote;
    this.btnStartVs = btnStartVs;
    this.cleanInvalidHouse = cleanInvalidHouse;
    this.editLayout = editLayout;
    this.emptyLayout = emptyLayout;
    this.houseList = houseList;
    this.navigation = navigation;
    this.startVsLayout = startVsLayout;
    this.tvSelectAll = tvSelectAll;
    this.voteHintLayout = voteHintLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HouseCompareListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HouseCompareListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. parent is used only to resolve the root's
    // layout params, and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_house_compare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HouseCompareListBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still naming that view, which
    // skips the constructor and falls through to the error path. Lookups run in a fixed order, so
    // if btn_delete and house_list are both absent, only btn_delete is reported.
    missingId: {
      id = R.id.bottom_layout;
      // The cast assumes the layout declares this id with a matching class. A different widget
      // type under the same id throws ClassCastException rather than the missing-view error.
      FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FontTextView btnDelete = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      ImageView btnSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_start_vote;
      FontTextView btnStartVote = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStartVote == null) {
        break missingId;
      }

      id = R.id.btn_start_vs;
      FontTextView btnStartVs = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStartVs == null) {
        break missingId;
      }

      id = R.id.clean_invalid_house;
      FontTextView cleanInvalidHouse = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cleanInvalidHouse == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Fetched as a plain View because it is handed to EmptyLayoutBinding.bind rather than cast.
      // The null check comes first, so that bind never receives null.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.house_list;
      RecyclerView houseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.start_vs_layout;
      LinearLayout startVsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startVsLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      FontTextView tvSelectAll = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.vote_hint_layout;
      LinearLayout voteHintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voteHintLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which is what lets every
      // field be declared NonNull.
      return new HouseCompareListBinding((RelativeLayout) rootView, bottomLayout, btnDelete,
          btnSelectAll, btnStartVote, btnStartVs, cleanInvalidHouse, editLayout,
          binding_emptyLayout, houseList, navigation, startVsLayout, tvSelectAll, voteHintLayout);
    }
    // getResourceName turns the int id into its resource name for the message; it runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
