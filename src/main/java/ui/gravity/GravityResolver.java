/*
 * Maps a Gravity value and an enter or exit flag to an animation resource ID.
 */
package ui.gravity;

import android.view.Gravity;

import v1.ResourceIds;

public class GravityResolver {

    private static final int NONE = -1;

    public static int resolve(int gravity, boolean enter) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return enter ? ResourceIds.AnimRes.bottomEnter : ResourceIds.AnimRes.bottomExit;
            case Gravity.CENTER:
                return enter ? ResourceIds.AnimRes.centerEnter : ResourceIds.AnimRes.centerExit;
            // Exact match only: BOTTOM|CENTER_HORIZONTAL (81) is not BOTTOM (80), so it yields -1.
            default:
                return NONE;
        }
    }
}
