package com.lantevel.flesarc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import com.lantevel.flesarc.frag.GroupAdsFragment;
import com.lantevel.flesarc.frag.HistoryFragment;
import com.lantevel.flesarc.frag.WalletFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CustumDrawerActivityTest extends AppTestBase {

    // Tapping each menu row shows its screen in the container or opens the task screen with its kind.
    @Test
    public void entriesShowScreensAndStartTasks() throws Exception {
        signIn(register(newMobile(), "Dee", "x").getString("uid"));
        CustumDrawerActivity drawer = Robolectric.buildActivity(CustumDrawerActivity.class).setup().get();
        RecyclerView list = drawer.findViewById(R.id.list_drawer);
        Class<?>[] screens = {WalletFragment.class, HistoryFragment.class, GroupAdsFragment.class};
        for (int row = 0; row < 3; row++) {
            tap(list, row);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = drawer.getFragmentManager().findFragmentById(R.id.frame_container);
            assertEquals(screens[row], shown.getClass());
            assertSame(drawer.findViewById(R.id.frame_container), shown.getView().getParent());
        }
        String[] kinds = {"Click", "Install", "Impression"};
        for (int row = 3; row < 6; row++) {
            tap(list, row);
            Intent started = shadowOf(drawer).getNextStartedActivity();
            assertEquals(ArchFilesAct.class.getName(), started.getComponent().getClassName());
            assertEquals(kinds[row - 3], started.getStringExtra("status"));
        }
    }
}
