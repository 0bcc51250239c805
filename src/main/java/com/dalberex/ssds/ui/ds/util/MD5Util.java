/*
 * MD5 of a string as 32 lower-case hex digits; passwords are sent to the server this way.
 */
package com.dalberex.ssds.ui.ds.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * charsetName names the encoding of origin's bytes; null or empty means UTF-8.
     */
    public static String MD5Encode(String origin, String charsetName) {
        Charset charset = charsetName == null || charsetName.isEmpty()
                ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
