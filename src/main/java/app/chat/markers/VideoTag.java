/*
 * Empty marker extending MediaTag, so a Tag but not a ChatTag.
 */
package app.chat.markers;

public interface VideoTag extends MediaTag {
}
