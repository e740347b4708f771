/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex text.
 */
package com.example.administrator.yituiguang.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    // 32位小写md5
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff, and
                // %02x pads 10 to 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
