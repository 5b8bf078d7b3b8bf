package com.lantevel.flesarc.activity;

import static com.lantevel.flesarc.activity.LoginActivityTest.assertStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import arh.flies.coparc.R;
import com.google.android.gms.ads.AdView;
import com.lantevel.flesarc.AppTestBase;
import com.lantevel.flesarc.helper.ActivityHelper;
import com.lantevel.flesarc.helper.AdHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NotificationActTest extends AppTestBase {
    static NotificationAct open() throws Exception {
        signIn(register(newMobile(), "Ned", "").getString("uid"));
        return Robolectric.buildActivity(NotificationAct.class).setup().get();
    }

    // The backend's news fill the list, the native ad is bound into its frame, banners into both containers.
    @Test
    public void newsAndAdsShow() throws Exception {
        AdHelper.INSTANCE.setNativeAdId("pub/slot7");
        AdHelper.INSTANCE.setAdUnitId("pub/banner");
        NotificationAct a = open();
        ListView list = a.findViewById(R.id.list_news);
        waitFor(() -> list.getAdapter() != null);
        String[] news = {"Welcome to flesarc", "New tasks every day"};
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_news);
            assertEquals(news[i], row.getText().toString());
        }
        assertEquals("Ad slot7", ((TextView) a.findViewById(R.id.ad_headline)).getText().toString());
        for (int id : new int[] {R.id.adtp, R.id.adbm})
            assertTrue(((ViewGroup) a.findViewById(id)).getChildAt(0) instanceof AdView);
    }

    // Blocked or offline, nothing is requested or bound; offline also says so.
    @Test
    public void blockedOrOfflineLoadsNothing() throws Exception {
        AdHelper.INSTANCE.setNativeAdId("pub/slot7");
        new ActivityHelper(app()).setBlocked(true);
        assertNothingLoaded(open());
        assertNull(ShadowToast.getLatestToast());
        new ActivityHelper(app()).setBlocked(false);
        LoginActivityTest.network(NetworkInfo.State.DISCONNECTED);
        assertNothingLoaded(open());
        assertEquals("no internet conncetion", ShadowToast.getTextOfLatestToast());
    }

    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    static void assertNothingLoaded(NotificationAct a) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.ad_frame)).getChildCount());
    }

    // Back asks before exiting and Cancel keeps the screen; the start button opens the drawer.
    @Test
    public void backDialogAndStartButton() throws Exception {
        NotificationAct a = open();
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to Exit ?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_start).performClick();
        assertEquals(CustumDrawerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
