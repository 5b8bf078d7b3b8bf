package com.brinonix.seedcrps.Y;

import android.util.Base64;

import java.nio.charset.Charset;

// Encodes a text with a key: XOR of the UTF-8 bytes with the key's bytes, then Base64 without line breaks.
public final class a {
    public static final a b = new a();

    public final String a(String text, String key) {
        byte[] data = text.getBytes(Charset.forName("UTF-8"));
        byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private a() {
    }
}
