/*
 * Inflates the estimate form, looks up its area input, community, direction and house-type fields
 * and its submit button once, and sends taps on those fields and the button to presenter methods.
 * Callers create it through inflate and then call setPresenter. Until setPresenter runs, none of
 * the views has a click listener.
 */
package com.peldavik.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;
import com.peldavik.house.secondhouse.HouseEstimateFragment;
import com.peldavik.house.secondhouse.HouseEstimatePresenter;

/**
 * Binding of house_estimate.xml: the views the fragment fills and the clicks the layout hands to
 * the presenter (community, house type, direction, submit).
 */
public class HouseEstimateBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText area;
    @NonNull
    public final TextView communityName;
    @NonNull
    public final TextView direction;
    @NonNull
    public final TextView houseType;
    @NonNull
    public final View btnSubmit;

    private HouseEstimateFragment view;
    private HouseEstimatePresenter presenter;

    private HouseEstimateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        area = rootView.findViewById(R.id.area);
        communityName = rootView.findViewById(R.id.community_name);
        direction = rootView.findViewById(R.id.direction);
        houseType = rootView.findViewById(R.id.house_type);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
    }

    @NonNull
    public static HouseEstimateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the new
        // layout, so the new view is taken as the parent's last child. In that case parent must be
        // non-null or getChildAt throws.
        View root = inflater.inflate(R.layout.house_estimate, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // The cast assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException here.
        return new HouseEstimateBinding((LinearLayout) root);
    }

    public void setView(HouseEstimateFragment view) {
        this.view = view;
    }

    /**
     * Each listener captures the presenter passed in, so calling this again replaces all four
     * listeners with ones bound to the new presenter.
     */
    public void setPresenter(HouseEstimatePresenter presenter) {
        this.presenter = presenter;
        communityName.setOnClickListener(v -> presenter.onCommunityClick());
        houseType.setOnClickListener(v -> presenter.onAreaClick());
        direction.setOnClickListener(v -> presenter.onDirectionClick());
        btnSubmit.setOnClickListener(v -> presenter.onEstimateClick());
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
