package com.lantevel.flesarc.activity;

import static com.lantevel.flesarc.activity.LoginActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.widget.EditText;
import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.SessionManager;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {
    static RegisterActivity open() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.txt_register).performClick();
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    static void fill(RegisterActivity a, String... values) {
        int[] ids = {R.id.ed_referal, R.id.ed_name, R.id.ed_mob, R.id.ed_pass, R.id.ed_cpass};
        for (int i = 0; i < 5; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(R.id.btn_register).performClick();
    }

    // A valid form with a referral code logs the new user in and joins the referrer's group.
    @Test
    public void registerOpensNewsAndJoinsGroup() throws Exception {
        JSONObject ref = register(newMobile(), "Ref", "");
        String mobile = newMobile();
        RegisterActivity a = open();
        fill(a, ref.getString("refcode"), "Nia", mobile, "pw1", "pw1");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("\ud83d\ude0dRegistered, welcome Nia", ShadowToast.getTextOfLatestToast());
        SessionManager s = new SessionManager(a);
        assertTrue(s.isLoggedIn());
        JSONObject login = post(AdHelper.INSTANCE.getKeyBeta(), "mobile=" + mobile + "&password=pw1&imei=0&token=t");
        assertEquals(login.getString("uid"), s.getUserId());
        assertEquals("FL" + s.getUserId(), a.getSharedPreferences("flesarc_session", 0).getString("refcode", null));
        assertStarted(NotificationAct.class, a);
        JSONObject group = post("api/groups", "{\"user_id\":\"" + ref.getString("uid") + "\"}");
        assertEquals(mobile, group.getJSONArray("items").getJSONObject(0).getString("number"));
    }

    // Each bad field gets its error without a request; a taken mobile shows the backend's message; back goes to Login.
    @Test
    public void validationTakenMobileAndBack() throws Exception {
        String taken = newMobile();
        register(taken, "Old", "");
        RegisterActivity a = open();
        String[][] cases = {{"", "Nia", taken, "pw", "pw", "Please enter refferal code"},
                {"R", "", taken, "pw", "pw", "Please enter name"},
                {"R", "Nia", "12345", "pw", "pw", "Please enter mobile number"},
                {"R", "Nia", taken, "", "", "Please enter password"},
                {"R", "Nia", taken, "pw", "px", "Password not match"}};
        int[] ids = {R.id.ed_referal, R.id.ed_name, R.id.ed_mob, R.id.ed_pass, R.id.ed_cpass};
        for (int i = 0; i < 5; i++) {
            fill(a, cases[i]);
            assertEquals(cases[i][5], ((EditText) a.findViewById(ids[i])).getError().toString());
        }
        assertNull(ShadowDialog.getLatestDialog());
        fill(a, "R", "Nia", taken, "pw", "pw");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("\ud83d\ude41Mobile number already registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onBackPressed();
        assertStarted(LoginActivity.class, a);
    }

    // A tap while offline, then one online: the request carries the key of one tap, not one grown from both.
    @Test
    public void offlineTapThenOnline() throws Exception {
        RegisterActivity a = open();
        network(NetworkInfo.State.DISCONNECTED);
        String mobile = newMobile();
        fill(a, "R", "Nia", mobile, "pw1", "pw1");
        String key = a.getPreciseValue();
        network(NetworkInfo.State.CONNECTED);
        fill(a, "R", "Nia", mobile, "pw1", "pw1");
        assertEquals(key, a.getPreciseValue());
        waitFor(a::isFinishing);
    }
}
