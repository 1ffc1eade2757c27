package app.house.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for new_house_score: a LinearLayout root with no required child views.
 */
public final class NewHouseScoreBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private NewHouseScoreBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static NewHouseScoreBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NewHouseScoreBinding((LinearLayout) rootView);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
