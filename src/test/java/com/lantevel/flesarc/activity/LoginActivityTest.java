package com.lantevel.flesarc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.SessionManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    static LoginActivity startLogin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei-7");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    static void type(LoginActivity a, String mobile, String password) {
        ((EditText) a.findViewById(R.id.ed_mob)).setText(mobile);
        ((EditText) a.findViewById(R.id.ed_pass)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
    }

    static void assertStarted(Class<?> c, android.app.Activity from) {
        assertEquals(c.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    // A registered user logs in with the right password and reaches the news screen.
    @Test
    public void loginOpensNews() throws Exception {
        String mobile = newMobile(), uid = register(mobile, "Lia", "").getString("uid");
        LoginActivity a = startLogin();
        assertEquals("imei-7", AdHelper.INSTANCE.getDeviceId());
        type(a, mobile, "secret");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("\ud83d\ude0dWelcome back Lia", ShadowToast.getTextOfLatestToast());
        SessionManager s = new SessionManager(a);
        assertTrue(s.isLoggedIn());
        assertEquals(uid, s.getUserId());
        assertStarted(NotificationAct.class, a);
    }

    // Empty fields are refused before any request; a wrong password shows the backend's message.
    @Test
    public void emptyFieldsAndWrongPassword() throws Exception {
        String mobile = newMobile();
        register(mobile, "Lia", "");
        LoginActivity a = startLogin();
        type(a, "", "secret");
        assertEquals("Please enter mobile number", a.mobileInput.getError().toString());
        type(a, mobile, "");
        assertEquals("Please enter password", a.passwordInput.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        type(a, mobile, "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("\ud83d\ude41Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(a).isLoggedIn());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    static void network(NetworkInfo.State state) {
        for (NetworkInfo n : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo())
            shadowOf(n).setConnectionStatus(state);
    }

    // Offline the tap says so and leaves the screen free; the next tap online sends the key of one tap, not of both.
    @Test
    public void offlineTapThenOnline() throws Exception {
        String mobile = newMobile();
        register(mobile, "Lia", "");
        LoginActivity a = startLogin();
        network(NetworkInfo.State.DISCONNECTED);
        type(a, mobile, "secret");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        String key = a.getSalt();
        network(NetworkInfo.State.CONNECTED);
        type(a, mobile, "secret");
        assertEquals(key, a.getSalt());
        waitFor(a::isFinishing);
    }

    // The register text opens the form, back closes the app, a logged-in user skips the screen.
    @Test
    public void registerTextBackAndLoggedIn() {
        LoginActivity a = startLogin();
        a.findViewById(R.id.txt_register).performClick();
        assertStarted(RegisterActivity.class, a);
        LoginActivity b = startLogin();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        signIn("1001");
        assertStarted(NotificationAct.class, startLogin());
    }
}
