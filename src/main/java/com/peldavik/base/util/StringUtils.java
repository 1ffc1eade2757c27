/*
 * String helpers for emptiness checks, phone formatting and extraction, URL checks, number parsing
 * and formatting, Chinese numerals, and file names built from URLs. Most methods return a neutral
 * value on null, empty or unparsable input instead of throwing: an empty string, false, 0 or the
 * input unchanged. The phone methods use either PHONE_PATTERN or a stricter regex that accepts
 * only mobile numbers. toRoomNumber chains toInt into intToChinese, and toFileName combines
 * getFileName with hash.
 */
package com.peldavik.base.util;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils
{
    private static final String HIGHLIGHT_COLOR = "#FF6600";
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Matches three forms: mobile numbers (1, then 3-9, then 9 digits), 400 numbers (400 plus 7
     * digits) and landlines (0 plus 2-3 digits, an optional hyphen, then 7-8 digits). The
     * lookarounds force a match to cover a whole run of digits, so the 11 digits inside a 12-digit
     * run that starts with 1 are not matched.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|400\\d{7}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * trim removes every character up to U+0020, so a string of only tabs and newlines counts as
     * blank.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean isTrimEmpty(String str) {
        return isBlank(str);
    }

    /**
     * 手机号（11位）按"3 4 4"分隔，400电话按"3-3-4"分隔，其余原样返回
     */
    public static String formatPhone(String phone) {
        if (isEmpty(phone))
            return "";
        String p = phone.trim();
        // The input is trimmed first, so surrounding spaces don't block a match: "4001234567"
        // becomes "400-123-4567" and "13812345678" becomes "138 1234 5678".
        if (p.length() == 10 && p.startsWith("400"))
            return p.substring(0, 3) + "-" + p.substring(3, 6) + "-" + p.substring(6);
        if (p.length() == 11 && p.startsWith("1"))
            return p.substring(0, 3) + " " + p.substring(3, 7) + " " + p.substring(7);
        return p;
    }

    /**
     * 手机号中间四位打码，如138****0000
     */
    public static String maskPhone(String phone) {
        // Null, empty and shorter strings come back unchanged. Longer strings keep everything from
        // index 7 onward, so only characters 4 to 7 are replaced.
        if (isEmpty(phone) || phone.length() < 11)
            return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhoneNumber(String str) {
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional minus sign, digits and an optional fraction: "-2.5" passes, while
        // "+1", ".5", "1." and "1e3" fail.
        return isNotEmpty(str) && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    /**
     * 文本中的手机号/座机号
     */
    public static List<String> findPhoneNumbers(String text) {
        List<String> list = new ArrayList<>();
        if (isEmpty(text))
            return list;
        Matcher matcher = PHONE_PATTERN.matcher(text);
        // group(1) equals the whole match because the lookarounds are zero-width; matches are
        // added in text order, and duplicates are kept.
        while (matcher.find())
            list.add(matcher.group(1));
        return list;
    }

    public static List<String> extractPhoneNumbers(String text) {
        return findPhoneNumbers(text);
    }

    /**
     * 昵称为空，或只是(打码的)手机号时视为无效
     */
    public static boolean isValidNickname(String nickname) {
        // A trimmed nickname made only of digits and asterisks, such as "138****5678", is
        // rejected.
        return isNotBlank(nickname) && !nickname.trim().matches("^[\\d*]+$");
    }

    public static boolean isValidUrl(String url) {
        // The scheme check ignores case, and the first character after "//" may not be whitespace,
        // '/', '$', '.', '?' or '#'.
        return isNotEmpty(url) && url.matches("^(?i)https?://[^\\s/$.?#][^\\s]*$");
    }

    /**
     * 应用内跳转链接：有scheme且不是http(s)
     */
    public static boolean isUrlScheme(String url) {
        if (isEmpty(url))
            return false;
        int index = url.indexOf("://");
        // Index 0 means the string starts with "://" and so has no scheme; -1 means there is no
        // separator at all.
        if (index <= 0)
            return false;
        String scheme = url.substring(0, index).toLowerCase();
        return !scheme.equals("http") && !scheme.equals("https");
    }

    /**
     * 将文本中的关键字包上颜色标签，结果交给Html.fromHtml显示
     */
    public static String highlight(String text, String keyword) {
        if (isEmpty(text))
            return "";
        if (isEmpty(keyword))
            return text;
        // String.replace is literal and case-sensitive, and it replaces every occurrence.
        return text.replace(keyword, "<font color='" + HIGHLIGHT_COLOR + "'>" + keyword + "</font>");
    }

    public static String highlightKeyword(String text, String keyword) {
        return highlight(text, keyword);
    }

    public static int toInt(Object value) {
        if (value instanceof Number)
            return ((Number) value).intValue();
        try {
            // Anything that is not a Number goes through double parsing, so "3.9" gives 3 and
            // "-3.9" gives -3; null turns into "null", fails to parse and yields 0.
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toNumber(Object value) {
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 去掉多余的小数位：3.0 -> "3"，2.50 -> "2.5"
     */
    public static String formatNumber(Object value) {
        if (value == null)
            return "";
        try {
            // Parsing the string form avoids binary rounding. stripTrailingZeros turns 2.50 into
            // 2.5, and toPlainString gives "100" for 100.0 instead of "1E+2". Input that cannot be
            // parsed, such as "NaN", is returned as its string form.
            return new BigDecimal(String.valueOf(value).trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    /**
     * 阿拉伯数字转中文数字，如12 -> "十二"，105 -> "一百零五"
     */
    public static String intToChinese(int number) {
        if (number < 0)
            return "负" + intToChinese(-number);
        if (number < 10)
            return CHINESE_DIGITS[number];
        if (number < 20)
            return "十" + (number % 10 == 0 ? "" : CHINESE_DIGITS[number % 10]);
        if (number < 100)
            return CHINESE_DIGITS[number / 10] + "十" + (number % 10 == 0 ? "" : CHINESE_DIGITS[number % 10]);
        if (number < 1000) {
            int rest = number % 100;
            // Tens after a hundreds digit need an explicit "一": 115 gives "一百" + "一" + "十五". A
            // zero tens digit inserts "零", as in 105, and 120 recurses to "二十".
            String tail = rest == 0 ? "" : (rest < 10 ? "零" + CHINESE_DIGITS[rest] : (rest < 20 ? "一" : "") + intToChinese(rest));
            return CHINESE_DIGITS[number / 100] + "百" + tail;
        }
        // From 1000 upward, the Arabic digits are returned unchanged.
        return String.valueOf(number);
    }

    public static String toChineseNumeral(int number) {
        return intToChinese(number);
    }

    /**
     * 数字串转中文数字，非数字原样返回
     */
    public static String toChineseNumber(Object number) {
        String str = String.valueOf(number).trim();
        // Only plain non-negative digit strings are converted; "-3", "2.5" and "null" come back as
        // they are.
        if (!str.matches("^\\d+$"))
            return str;
        return intToChinese(Integer.parseInt(str));
    }

    /**
     * 户型室数的中文数字
     */
    public static String toRoomNumber(Object rooms) {
        // Input that cannot be parsed becomes 0 through toInt and so reads "零".
        return intToChinese(toInt(rooms));
    }

    public static String hash(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Produces 32 lowercase hex characters; if the digest or the encoding is unavailable,
            // the decimal hashCode is returned instead.
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(str.hashCode());
        }
    }

    /**
     * url最后一段路径（去掉参数）
     */
    public static String getFileName(String url) {
        if (isEmpty(url))
            return "";
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0)
            path = path.substring(0, query);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 按url生成缓存文件名：url的md5加原扩展名
     */
    public static String toFileName(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        // The hash covers the full URL, query included, so two URLs that differ only in their
        // parameters get different names, while both keep the extension of the last path segment.
        return hash(url) + (dot >= 0 ? name.substring(dot) : "");
    }

    public static String generateId() {
        // Returns 32 hex characters; getUUID keeps the hyphens and returns 36.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String randomId() {
        return generateId();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getDownloadName() {
        return "download_" + System.currentTimeMillis();
    }
}
