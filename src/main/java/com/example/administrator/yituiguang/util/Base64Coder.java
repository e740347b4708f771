/*
 * Turns raw bytes into Base64 text through Android's own encoder.
 */
package com.example.administrator.yituiguang.util;

import android.util.Base64;

public class Base64Coder {
    // Base64, 每76个字符一行
    public static String encodeLines(byte[] in) {
        return Base64.encodeToString(in, Base64.DEFAULT);
    }
}
