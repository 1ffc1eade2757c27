/*
 * Keeps app-wide settings in one preference file named by SP_CONFIG, reached through a single
 * eagerly created instance. Typed getters and setters read and write fixed keys through
 * SharedPrefs; missing strings read as an empty string. putObject and getObject store arbitrary
 * objects with Java serialisation, kept as an uppercase hex string that bytesToHex builds and
 * hexToBytes reads back. A location is held as two string keys, which setLocation writes and
 * getLocation parses.
 */
package com.peldavik.base.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 应用配置，保存在 sp_config_um 偏好文件中
 */
@SuppressLint("DefaultLocale")
public class AppConfig
{
    /**
     * Preference keys inside the SP_CONFIG file; the location and first-open keys are written as
     * literals in their methods instead.
     */
    public final static String SP_CONFIG = "sp_config_um";
    public final static String IMEI_CONFIG = "imei_config_um";
    public final static String MAC_CONFIG = "mac_config";
    public final static String PRODUCT_TYPE = "product_type";
    public final static String HUID_CONFIG = "huid_config";
    public final static String CITY_ID_CONFIG = "city_id_config";
    public static final String CITY_NAME = "city_name";

    /**
     * Created when the class loads, so AppContext must already hold a context on first use of
     * AppConfig, because SharedPrefs asks it for one to open the file.
     */
    private static AppConfig instance = new AppConfig();
    private final SharedPrefs store = new SharedPrefs(SP_CONFIG);

    private AppConfig() {
    }

    /**
     * Decodes two characters per byte, so odd-length input gives null, as does any character
     * outside 0-9 and A-F after upper-casing; for example "4a" becomes "4A" and yields the single
     * byte 4*16+10 = 74.
     */
    public static byte[] hexToBytes(String hex) {
        hex = hex.toUpperCase().trim();
        if (hex.length() % 2 != 0)
            return null;

        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i++) {
            int n = hex.charAt(i);
            if ((n >= 48) && (n <= 57)) {
                n -= 48;
            } else if ((n >= 65) && (n <= 70)) {
                n -= 55;
            } else {
                return null;
            }
            n *= 16;
            // The second character of the pair is read by advancing i inside the loop, so i is odd
            // when the byte is stored and i/2 is the pair index: i = 3 writes bytes[1].
            i++;
            int m = hex.charAt(i);
            if ((m >= 48) && (m <= 57)) {
                m -= 48;
            } else if ((m >= 65) && (m <= 70)) {
                m -= 55;
            } else {
                return null;
            }
            n += m;
            bytes[(i / 2)] = (byte) n;
        }

        return bytes;
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, so the output is twice the input length
     * and hexToBytes can split it back into pairs; a null array gives null and an empty one gives
     * an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return null;

        if (bytes.length == 0)
            return "";

        StringBuffer sb = new StringBuffer(bytes.length);
        for (int idx = 0; idx < bytes.length; idx++) {
            int intVal = bytes[idx] & 0xFF;
            // Pads values below 16 with a leading zero, so the byte 10 is written as "0A" rather
            // than "A".
            if (intVal < 16) {
                sb.append(0);
            }
            sb.append(Integer.toHexString(intVal).toUpperCase());
        }

        return sb.toString();
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public void setMacConfig(String mac) {
        store.putString(MAC_CONFIG, mac);
    }

    public void setProductType(String type) {
        store.putString(PRODUCT_TYPE, type);
    }

    public void clear() {
        this.store.clear();
    }

    public void remove(String key) {
        this.store.remove(key);
    }

    public String getCityId() {
        return this.store.getStringOrDefault(CITY_ID_CONFIG, "");
    }

    public String getCityName() {
        return this.store.getStringOrDefault(CITY_NAME, "");
    }

    public String getHuid() {
        return this.store.getStringOrDefault(HUID_CONFIG, "");
    }

    public String getImei() {
        return this.store.getStringOrDefault(IMEI_CONFIG, "");
    }

    /**
     * Missing keys read as 0 here, not the -1 that SharedPrefs.getInt would return.
     */
    public int getInt(String key) {
        return this.store.getIntOrDefault(key, 0);
    }

    public LatLng getLocation() {
        String lat = this.store.getStringOrDefault("lat", "");
        String lng = this.store.getStringOrDefault("lng", "");
        if ((StringUtils.isNotEmpty(lat)) && (StringUtils.isNotEmpty(lng)))
            try {
                return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            }
            catch (Exception e) {
                // 保存的经纬度无法解析时视为没有位置
                return null;
            }
        return null;
    }

    public String getMacConfig() {
        return this.store.getStringOrDefault(MAC_CONFIG, "");
    }

    public String getProductType() {
        return this.store.getStringOrDefault(PRODUCT_TYPE, "");
    }

    public String getString(String key) {
        return this.store.getStringOrDefault(key, "");
    }

    /**
     * Reads as true until setFirstOpen stores a value, so a fresh or cleared preference file
     * counts as a first open.
     */
    public boolean isFirstOpen() {
        return this.store.getBooleanOrDefault("first_open", true);
    }

    /**
     * Returns null when the key is absent, holds an empty string, or cannot be read back as a
     * serialised object; stream and class errors are printed, not thrown.
     */
    public Object getObject(String key) {
        try {
            if (this.store.contains(key)) {
                String value = this.store.getStringOrDefault(key, "");
                if (TextUtils.isEmpty(value))
                    return null;

                byte[] bytes = hexToBytes(value);
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            }
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Any IOException from serialisation, such as an object that does not implement Serializable,
     * is swallowed and leaves the old value under the key unchanged.
     */
    public void putObject(String key, Object object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String value = bytesToHex(baos.toByteArray());
            this.store.putString(key, value);
        }
        catch (IOException e) {
        }
    }

    public void putInt(String key, int value) {
        this.store.putInt(key, value);
    }

    public void putString(String key, String value) {
        this.store.putString(key, value);
    }

    public void setCityId(String cityId) {
        this.store.putString(CITY_ID_CONFIG, cityId);
    }

    public void setCityName(String cityName) {
        this.store.putString(CITY_NAME, cityName);
    }

    public void setFirstOpen(boolean first) {
        this.store.putBoolean("first_open", first);
    }

    public void setHuid(String huid) {
        this.store.putString(HUID_CONFIG, huid);
    }

    public void setImei(String imei) {
        this.store.putString(IMEI_CONFIG, imei);
    }

    /**
     * Each coordinate is applied as its own write, and getLocation returns a position only once
     * both keys hold parseable text.
     */
    public void setLocation(double lat, double lng) {
        this.store.putString("lat", String.valueOf(lat));
        this.store.putString("lng", String.valueOf(lng));
    }

    public void setLocationCityId(String cityId) {
        this.store.putString("location_city_id", cityId);
    }
}
