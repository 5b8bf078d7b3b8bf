package com.lantevel.flesarc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.SessionManager;
import org.robolectric.RuntimeEnvironment;

/** Host set-up for the app's tests: the backend stand-in on this machine, callbacks on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String BASE = System.getProperty("backend.url", "http://localhost:8088/");
    static BackendServer backend;
    private static final AtomicLong mobiles = new AtomicLong(9000000000L + System.nanoTime() % 900000000L);

    @BeforeClass
    public static void startBackend() throws Exception {
        // Retrofit delivers on the main looper only on "Dalvik"
        System.setProperty("java.vm.name", "Dalvik");
        if (backend == null) {
            backend = BackendServer.start(new URL(BASE).getPort(), Arrays.asList("Welcome to flesarc", "New tasks every day"));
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

    /** A 10-digit mobile number no other test has used. */
    public static String newMobile() {
        return Long.toString(mobiles.incrementAndGet());
    }

    /** POSTs a form to the backend stand-in, as a second client would, and returns its JSON answer. */
    public static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Registers a user with the backend directly (set-up for jobs after login); returns its answer (uid, refcode). */
    public static JSONObject register(String mobile, String name, String referral) throws Exception {
        return post(AdHelper.INSTANCE.getKeyGamma(), "refcode=" + referral + "&name=" + name + "&mobile=" + mobile
                + "&password=secret&imei=0&token=t");
    }

    /** The state a successful login leaves: the session with the uid and the backend's address. */
    public static void signIn(String uid) {
        AdHelper.INSTANCE.setBackendUrl(BASE);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setUid(uid);
        session.setLoggedIn(true);
    }

    /** A finger's tap (down, up) at the centre of a list's row. */
    public static void tap(ViewGroup list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
