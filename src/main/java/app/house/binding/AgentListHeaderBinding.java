/*
 * Wraps the agent_list_header layout so callers reach its five child views (an EntryView, an
 * ImageView, a LinearLayout, a FontTextView and a ViewPager) through typed final fields instead of
 * repeated ID lookups. Both inflate overloads end in bind, which resolves every child once against
 * the inflated root. bind can also be called directly on a view inflated elsewhere. An instance
 * exists only if all five views were found, so no field is ever null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.entryview.EntryView;

public final class AgentListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EntryView entry;

  @NonNull
  public final ImageView ivCheckDetail;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final FontTextView totalAgent;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only place instances are made, and the non-null promise on the fields
   * holds.
   */
  private AgentListHeaderBinding(@NonNull LinearLayout rootView, @NonNull EntryView entry,
      @NonNull ImageView ivCheckDetail, @NonNull LinearLayout pointLayout,
      @NonNull FontTextView totalAgent, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.entry = entry;
    this.ivCheckDetail = ivCheckDetail;
    this.pointLayout = pointLayout;
    this.totalAgent = totalAgent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout parameters
    // and the view is added below instead. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.agent_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the view that failed. If
    // point_layout is absent, entry and iv_check_detail have already matched and id still holds
    // R.id.point_layout for the message below.
    missingId: {
      id = R.id.entry;
      EntryView entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.iv_check_detail;
      ImageView ivCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDetail == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.total_agent;
      FontTextView totalAgent = ViewBindings.findChildViewById(rootView, id);
      if (totalAgent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new AgentListHeaderBinding((LinearLayout) rootView, entry, ivCheckDetail, pointLayout,
          totalAgent, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
