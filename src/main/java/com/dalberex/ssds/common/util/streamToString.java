/*
 * Reads an input stream to its end in 1 KB chunks, closes it, and decodes the collected bytes with
 * the platform default charset. Any exception is logged and yields null.
 */
package com.dalberex.ssds.common.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

//这里是把输入流转化为字符串的方法
public class streamToString {
    public static String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            is.close();
            byte[] byteArray = baos.toByteArray();
            return new String(byteArray);
        } catch (Exception e) {
            Log.e("stream", e.toString());
            try {
                if (is != null) is.close();
            } catch (Exception ignored) {
            }
            return null;
        }
    }
}
