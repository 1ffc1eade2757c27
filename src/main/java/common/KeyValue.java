/*
 * Immutable pair of a label and its display value, set once in the constructor and only read
 * afterwards.
 */
package common;

/**
 * 一条名称与取值（如 "楼层" 与 "中楼层/共18层"）
 */
public class KeyValue {

    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
