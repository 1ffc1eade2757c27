package app.ui.callbacks;

/**
 * notifies page has changed.
 *
 */
public interface PageChangeListener {
    /**
     * called when active index has been changed.
     *
     * @param oldIndex old active page
     * @param newIndex new active page
     */
    void onIndexChanged(int oldIndex, int newIndex);
}
