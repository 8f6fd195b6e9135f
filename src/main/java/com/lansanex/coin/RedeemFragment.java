/*
 * Inflates the redeem page and nests two payment tabs inside it, each shown as a page from
 * PagerAdapter2. The pages come from the child fragment manager because they live inside this
 * fragment, not directly in the activity. Page-change and tab-selected listeners keep tab and page
 * in step.
 */
package com.lansanex.coin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RedeemFragment extends Fragment {

    public RedeemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        TabLayout tabLayout = view.findViewById(R.id.redeem_tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Paytm"));
        tabLayout.addTab(tabLayout.newTab().setText("UPI"));
        ViewPager viewPager = view.findViewById(R.id.redeem_pager);
        // Uses the child manager so the nested pages are owned by this fragment and go away with
        // it.
        viewPager.setAdapter(new PagerAdapter2(getChildFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return view;
    }
}
