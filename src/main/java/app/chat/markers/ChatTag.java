/*
 * Empty marker; extends ExtraTag, and ImageTag and TextTag extend it.
 */
package app.chat.markers;

public interface ChatTag extends ExtraTag {
}
