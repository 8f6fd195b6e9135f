package com.lansanex.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void setUp() {
        Phone.setUp("phone-1", true);
        Pref.setString("ID", "phone-1", Phone.context());
        Phone.database().child("users").child("phone-1").child("earning").setValue("40");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String tabTexts(TabLayout tabs) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.append(tabs.getTabAt(i).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    @Test
    public void tabsAndPagesGoTogetherAndNotificationsOpen() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals("Task Redeem Wallet Invite", tabTexts(tabs));

        tabs.getTabAt(2).select();
        Phone.wait(1);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("40", ((TextView) main.findViewById(R.id.earning)).getText().toString());

        pager.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals("phone-1", ((TextView) main.findViewById(R.id.refrellcode)).getText().toString());

        main.findViewById(R.id.notif).performClick();
        assertEquals(NotifActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redeemTabShowsPaytmAndUpi() {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Phone.wait(1);
        TabLayout tabs = main.findViewById(R.id.redeem_tabs);
        ViewPager pager = main.findViewById(R.id.redeem_pager);
        assertEquals("Paytm UPI", tabTexts(tabs));
        assertEquals(paytmFragment.class, pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()).getClass());

        tabs.getTabAt(1).select();
        assertEquals(upiFragment.class, pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()).getClass());
    }
}
