/*
 * Empty marker extending Tag directly, outside the ChatTag branch; VideoTag extends it.
 */
package app.chat.markers;

public interface MediaTag extends Tag {
}
