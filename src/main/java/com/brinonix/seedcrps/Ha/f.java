package com.brinonix.seedcrps.Ha;

import kotlin.text.StringsKt;

// Kotlin's String.equals(other, ignoreCase) (kotlin.text.StringsKt) under the short name the callbacks use.
public final class f {
    private f() {
    }

    public static boolean a(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
