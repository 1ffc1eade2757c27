package app.ui.callbacks;

import android.view.View;

/**
 * provides views of pages.
 *
 */
public interface ViewProvider extends TextProvider {

    /**
     * returns view of a given index of page.
     *
     * @param index index of page.
     * @return view of page.
     */
    View getView(int index);
}
