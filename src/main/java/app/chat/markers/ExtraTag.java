/*
 * Empty marker extending Tag; the ChatTag branch builds on it.
 */
package app.chat.markers;

public interface ExtraTag extends Tag {
}
