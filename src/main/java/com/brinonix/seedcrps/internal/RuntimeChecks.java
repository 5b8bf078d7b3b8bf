package com.brinonix.seedcrps.internal;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) as the Java listeners call them.
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
