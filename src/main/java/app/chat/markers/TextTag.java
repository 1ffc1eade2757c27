/*
 * Empty marker extending ChatTag, a sibling of ImageTag under it.
 */
package app.chat.markers;

public interface TextTag extends ChatTag {
}
