package app.ui.callbacks;

/**
 * ViewProvider extends this, so every view provider must also supply page text.
 */
public interface TextProvider {
    /**
     * returns text of a given index of page.
     *
     * @param index index of page.
     * @return text of page.
     */
    String getText(int index);
}
