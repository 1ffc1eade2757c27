package app.chat.markers;

/**
 * Base marker interface.
 */
public interface Tag {
}
