package com.brinonix.seedcrps.crypto;

import android.util.Base64;

import java.nio.charset.Charset;

// Encodes a text with a key: XOR of the UTF-8 bytes with the key's bytes, then Base64 without line breaks.
public final class KeyEncoder {
    public static final KeyEncoder INSTANCE = new KeyEncoder();

    public final String encode(String text, String key) {
        byte[] data = text.getBytes(Charset.forName("UTF-8"));
        byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private KeyEncoder() {
    }
}
