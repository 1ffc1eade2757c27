/*
 * Reads Android resources: getResourceId turns a dotted reference string into a numeric id through
 * the package's resource lookup, and readAssetAsString loads a whole asset file into a string.
 */
package com.peldavik.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源工具
 */
public class ResourceUtils
{
    /**
     * 按"R.drawable.bg_login_user"形式的资源id串获取id
     *
     * @param context    上下文
     * @param resourceId 资源id串
     * @return 资源id，格式不符时返回0
     */
    public static int getResourceId(Context context, String resourceId) {
        if (resourceId == null)
            return 0;

        // Splits into at most three parts, so "R.drawable.bg_login_user" gives type "drawable" and
        // name "bg_login_user"; the first part is not checked, and getIdentifier yields 0 when no
        // such resource exists.
        String[] parts = resourceId.split("\\.", 3);
        if (parts.length != 3)
            return 0;

        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    /**
     * 读取assets里的文本文件内容
     *
     * @param context 上下文
     * @param path    路径名
     * @return 文本内容
     */
    public static String readAssetAsString(Context context, String path) {
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            if (is != null) {
                byte[] buffer = new byte[1024];
                int len;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks until read reports end of stream; the bytes are then
                // decoded with the platform default charset.
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                is.close();
                baos.close();
                return new String(baos.toByteArray());
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when opening or reading the asset fails, after the stream has been closed.
        return null;
    }
}
