package com.lantevel.flesarc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Host set-up for the app's tests: the backend stand-in on this machine, callbacks on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Retrofit delivers on the main looper only on "Dalvik"
        System.setProperty("java.vm.name", "Dalvik");
        if (backend == null) {
            backend = BackendServer.start(8088, Arrays.asList("Welcome to flesarc", "New tasks every day"));
        }
    }

    /** Runs the main looper until the answers from the network threads have made the condition true. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
