/*
 * Builds the main screen as four labelled tabs over a swipeable pager and adds a click handler
 * that opens the notifications screen. The tabs are added before the adapter is made, because the
 * adapter is sized from the tab count. Two listeners tie pager and tabs in both directions.
 */
package com.lansanex.coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Task"));
        tabLayout.addTab(tabLayout.newTab().setText("Redeem"));
        tabLayout.addTab(tabLayout.newTab().setText("Wallet"));
        tabLayout.addTab(tabLayout.newTab().setText("Invite"));
        ViewPager viewPager = findViewById(R.id.pager);
        // With four tabs added above, the adapter is given a count of 4.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * The View parameter is the standard click-handler signature, so a layout can bind this
     * method; the clicked view itself is not read.
     */
    public void notif(View view) {
        startActivity(new Intent(MainActivity.this, NotifActivity.class));
    }
}
