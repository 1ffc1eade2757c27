/*
 * Empty marker extending ChatTag, so also an ExtraTag and Tag.
 */
package app.chat.markers;

public interface ImageTag extends ChatTag {
}
