/*
 * Task screen that shows the remaining daily ad counts and routes its two start buttons to
 * ActivityAds according to the cached MYTASK count. onCreate loads an interstitial and two banner
 * views that request a fresh ad whenever loading fails. onResume reloads the interstitial and
 * recomputes the counters from the ADVIEW, ADCLICKED and ADINSTALL preferences, so they refresh
 * after returning from ActivityAds. A MYTASK of 7 or more moves the user from the first button to
 * the second, and 9 or more ends the day's tasks.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class TaskActivity extends AppCompatActivity {
    private AdView mAdView,mAdView1;

    TextView todayview;
    TextView todayclick;
    TextView todayinstall;
    /**
     * Cached MYTASK value, read in onCreate and again in onResume; both click handlers decide
     * their branch from it.
     */
    int todaytask1;
    Button start1,start2;
    public static InterstitialAd mInterstitialAd;
    AdRequest interstitialAdRequest;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initilaze();
        todaytask1= Pref.getInt("MYTASK",getApplicationContext());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.fullads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.loadAd(interstitialAdRequest);
        }
        mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if (mAdView.isLoading()) {
                    // The previous banner ad loaded successfully, call this method again to
                    // attempt to load a new banner ad.
                    mAdView.loadAd(adRequest);
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous banner ad failed to load. Call this method again to load
                // the next ad.
                AdRequest rr = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(rr);
            }
        });

        mAdView1 = findViewById(R.id.adView1);
        final AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        mAdView1.loadAd(adRequest1);
        mAdView1.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if (mAdView1.isLoading()) {
                    // The previous banner ad loaded successfully, call this method again to
                    // attempt to load a new banner ad.
                    mAdView1.loadAd(adRequest1);
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous banner ad failed to load. Call this method again to load
                // the next ad.
                AdRequest rr1 = new AdRequest.Builder()
                        .build();
                mAdView1.loadAd(rr1);
            }
        });

    }
    private void initilaze() {
        todayview=findViewById(R.id.TodayView);
        todayclick=findViewById(R.id.TodayClick);
        todayinstall=findViewById(R.id.InstallClick);
        start1=findViewById(R.id.starttask);
        start2=findViewById(R.id.starttaski);
    }

    /**
     * Below 7 this opens ActivityAds; at 7 or more it swaps to the second button instead, so a
     * MYTASK of 7 hides start1.
     */
    public void starttask(View view) {
        if (todaytask1>=7) {
            start1.setVisibility(View.GONE);
            start2.setVisibility(View.VISIBLE);
            showToast("Your 1st is complete please complete second task for more earn");
        }else{
            Intent intent = new Intent(TaskActivity.this, ActivityAds.class);
            startActivity(intent);

        }
    }
    @SuppressLint("WrongConstant")
    private void showToast(String s) {
        StyleableToast.makeText(getApplicationContext(), s, R.style.mytoast).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.fullads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.loadAd(interstitialAdRequest);
        }
        todaytask1= Pref.getInt("MYTASK",getApplicationContext());
        // Remaining views are 17 minus ADVIEW: 5 recorded views shows 12. Nothing clamps the
        // result, so more than 17 views would show a negative number.
        final int view=17-Pref.getInt("ADVIEW",getApplicationContext());
        todayview.setText(String.valueOf(view));
        // Targets depend on the stage: from 7 on, one install and no clicks are expected; below 7,
        // one click and no installs. The counter with a zero target therefore reads 0 or less.
        if (todaytask1>=7) {
            start1.setVisibility(View.GONE);
            start2.setVisibility(View.VISIBLE);
            final int install=1-Pref.getInt("ADINSTALL",getApplicationContext());
            todayinstall.setText(String.valueOf(install));
            final int click=0-Pref.getInt("ADCLICKED",getApplicationContext());
            todayclick.setText(String.valueOf(click));
        }else{
            final int click=1-Pref.getInt("ADCLICKED",getApplicationContext());
            todayclick.setText(String.valueOf(click));
            final int install=0-Pref.getInt("ADINSTALL",getApplicationContext());
            todayinstall.setText(String.valueOf(install));

        }
    }

    /**
     * Three bands: below 7 only a toast is shown, 7 or 8 opens ActivityAds, and 9 or more ends the
     * day's tasks.
     */
    public void starttaski(View view) {
    if (todaytask1>=7){
    if (todaytask1>=9){
        showToast("Your today task is complete come back next day for more earn");

        }
    else {  Intent intent = new Intent(TaskActivity.this, ActivityAds.class);
        startActivity(intent);}
    }
        else{ showToast("your 2nd task is complete please Comcplete 3rd task for more earn");

    }
    }

    /**
     * Starts MainActivity as a new screen on top of this one instead of finishing this activity.
     */
    public void back(View view) {
        startActivity(new Intent(TaskActivity.this,MainActivity.class));
    }

}
