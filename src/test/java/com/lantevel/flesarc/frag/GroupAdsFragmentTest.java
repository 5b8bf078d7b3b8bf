package com.lantevel.flesarc.frag;

import static com.lantevel.flesarc.frag.WalletFragmentTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import org.json.JSONObject;
import org.junit.Test;

public class GroupAdsFragmentTest extends AppTestBase {
    // The users who registered with my refcode are listed with their own referral counts.
    @Test
    public void listShowsReferredUsersWithTheirCounts() throws Exception {
        JSONObject me = register(newMobile(), "Me", "");
        String ann = newMobile(), bob = newMobile();
        register(newMobile(), "Cid", register(ann, "Ann", me.getString("refcode")).getString("refcode"));
        register(bob, "Bob", me.getString("refcode"));
        signIn(me.getString("uid"));
        Activity a = open(2);
        ListView list = a.findViewById(R.id.list_group);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        String[][] rows = {{ann, "Ann", "1"}, {bob, "Bob", "0"}};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.txt_number));
            assertEquals(rows[i][1], text(row, R.id.txt_name));
            assertEquals(rows[i][2], text(row, R.id.txt_count));
        }
    }

    // Unknown user: logged out to Login.
    @Test
    public void unknownUserIsLoggedOut() {
        signIn("404");
        assertLoggedOut(open(2));
    }
}
