/*
 * Robolectric tests of the main screen. They cover tab and page sync, the redeem form's checks and
 * the records it writes, the wallet's live earning, the invite share, and the notifications
 * screen. setUp puts phone-1 into both the Android id and the ID preference and gives that user
 * earning "40". The helpers set MYTASK before building the screen, select tabs, run the looper for
 * a second so that fragments exist, and then read results from toasts, views and the database.
 */
package com.lansanex.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The main screen and its tabs: task, redeem (Paytm, UPI), wallet, invite; and notifications. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every rate-us button is expected to open this store page.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.lansanex.coin";
    Firebase db;

    @Before
    public void setUp() {
        Phone.setUp("phone-1", true);
        Pref.setString("ID", "phone-1", Phone.context());
        db = Phone.database();
        db.child("users").child("phone-1").child("earning").setValue("40");
    }

    static MainActivity main(int myTask) {
        // MYTASK must be stored before setup because the screens read it as they are built. The
        // redeem tests use 3, which fails the task check, and 7, which passes it.
        Pref.setInt("MYTASK", myTask, Phone.context());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String tabTexts(TabLayout tabs) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Labels are joined with single spaces, and trim drops the trailing space after the last
        // one.
        return texts.toString().trim();
    }

    /** Opens the Redeem tab and its Paytm (0) or UPI (1) page. */
    static View redeemPage(MainActivity main, int page) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // One second lets the redeem fragment and its nested tabs be created before the activity
        // looks them up.
        Phone.wait(1);
        ((TabLayout) main.findViewById(R.id.redeem_tabs)).getTabAt(page).select();
        ViewPager pager = main.findViewById(R.id.redeem_pager);
        // The page's view is reached through the adapter's fragment for that position.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    static String submit(View page, String number, String amount) {
        ((EditText) page.findViewById(R.id.paytmNo)).setText(number);
        ((EditText) page.findViewById(R.id.paytmAmount)).setText(amount);
        // Both payment pages use the same field and button ids, so this helper fills either form.
        page.findViewById(R.id.submit).performClick();
        Phone.wait(1);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The redeem requests, each under its own key, and the earning that is left after them. */
    void assertRedeemed(MainActivity main, String number, int requests, String earning) {
        // Each request sits under its own key below redeem, so the size of the map counts the
        // requests.
        Map<?, ?> redeem = (Map<?, ?>) Phone.read(db.child("redeem")).getValue();
        assertEquals(requests, redeem.size());
        for (Object request : redeem.values()) {
            assertEquals(number, ((Map<?, ?>) request).get("phone"));
            // The amount is stored as the string "1000", not as a number.
            assertEquals("1000", ((Map<?, ?>) request).get("amount"));
        }
        // Earning is a string. Starting at 1200, one request of 1000 leaves "200"; starting at
        // 2200, two requests leave "200".
        assertEquals(earning, Phone.read(db.child("users").child("phone-1").child("earning")).getValue());
        // A successful request shows a dialog, and its rate-us button opens the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.rateus).performClick();
        assertEquals(STORE, Phone.started(main).getDataString());
    }

    @Test
    public void tabsAndPagesGoTogetherAndNotificationsOpen() {
        MainActivity main = main(0);
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals("Task Redeem Wallet Invite", tabTexts(tabs));

        tabs.getTabAt(2).select();
        Phone.wait(1);
        assertEquals(2, pager.getCurrentItem());
        // The Wallet page shows the earning read from the database.
        assertEquals("40", Phone.text(main, R.id.earning));

        // Moving the pager selects the matching tab, the opposite direction to the tab click
        // above.
        pager.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedTabPosition());

        main.findViewById(R.id.notif).performClick();
        assertEquals(NotifActivity.class.getName(), Phone.next(main));
    }

    @Test
    public void redeemTabShowsPaytmAndUpi() {
        MainActivity main = main(0);
        redeemPage(main, 0);
        TabLayout tabs = main.findViewById(R.id.redeem_tabs);
        ViewPager pager = main.findViewById(R.id.redeem_pager);
        assertEquals("Paytm UPI", tabTexts(tabs));
        assertEquals(paytmFragment.class, pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()).getClass());

        tabs.getTabAt(1).select();
        assertEquals(upiFragment.class, pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()).getClass());
    }

    @Test
    public void paytmRedeemChecksEachRuleThenPays() {
        View paytm = redeemPage(main(3), 0);
        assertEquals("Please enter mobile number", submit(paytm, "", "1000"));
        // The checks run in this order: empty number, any amount other than 1000, earning below
        // 1000 (here "40"), then an unfinished task at MYTASK 3. Each check stops before anything
        // is written.
        assertEquals("Amount is fixed 1000 coin", submit(paytm, "9876543210", "900"));
        assertEquals("You can't redeem before 1000 coin\"", submit(paytm, "9876543210", "1000"));
        db.child("users").child("phone-1").child("earning").setValue("1200");
        assertEquals("Frist complete your task1 to intiate a paytm withdwra", submit(paytm, "9876543210", "1000"));
        assertFalse(Phone.read(db.child("redeem")).exists());

        MainActivity main = main(7);
        paytm = redeemPage(main, 0);
        // A five-digit number is rejected, while the ten-digit one goes through.
        assertEquals("Invalid mobile No.", submit(paytm, "98765", "1000"));
        submit(paytm, "9876543210", "1000");
        assertRedeemed(main, "9876543210", 1, "200");
    }

    @Test
    public void upiRedeemChecksTheAddressThenPays() {
        db.child("users").child("phone-1").child("earning").setValue("2200");
        MainActivity main = main(7);
        View upi = redeemPage(main, 1);
        // The second page checks the address length rather than a phone number, and a
        // three-character address fails.
        assertEquals("Upi address to long/short", submit(upi, "a@b", "1000"));
        submit(upi, "ravi.kumar@okaxis", "1000");
        // The same address submitted twice makes two separate requests, and each one takes 1000.
        submit(upi, "ravi.kumar@okaxis", "1000");
        assertRedeemed(main, "ravi.kumar@okaxis", 2, "200");
    }

    @Test
    public void walletFollowsTheEarningAndInviteSharesTheReferCode() {
        MainActivity main = main(0);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        Phone.wait(1);
        assertEquals("40", Phone.text(main, R.id.earning));
        // The wallet listens to the database, so the new value shows once the looper runs.
        db.child("users").child("phone-1").child("earning").setValue("97");
        Phone.wait(0);
        assertEquals("97", Phone.text(main, R.id.earning));
        main.findViewById(R.id.rateus).performClick();
        assertEquals(STORE, Phone.started(main).getDataString());
        // This view is kept so the test can show that, after leaving for the Task tab, it stops
        // following the database and still shows "97" when the value becomes "98".
        TextView shown = main.findViewById(R.id.earning);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        Phone.wait(1);
        db.child("users").child("phone-1").child("earning").setValue("98");
        Phone.wait(0);
        assertEquals("97", shown.getText().toString());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        Phone.wait(1);

        // The refer code shown is the device id. Sharing wraps a text intent ending in that code
        // in a chooser, and the text intent is read from EXTRA_INTENT.
        assertEquals("phone-1", Phone.text(main, R.id.refrellcode));
        main.findViewById(R.id.btn_share).performClick();
        Intent chooser = Phone.started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("refercode-:phone-1"));
    }

    @Test
    public void notificationsShowWhatExistsAndTheBanners() {
        NotifActivity notif = Robolectric.buildActivity(NotifActivity.class).setup().get();
        Phone.wait(0);
        // With no Notification node, a toast says so, yet both banner containers still hold a
        // banner ad view.
        assertEquals("No Notification Available", ShadowToast.getTextOfLatestToast());
        assertTrue(((ViewGroup) notif.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(((ViewGroup) notif.findViewById(R.id.banner_container1)).getChildAt(0) instanceof com.facebook.ads.AdView);
        notif.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), Phone.next(notif));

        // The three entries fill the first three text views in key order, and the fourth stays
        // gone.
        db.child("Notification").child("1").setValue("Welcome");
        db.child("Notification").child("2").setValue("Task 2 is open");
        db.child("Notification").child("3").setValue("Redeem is open");
        notif = Robolectric.buildActivity(NotifActivity.class).setup().get();
        Phone.wait(0);
        assertEquals("Welcome|Task 2 is open|Redeem is open", Phone.text(notif, R.id.notiff1) + "|"
                + Phone.text(notif, R.id.notiff2) + "|" + Phone.text(notif, R.id.notiff3));
        assertEquals(View.VISIBLE, notif.findViewById(R.id.notiff3).getVisibility());
        assertEquals(View.GONE, notif.findViewById(R.id.notiff4).getVisibility());
        // getGlobalVisibleRect returning true means the view is actually on screen, not just
        // marked visible.
        assertTrue(notif.findViewById(R.id.notiff1).getGlobalVisibleRect(new Rect()));
        assertTrue(notif.findViewById(R.id.back).getGlobalVisibleRect(new Rect()));
    }
}
