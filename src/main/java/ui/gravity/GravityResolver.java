package ui.gravity;

import android.view.Gravity;

import resources.Res;

public class GravityResolver {

    private static final int NONE = -1;

    /**
     * Only exact BOTTOM or CENTER match. Combined flags such as BOTTOM|CENTER_HORIZONTAL return
     * NONE (-1).
     */
    public static int resolve(int gravity, boolean enter) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return enter ? Res.AnimRes.bottomEnter : Res.AnimRes.bottomExit;
            case Gravity.CENTER:
                return enter ? Res.AnimRes.centerEnter : Res.AnimRes.centerExit;
            default:
                return NONE;
        }
    }
}
