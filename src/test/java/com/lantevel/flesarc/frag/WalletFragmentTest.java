package com.lantevel.flesarc.frag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import arh.flies.coparc.R;
import com.lantevel.flesarc.AppTestBase;
import com.lantevel.flesarc.activity.CustumDrawerActivity;
import com.lantevel.flesarc.activity.LoginActivity;
import com.lantevel.flesarc.helper.AdHelper;
import com.lantevel.flesarc.helper.SessionManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletFragmentTest extends AppTestBase {
    // Opens the drawer and taps its row (0 Wallet, 1 History, 2 Group) as a finger would.
    static Activity open(int row) {
        Activity a = Robolectric.buildActivity(CustumDrawerActivity.class).setup().get();
        tap(a.findViewById(R.id.list_drawer), row);
        shadowOf(a.getMainLooper()).idle();
        return a;
    }

    /**
     * Registers with an empty referral code. Each install report earns 10, so installs = 2 gives a
     * balance of 20.
     */
    static String user(String mobile, int installs) throws Exception {
        String uid = register(mobile, "N", "").getString("uid");
        for (int i = 0; i < installs; i++) post("yuerrvbchgdfhvjdcbn/install", "uid=" + uid + "&apnext=Y&token=t");
        return uid;
    }

    /**
     * The screen must finish, start LoginActivity and clear the stored user id.
     */
    static void assertLoggedOut(Activity a) {
        waitFor(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(new SessionManager(RuntimeEnvironment.getApplication()).getUserId());
    }

    /**
     * Takes a View, an Activity or a Dialog; anything else, or a view that is no TextView, throws
     * ClassCastException.
     */
    static String text(Object v, int id) {
        View f = v instanceof View ? ((View) v).findViewById(id)
                : v instanceof Activity ? ((Activity) v).findViewById(id) : ((Dialog) v).findViewById(id);
        return ((TextView) f).getText().toString();
    }

    /**
     * Keeps the dialog shown before the click, so the wait ends only on a new dialog that has the
     * confirm button, not on the progress dialog.
     */
    Dialog recharge(Activity a, String amount) {
        Dialog last = ShadowDialog.getLatestDialog();
        ((TextView) a.findViewById(R.id.edt_amount)).setText(amount);
        a.findViewById(R.id.btn_recahrge).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog().findViewById(R.id.btnconfirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    // Balance and instruction shown; an affordable recharge shows the answer, confirm shows the new balance.
    @Test
    public void rechargeShowsAnswerAndNewBalance() throws Exception {
        signIn(user(newMobile(), 2));
        Activity a = open(0);
        // Two installs at 10 each give 20.
        waitFor(() -> text(a, R.id.txt_bal).equals("20"));
        assertTrue(text(a, R.id.edt_instruction).startsWith("Complete the tasks"));
        // 15 out of 20 leaves 5.
        Dialog d = recharge(a, "15");
        assertEquals("Recharge of 15 Rs requested, it is pending. Your balance is 5 Rs", text(d, R.id.responcetext));
        d.findViewById(R.id.btnconfirm).performClick();
        assertFalse(d.isShowing());
        waitFor(() -> text(a, R.id.txt_bal).equals("5"));
    }

    // Empty amount: toast, no request; too much: refused, balance kept; unknown user: logged out.
    @Test
    public void emptyOrUnaffordableAmountAndUnknownUser() throws Exception {
        signIn(user(newMobile(), 2));
        Activity a = open(0);
        waitFor(() -> text(a, R.id.txt_bal).equals("20"));
        // Counts the dialogs first, to prove that an empty amount opens none.
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.btn_recahrge).performClick();
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // 21 is more than the balance of 20.
        Dialog d = recharge(a, "21");
        assertEquals("Recharge refused: your balance is 20 Rs", text(d, R.id.responcetext));
        d.findViewById(R.id.btnconfirm).performClick();
        // A refused recharge takes nothing, so a second try is refused against the same 20.
        assertEquals("Recharge refused: your balance is 20 Rs", text(recharge(a, "21"), R.id.responcetext));
        signIn("404");
        assertLoggedOut(open(0));
    }

    // An error status without a body is passed over on the wallet, history and group screens: the progress goes, no crash.
    @Test
    public void errorStatusWithoutBody() throws Exception {
        signIn(user(newMobile(), 0));
        // Requests now go under /gone/, a path the backend answers with 404 and no body.
        AdHelper.INSTANCE.setBackendUrl(BASE + "gone/");
        for (int row = 0; row < 3; row++) {
            Activity a = open(row);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // The error must not be taken for an unknown user, which would log out.
            assertFalse(a.isFinishing());
        }
    }
}
