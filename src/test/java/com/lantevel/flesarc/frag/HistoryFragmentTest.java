package com.lantevel.flesarc.frag;

import static com.lantevel.flesarc.frag.WalletFragmentTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HistoryFragmentTest extends AppTestBase {
    // Two recharges are listed as pending entries with amount, number and date.
    @Test
    public void listShowsBothRecharges() throws Exception {
        // Two install reports earn 10 each, a balance of 20, which covers both recharges (7 + 9 =
        // 16).
        String mobile = newMobile(), uid = user(mobile, 2);
        // The recharges are posted straight to the backend, so the screen only has to list them.
        for (String amount : new String[] {"7", "9"}) post("api/recharge", "{user_id:'" + uid + "',amount:'" + amount + "'}");
        signIn(uid);
        Activity a = open(1);
        ListView list = a.findViewById(R.id.list_his);
        // The list fills after the request returns, so wait until both rows are there.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("Pending", text(row, R.id.txt_status));
            // Rows keep the order in which the recharges were posted.
            assertEquals(i == 0 ? "7 Rs" : "9 Rs", text(row, R.id.txt_amount));
            assertEquals(mobile, text(row, R.id.txt_number));
            assertTrue(text(row, R.id.txt_date).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        }
    }

    // No entries: told so; unknown user: "Something went wrong" and logged out.
    @Test
    public void noEntriesAndUnknownUser() throws Exception {
        // No installs means a balance of zero and an empty history.
        signIn(user(newMobile(), 0));
        open(1);
        waitFor(() -> "No transaction available".equals(ShadowToast.getTextOfLatestToast()));
        // The backend never issues "404" as a uid, because its uids start at 1001.
        signIn("404");
        Activity a = open(1);
        assertLoggedOut(a);
        // The toast is still the latest one after the screen has logged out.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
