package com.brinonix.seedcrps.text;

import kotlin.text.StringsKt;

// Kotlin's String.equals / CharSequence.contains with ignoreCase (kotlin.text.StringsKt) for the Java listeners.
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean equalsText(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
