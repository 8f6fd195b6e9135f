package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import dmax.dialog.SpotsDialog;

import java.util.concurrent.TimeUnit;

public class ActivityAds extends AppCompatActivity {

    private AdView mAdView;

    private AdView mAdView1;
    Handler handler;

    public static volatile boolean isInstalling;
    long TIME_INTERVAL = 35;
    private long clickTime;
    ProgressBar progress1;
    TextView loading;

    ImageView chacked;
    String CodeNew,friend,my;

    int todaytask1 , addinstal;

    int taskStep = 1;

    int addclick;

    int addview;

    Firebase mdatabase;
    Firebase mdatabase1;
    String deviceId;

    AdRequest interstitialAdRequest;

    boolean canBack = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        progress1 = findViewById(R.id.progress);
        chacked = findViewById(R.id.Chacked);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canBack = true;
            }
        },3000);


        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        todaytask1 = Pref.getInt("MYTASK", getApplicationContext());

        addclick = Pref.getInt("ADCLICKED", getApplicationContext());

        addinstal = Pref.getInt("ADINSTALL", getApplicationContext());

        addview = Pref.getInt("ADVIEW", getApplicationContext());

        Firebase.setAndroidContext(getApplicationContext());

        mAdView = findViewById(R.id.adView);

        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener()
        {
            public void onAdLoaded()
            {
                if (mAdView.isLoading())
                    mAdView.loadAd(adRequest);
            }

            public void onAdFailedToLoad(int errorCode)
            {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }
        });


        CodeNew = "coin";
        friend="-project-id.";
        my="fireb";

        mAdView1 = findViewById(R.id.adView1);

        final AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        mAdView1.loadAd(adRequest1);

        mAdView1.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                if (mAdView1.isLoading())
                    mAdView1.loadAd(adRequest1);
            }

            public void onAdFailedToLoad(int errorCode)
            {
                AdRequest adRequest1 = new AdRequest.Builder()
                        .build();
                mAdView1.loadAd(adRequest1);
            }
        });

        mdatabase = new Firebase("https://"+CodeNew+friend+my+"aseio.com");
        mdatabase1 = new Firebase("https://"+CodeNew+friend+my+"aseio.com");

        interstitialAdRequest = new AdRequest.Builder().build();

        AnimationUtils.loadAnimation(ActivityAds.this, R.anim.scale);

        Animation animation1 = AnimationUtils.loadAnimation(ActivityAds.this, R.anim.fade);
        loading = findViewById(R.id.loadingads);
        loading.startAnimation(animation1);

        handler = new Handler();

        TaskActivity.mInterstitialAd.loadAd(interstitialAdRequest);

        if (TaskActivity.mInterstitialAd.isLoaded()) {
            TaskActivity.mInterstitialAd.show();
        } else {
            TaskActivity.mInterstitialAd.loadAd(interstitialAdRequest);
        }

        TaskActivity.mInterstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                TaskActivity.mInterstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                canBack = false;
                if (todaytask1 >= 7) {

                    if (addview >= 17) {
                        showToast("Please install only play store ads");
                    } else {
                        Pref.setInt("ADVIEW", Pref.getInt("ADVIEW", getApplicationContext()) + 1, getApplicationContext());
                    }
                } else {
                    if (addview >= 17) {
                        showToast("Please click this ads");
                    } else {
                        Pref.setInt("ADVIEW", Pref.getInt("ADVIEW", getApplicationContext()) + 1, getApplicationContext());
                    }
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                if (todaytask1 >= 7) {
                    if (addview >= 17) {
                        showToast("Install and run app 10 sec.");
                        startService(new Intent(ActivityAds.this, preff.class));
                    } else {
                        showToast("Please install after 17 Ads view");
                    }
                } else {
                    if (addview >= 17) {

                        showToast("Please wait 40 sec on ad");

                        clickTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                canBack = true;
                if (addview < 17) {
                    final AlertDialog dialog = new SpotsDialog(ActivityAds.this, R.style.Custom);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            progress1.setVisibility(View.GONE);
                            chacked.setVisibility(View.VISIBLE);
                            loading.setText("View Success PressBack");
                            loading.setTextSize(30);
                        }
                    },1000);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
       todaytask1 = Pref.getInt("MYTASK", getApplicationContext());
        if (todaytask1 >= 7) {


            if (isInstalling){
                if (checkStatus()) {
                    Pref.setInt("ADINSTALL",Pref.getInt("ADINSTALL",getApplicationContext()) - 1, getApplicationContext());

                    Pref.setInt("ADINSTALL",Pref.getInt("ADINSTALL",getApplicationContext())+ 1,  getApplicationContext());


                    Pref.setInt("ADVIEW",Pref.getInt("ADVIEW",getApplicationContext())- 17,  getApplicationContext());

                    final AlertDialog dialog = new SpotsDialog(this, R.style.Custom);
                    dialog.show();

                    installadddata();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();

                            if (!isFinishing()) installdialog();
                            stopService(new Intent(ActivityAds.this, preff.class));

                            isInstalling = false;
                        }
                    }, 2000);

                } else {
                    showToast("no internet connection");
                }

            }else {
                if (checkStatus()) {
                    stopService(new Intent(ActivityAds.this, preff.class));

                } else {
                    showToast("no internet connection");
                }
            }
                } else {
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            if (elapsedSeconds - clickTime >= TIME_INTERVAL && clickTime != 0) {

                Pref.setInt("ADCLICKED", Pref.getInt("ADCLICKED", getApplicationContext()) + 1, getApplicationContext());

                Pref.setInt("ADCLICKED", Pref.getInt("ADCLICKED", getApplicationContext()) - 1,  getApplicationContext());

                Pref.setInt("ADVIEW", Pref.getInt("ADVIEW", getApplicationContext()) - 17, getApplicationContext());

                final AlertDialog dialog = new SpotsDialog(this, R.style.Custom);
                dialog.show();

                clickaddmdata();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        if (!isFinishing()) clickdialog();
                    }
                }, 2000);

            } else if ((elapsedSeconds-clickTime)<TIME_INTERVAL && clickTime!=0) {
                    showToast("You have to wait 40 seconds on website");
            }

                    clickTime = 0;

        }



    }

    private void clickaddmdata() {
        mdatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int earning = Integer.parseInt(dataSnapshot.child("users").child(deviceId).child("earning").getValue().toString());

                mdatabase.child("users").child(deviceId).child("earning").setValue(String.valueOf(earning + 57));

                mdatabase.removeEventListener(this);

                if((dataSnapshot.child("task").child(deviceId).exists()))
                {
                    int task = Integer.parseInt(dataSnapshot.child("task").child(deviceId).getValue().toString());
                    mdatabase.child("task").child(deviceId).setValue(String.valueOf(task + taskStep));

                    Pref.setInt("MYTASK", task+taskStep,getApplicationContext());

                    mdatabase.removeEventListener(this);
                }
                else
                {
                    mdatabase.child("task").child(deviceId).setValue(taskStep);
                    mdatabase.removeEventListener(this);

                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    private void installadddata() {
        mdatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int earning = Integer.parseInt(dataSnapshot.child("users").child(deviceId).child("earning").getValue().toString());

                mdatabase.child("users").child(deviceId).child("earning").setValue(String.valueOf(earning + 57));

                mdatabase.removeEventListener(this);

                if((dataSnapshot.child("task").child(deviceId).exists()))
                {
                    int task = Integer.parseInt(dataSnapshot.child("task").child(deviceId).getValue().toString());
                    mdatabase.child("task").child(deviceId).setValue(String.valueOf(task + taskStep));

                    Pref.setInt("MYTASK", task+taskStep,getApplicationContext());

                    mdatabase.removeEventListener(this);
                }
                else
                {
                    mdatabase.child("task").child(deviceId).setValue(taskStep);
                    mdatabase.removeEventListener(this);

                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }


    @SuppressLint("WrongConstant")
    private void showToast(String message) {
        StyleableToast.makeText(getApplicationContext(), message, R.style.mytoast).show();

    }


    public boolean checkStatus() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    @SuppressLint("WrongConstant")
    private void clickdialog()
    {
        final Dialog custom_dialog = new Dialog(this);
        custom_dialog.setContentView(R.layout.waitdialog);
        custom_dialog.setCancelable(false);

        custom_dialog.show();

        final TextView text1 = custom_dialog.findViewById(R.id.textview1);
        Button btn_done = custom_dialog.findViewById(R.id.btn_ddone);
        text1.setText(getString(R.string.clickmsg));
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityAds.super.onBackPressed();
            }
        });

    }



    @SuppressLint("WrongConstant")
    private void installdialog()
    {
        final Dialog custom_dialog = new Dialog(this);
        custom_dialog.setContentView(R.layout.waitdialog);
        custom_dialog.setCancelable(false);

        custom_dialog.show();

        final TextView text1 = custom_dialog.findViewById(R.id.textview1);
        Button btn_done = custom_dialog.findViewById(R.id.btn_ddone);
        text1.setText(getString(R.string.installmsg));
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityAds.super.onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (canBack){
            super.onBackPressed();
        }else {
            showToast("Please wait for confirm");

        }
    }
}
