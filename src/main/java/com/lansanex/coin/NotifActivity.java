/*
 * Shows up to eight text notifications read from the database, with two banner ads and an
 * interstitial around them. onCreate first inflates the layout, because the ad code looks up its
 * containers, and then starts the ads and builds the database reference. It binds the eight
 * TextViews and only then attaches the listener whose callback writes to them. The listener is
 * kept in a field so onDestroy can detach it and release the three ad objects.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class NotifActivity extends AppCompatActivity {
    private AdView adView,adView1;
    private InterstitialAd interstitialAd;
    private static final String TAG = NotifActivity.class.getSimpleName();
    Firebase mdatabase;
    /**
     * Returned by addValueEventListener in getValue; onDestroy passes it back to
     * removeEventListener.
     */
    ValueEventListener notifications;
    String CodeNew,friend,my;
    TextView notif1,notif2,notif3,notif4,notif5,notif6,notif7,notif8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif);
        loadBannerAds();
        loadInterstitialAd();
        CodeNew = "coin";
        friend = "-project-id.";
        my = "fireb";
        Firebase.setAndroidContext(getApplicationContext());
        mdatabase = new Firebase("https://" + CodeNew + friend + my + "aseio.com");
        initialize();
        getValue();
    }

    /**
     * The interstitial is shown from onAdLoaded, so it appears as soon as loading finishes; load
     * errors and the other callbacks are ignored.
     */
    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Both banners are built the same way and loaded into separate containers from the layout;
     * onDestroy destroys them.
     */
    private void loadBannerAds(){
        LinearLayout adContainer = findViewById(R.id.banner_container);
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adContainer1.addView(adView1);
        adView.loadAd();
        adView1.loadAd();
    }

    private void initialize(){
        notif1 = findViewById(R.id.notiff1);
        notif2 = findViewById(R.id.notiff2);
        notif3 = findViewById(R.id.notiff3);
        notif4 = findViewById(R.id.notiff4);
        notif5 = findViewById(R.id.notiff5);
        notif7 = findViewById(R.id.notiff7);
        notif6 = findViewById(R.id.notiff6);
        notif8 = findViewById(R.id.notiff8);
    }

    private void getValue(){

        // Listens on the database root, so a change anywhere in the tree re-runs this callback,
        // and each run re-reads the Notification children.
        notifications = mdatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Key 1 gates everything, and without it only the toast shows. Key 2 must exist
                // for keys 3 to 8 to be read, and those six are checked independently, e.g. keys
                // 1, 2 and 5 fill notif1, notif2 and notif5 only.
                if(dataSnapshot.child("Notification").child("1").exists()){
                    String text = dataSnapshot.child("Notification").child("1").getValue().toString();
                    // Views are made visible here but never hidden again, so a key deleted later
                    // keeps its old text on screen until the activity is recreated.
                    notif1.setVisibility(View.VISIBLE);
                    notif1.setText(text);
                    if(dataSnapshot.child("Notification").child("2").exists()){
                        String text1 = dataSnapshot.child("Notification").child("2").getValue().toString();
                        notif2.setVisibility(View.VISIBLE);
                        notif2.setText(text1);
                        if(dataSnapshot.child("Notification").child("3").exists()){
                            String text2 = dataSnapshot.child("Notification").child("3").getValue().toString();
                            notif3.setVisibility(View.VISIBLE);
                            notif3.setText(text2);
                        }
                        if(dataSnapshot.child("Notification").child("4").exists()){
                            String text2 = dataSnapshot.child("Notification").child("4").getValue().toString();
                            notif4.setVisibility(View.VISIBLE);
                            notif4.setText(text2);
                        }
                        if(dataSnapshot.child("Notification").child("5").exists()){
                            String text2 = dataSnapshot.child("Notification").child("5").getValue().toString();
                            notif5.setVisibility(View.VISIBLE);
                            notif5.setText(text2);
                        }
                        if(dataSnapshot.child("Notification").child("6").exists()){
                            String text2 = dataSnapshot.child("Notification").child("6").getValue().toString();
                            notif6.setVisibility(View.VISIBLE);
                            notif6.setText(text2);
                        }
                        if(dataSnapshot.child("Notification").child("7").exists()){
                            String text2 = dataSnapshot.child("Notification").child("7").getValue().toString();
                            notif7.setVisibility(View.VISIBLE);
                            notif7.setText(text2);
                        }
                        if(dataSnapshot.child("Notification").child("8").exists()){
                            String text2 = dataSnapshot.child("Notification").child("8").getValue().toString();
                            notif8.setVisibility(View.VISIBLE);
                            notif8.setText(text2);
                        }
                    }
                } else {
                    showToast("No Notification Available");
                }
            }

            // A cancelled read shows nothing to the user.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    @SuppressLint("WrongConstant")
    private void showToast(String message){
        StyleableToast.makeText(getApplicationContext(), message, R.style.mytoast).show();
    }

    /**
     * Starts MainActivity without calling finish, so this activity stays on the back stack.
     */
    public void back(View view){
        startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        mdatabase.removeEventListener(notifications);
        adView.destroy();
        adView1.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
