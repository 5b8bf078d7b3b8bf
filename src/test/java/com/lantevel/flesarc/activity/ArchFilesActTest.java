package com.lantevel.flesarc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.SessionManager;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ArchFilesActTest extends AppTestBase {
    private static final String DONE = "Yeah! Success", FAILED = "Oops!.Your task is not completed.";
    private String uid;

    @Before
    public void signedIn() throws Exception {
        uid = register(newMobile(), "Tess", "x").getString("uid");
        signIn(uid);
        ArchFilesAct.Companion.setPackageAdded(false);
    }

    // Impression: the banners get the backend's id, the countdown runs on screen, then done, credited, back to the drawer.
    @Test
    public void impressionTaskIsCreditedAfterCountdown() throws Exception {
        ArchFilesAct act = open("Impression").get();
        assertEquals(post(AdHelper.INSTANCE.getKeyAlpha(), "").getString("banner"), act.getTopInterstitial().getAdUnitId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("24", ((TextView) act.findViewById(R.id.txt_timer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertReported(act, DONE);
        assertEquals("1", balance());
    }

    // Impression: a countdown that ends while the screen is left reports nothing.
    @Test
    public void impressionEndingOffScreenIsNotReported() throws Exception {
        ActivityController<ArchFilesAct> left = open("Impression");
        left.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(left.get().isFinishing());
        assertEquals("0", balance());
    }

    // Click: closed after 30 s away or after leaving the screen is done; closed at once is failed.
    @Test
    public void clickIsDoneOnlyAfter30sOrLeavingTheScreen() throws Exception {
        ArchFilesAct act = open("Click").get();
        ArchFilesInstallAdListener ad = openAd(act);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ad.a();
        assertReported(act, DONE);
        ActivityController<ArchFilesAct> left = open("Click");
        ad = openAd(left.get());
        left.pause().stop();
        ad.a();
        assertReported(left.get(), DONE);
        act = open("Click").get();
        openAd(act).a();
        assertReported(act, FAILED);
        assertEquals("4", balance());
    }

    // Install: an added apk of at least the backend's minimum MB is done; smaller, or none added, is failed.
    @Test
    public void installIsDoneOnlyForABigEnoughAddedPackage() throws Exception {
        assertEquals(DONE, install(3 << 20));
        assertEquals(FAILED, install(1000));
        ArchFilesAct act = open("Install").get();
        openAd(act).a();
        assertReported(act, FAILED);
        assertEquals("10", balance());
    }

    // A report for a uid the backend does not know logs the user out to Login.
    @Test
    public void unknownUserIsLoggedOut() {
        signIn("unknown");
        ArchFilesAct act = open("Click").get();
        openAd(act).a();
        waitFor(act::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new SessionManager(act).isLoggedIn());
    }

    private String install(long bytes) throws Exception {
        ArchFilesAct act = open("Install").get();
        ArchFilesInstallAdListener ad = openAd(act);
        File apk = File.createTempFile("game", ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(bytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game" + bytes;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(act.getPackageManager()).installPackage(info);
        act.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        ad.a();
        assertReported(act, null);
        return ShadowToast.getTextOfLatestToast().toString().substring(3);
    }

    private ActivityController<ArchFilesAct> open(String kind) {
        AdHelper.INSTANCE.setMinInstallMb(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchFilesAct.class).putExtra("status", kind);
        ActivityController<ArchFilesAct> controller = Robolectric.buildActivity(ArchFilesAct.class, intent).setup();
        waitFor(() -> AdHelper.INSTANCE.getMinInstallMb() != null);
        return controller;
    }

    // The user taps the button, the interstitial loads and is shown; the returned listener lets the test close it.
    private static ArchFilesInstallAdListener openAd(ArchFilesAct act) {
        act.findViewById(R.id.btn_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new ArchFilesInstallAdListener(new ArchFilesAdClickListener(act));
    }

    private static void assertReported(ArchFilesAct act, String toast) {
        waitFor(act::isFinishing);
        assertEquals(CustumDrawerActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast().toString().substring(3));
        }
    }

    private String balance() throws Exception {
        return post("api/profile", "{\"user_id\":\"" + uid + "\"}").getString("balance");
    }
}
