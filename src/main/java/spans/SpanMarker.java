/*
 * Immutable marker: the String constructor gives a value with flagged false, the boolean
 * constructor gives a null value with the chosen flag.
 */
package spans;

/**
 * 编辑框中标记一段文字的 span：带一个值，或只是一个标记（flagged）
 */
public class SpanMarker {

    private final String value;
    private final boolean flagged;

    public SpanMarker(String value) {
        this.value = value;
        this.flagged = false;
    }

    public SpanMarker(boolean flagged) {
        this.value = null;
        this.flagged = flagged;
    }

    public String getValue() {
        return value;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
