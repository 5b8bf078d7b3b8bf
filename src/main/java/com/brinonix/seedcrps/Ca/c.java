package com.brinonix.seedcrps.Ca;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the short names the Java callbacks use.
public final class c {
    private c() {
    }

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
