package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for house_layout: a LinearLayout root with no required child views.
 */
public final class HouseLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private HouseLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static HouseLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HouseLayoutBinding((LinearLayout) rootView);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
