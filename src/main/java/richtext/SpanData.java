/*
 * Converts rich text between an Editable carrying SpanMarker spans and a compact JSON form read
 * and written by Gson. fromEditable captures the text, a cursor position and, for each SpanMarker,
 * its range, its flags and either the flagged state or its value; toJson serializes that record.
 * parse and toSpannedText go the other way and rebuild a SpannableStringBuilder with equivalent
 * markers.
 */
package richtext;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import spans.SpanInfo;
import spans.SpanMarker;

public class SpanData {
    /**
     * These short keys are the JSON field names, so changing one means JSON produced earlier no
     * longer fills that field.
     */
    @SerializedName("a")
    private String text;
    @SerializedName("b")
    private int cursor;
    @SerializedName("c")
    private List<SpanInfo> spans;

    public static SpanData parse(String json) {
        if (TextUtils.isEmpty(json)) {
            // Null or empty input yields null, which toSpannedText turns into an empty string.
            return null;
        }
        return new Gson().fromJson(json, SpanData.class);
    }

    public static CharSequence toSpannedText(String json) {
        SpanData data = parse(json);
        if (data == null) {
            return "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(data.text);
        // spans stays null when the editable had no markers, because fromEditable sets it only for
        // a non-empty array.
        if (data.spans == null || data.spans.isEmpty()) {
            return ssb;
        }
        for (SpanInfo span : data.spans) {
            ssb.setSpan(span.isFlagged() ? new SpanMarker(true) : new SpanMarker(span.getValue()), span.getStart(), span.getEnd(), span.getFlags());
        }
        return ssb;
    }

    public static SpanData fromEditable(Editable editable, int cursor) {
        SpanData spanData = new SpanData();
        spanData.text = editable.toString();
        spanData.cursor = cursor;
        // Only SpanMarker spans are captured; spans of any other type in the editable are left out
        // of the JSON.
        SpanMarker[] spans = editable.getSpans(0, editable.length(), SpanMarker.class);
        if (spans != null && spans.length > 0) {
            List<SpanInfo> list = new ArrayList<>();
            for (SpanMarker span : spans) {
                SpanInfo data = new SpanInfo(editable.getSpanStart(span), editable.getSpanEnd(span), editable.getSpanFlags(span));
                if (span.isFlagged()) {
                    data.setFlagged(true);
                } else {
                    data.setValue(span.getValue());
                }
                list.add(data);
            }
            spanData.spans = list;
        }
        return spanData;
    }

    public static String toJson(Editable editable, int cursor) {
        SpanData spanData = fromEditable(editable, cursor);
        return new Gson().toJson(spanData);
    }

    public String getText() {
        return this.text;
    }

    public int getCursor() {
        return this.cursor;
    }

    public List<SpanInfo> getSpans() {
        return this.spans;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
