package converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;

/**
 * Room 字段转换：对象、列表与 JSON 文本互转。写入时带上类名（@type），
 * 读出时按类名还原成原来的类型，所以一个方法可用于各种字段。
 */
public class Converters {

    private static final ParserConfig CONFIG = new ParserConfig();

    static {
        CONFIG.addAccept("com.peldavik.");
    }

    public static String toJson(Object value) {
        return value == null ? null : JSON.toJSONString(value, SerializerFeature.WriteClassName);
    }

    /**
     * Returns the object (or list) as toJson wrote it; null text gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return (T) JSON.parseObject(text, Object.class, CONFIG);
    }

    public static String toJsonList(List<?> list) {
        return toJson(list);
    }

    /**
     * A list as toJsonList wrote it, as the caller's list type (such as JSONArray).
     */
    public static <T> T fromJsonList(String text) {
        return fromJson(text);
    }

    public static String agentToJson(Object agent) {
        return toJson(agent);
    }

    public static <T> T jsonToAgent(String text) {
        return fromJson(text);
    }

    public static String objectToString(Object value) {
        return toJson(value);
    }

    public static <T> T stringToObject(String text) {
        return fromJson(text);
    }

    public static String listToString(List<?> list) {
        return toJson(list);
    }

    public static <T> T stringToList(String text) {
        return fromJsonList(text);
    }
}
