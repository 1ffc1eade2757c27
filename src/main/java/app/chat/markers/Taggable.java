package app.chat.markers;

/**
 * Tell an object is taggable.
 *
 */
public interface Taggable extends Tag {
    /**
     * Nested marker that extends Tag directly, not Taggable.
     */
    interface TaggableOption extends Tag {

    }
}
