/*
 * Record of a marked text range: start, end and span flags are fixed at construction, while
 * flagged and value are set afterwards, matching SpanMarker's two forms.
 */
package spans;

/**
 * SpanMarker 存成 json 时的样子：在文字中的起止位置、span 标志，以及值或标记
 */
public class SpanInfo {

    private final int start;
    private final int end;
    private final int flags;
    /**
     * Stay false and null until their setters are called.
     */
    private boolean flagged;
    private String value;

    public SpanInfo(int start, int end, int flags) {
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
