/*
 * Launch screen that requests storage permission, loads an interstitial, and reads the Firebase
 * root once to decide where to go next. An updateme node shows a blocking update dialog; otherwise
 * the device's count under task/<ANDROID_ID>, or 0 when absent, is saved as MYTASK for
 * TaskActivity. The stored LOGIN preference then decides between revealing the sign-up button
 * after a delay and moving straight to MainActivity. The device id is saved as ID before the read.
 * With no network, or when the read is cancelled, a non-cancelable dialog closes the app.
 */
package com.lansanex.coin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karan.churi.PermissionManager.PermissionManager;

public class SplashActivity extends AppCompatActivity {
    String Login, CodeNew, deviceId, friend, my;
    Firebase mdatabase;
    /**
     * Public static, so the instance created here is held by the class rather than by this
     * activity object.
     */
    public static InterstitialAd mInterstitialAd;
    AdRequest interstitialAdRequest;
    PermissionManager permissionManager;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage request.
     */
    private int STORE_PERMISSION_CODE = 1;

    /**
     * Task count saved as MYTASK when the database has no task entry for this device.
     */
    int noTask = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The permission request is asynchronous; the rest of onCreate continues without waiting
        // for the user's answer.
        checkStoragePermission();
        CodeNew = "coin";
        friend = "-project-id.";
        my = "fireb";
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.fullads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(interstitialAdRequest);
        }
        /*---------------------Firebase ----------------------------*/
        Firebase.setAndroidContext(getApplicationContext());
        final Button sinup = findViewById(R.id.singup);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        //link the animation bounce.xml file to the interpolator using MyBounceInterpolator class.
        double amplitude = 0.2;
        double frequency = 20;
        MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);
        animation.setInterpolator(interpolator);
//start the animation
        sinup.startAnimation(animation);
        final ProgressBar progressBar = findViewById(R.id.ProgressBar);
        // Compared with the empty string below; an empty value means there is no saved login.
        Login = Pref.getString("LOGIN", getApplicationContext());
        mdatabase = new Firebase("https://" + CodeNew + friend + my + "aseio.com");
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stored as ID here so later screens have the device id even if signup never runs.
        Pref.setString("ID", deviceId, getApplicationContext());
        // The listener is attached only when a network is active; otherwise the exit dialog
        // appears at once.
        if (checkStatus()) {
            // The listener is attached to the root, and every branch removes it on the first
            // snapshot, so this routing runs only once.
            mdatabase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // An updateme node takes priority over everything else, and only its presence
                    // is checked, not its value.
                    if (snapshot.child("updateme").exists()) {
                        showupdate();
                        mdatabase.removeEventListener(this);
                    } else if (snapshot.child("task").child(deviceId).exists()) {
                        // The device's task count is parsed from its stored value and cached as
                        // MYTASK, which TaskActivity compares against 7 and 9.
                        final int tasks = Integer.parseInt(snapshot.child("task").child(deviceId).getValue().toString());
                        Pref.setInt("MYTASK", tasks, getApplicationContext());
                        mdatabase.removeEventListener(this);
                        // When not logged in, the progress bar gives way to the sign-up button
                        // after 6000 ms; when logged in, MainActivity opens after 7000 ms.
                        if (Login.equals("")) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    sinup.setVisibility(View.VISIBLE);

                                }
                            }, 6000);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // Skips navigation if the user left during the delay, so
                                    // MainActivity is not started from a screen that is closing.
                                    if (isFinishing()) return;
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                                    startActivity(intent);
                                    progressBar.setVisibility(View.GONE);
                                    finish();
                                }

                            }, 7000);
                        }
                        // With a task entry the button leads to LoginActivity; in the no-task
                        // branch below it leads to SingupActivity instead.
                        sinup.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                    } else {
                        // MYTASK is overwritten with 0, so a count saved on an earlier run does
                        // not carry over when the entry is gone.
                        Pref.setInt("MYTASK", noTask, getApplicationContext());
                        mdatabase.removeEventListener(this);

                        // Same routing as above with shorter delays: 5000 ms before the button
                        // appears, or 4000 ms before MainActivity opens.
                        if (Login.equals("")) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    sinup.setVisibility(View.VISIBLE);

                                }
                            }, 5000);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {

                                    if (isFinishing()) return;
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    progressBar.setVisibility(View.GONE);
                                    finish();
                                }

                            }, 4000);
                        }
                        sinup.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent intent = new Intent(SplashActivity.this, SingupActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                    }
                }


                @Override
                public void onCancelled(FirebaseError error) {
                    // A failed or refused read is treated like being offline and shows the exit
                    // dialog.
                    showdialog();
                }
            });

        } else {
            showdialog();
        }
    }

    /**
     * Asks for the permission only when READ_EXTERNAL_STORAGE is not yet granted.
     */
    private void checkStoragePermission() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }
    }
    private void requestStoragePermission() {
        // When the system says a rationale should be shown, both dialog buttons make the same
        // request, so the dialog explains the request but cannot decline it.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this).setTitle("Permission is needed").setMessage("This permission is needed becouse of " +
                    "this is Importent in App").setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //requesting permission
                    ActivityCompat.requestPermissions(SplashActivity.this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},STORE_PERMISSION_CODE);
                }
            }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //requesting permission
                    ActivityCompat.requestPermissions(SplashActivity.this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},STORE_PERMISSION_CODE);
                }
            }).create().show();
        }
        else {
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},STORE_PERMISSION_CODE);

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, matching the single permission requested; an empty
        // result array counts as denied.
        if(requestCode == STORE_PERMISSION_CODE){
            if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(getApplicationContext(),"Permisssion GRANTED",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getApplicationContext(),"Permission DENIED",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showdialog() {
        Dialog dailog = new Dialog(SplashActivity.this);
        dailog.setContentView(R.layout.networkdialog);
        dailog.setCancelable(false);
        dailog.show();
        Button yesbt = dailog.findViewById(R.id.btn_yes);
        Button nobt = dailog.findViewById(R.id.btn_no);
        yesbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dailog.dismiss();

            }

        });
        nobt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dailog.dismiss();

            }

        });
    }

    @SuppressLint("WrongCostant")
    private void showupdate() {
        Dialog dailog = new Dialog(SplashActivity.this);
        dailog.setContentView(R.layout.updatedialog);
        dailog.setCancelable(false);
        dailog.show();
        Button update = dailog.findViewById(R.id.btn_yes);
        Button exitt = dailog.findViewById(R.id.btn_no);
        exitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                finish();
            }

        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lansanex.coin")));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No app can open the store", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A network that is still connecting counts as available; a null active network means offline.
     */
    public boolean checkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
