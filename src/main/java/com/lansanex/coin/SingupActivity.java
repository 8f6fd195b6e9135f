/*
 * Signup screen that checks phone, password and referral code, then writes a new user record keyed
 * by the device's ANDROID_ID into Firebase and credits the referrer. onCreate wires the views and
 * reads the device id, asks Account Kit for the current account to fill the phone field, and opens
 * the Firebase root reference. ragisterd validates the form and builds the user object that signUp
 * writes. phoneLogin starts Account Kit phone verification, and onActivityResult and onResume
 * re-read the account so a verified number lands in the phone field. A successful signup hands off
 * to LoginActivity after a 3-second delay.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.SkinManager;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import dmax.dialog.SpotsDialog;

/**
 * Form values are kept in fields rather than passed as arguments, because the Firebase callback in
 * signUp reads phone, refferCode, deviceId and user after ragisterd has returned.
 */
public class SingupActivity extends AppCompatActivity {
    public static final String TAG = "MainActivity";
    TextView pnonumber;
    String deviceId;
    /**
     * Earning given to the new user; signUp writes it over the earning child of the stored user
     * object, so every new record ends with 15.
     */
    int signUpEarning=15;
    /**
     * Added to the referrer's stored earning: a referrer holding "20" is written back as "25".
     */
    int referBonus=5;
    /**
     * Request code for the Account Kit activity; onActivityResult only reacts to results that
     * carry it.
     */
    public static int APP_REQUEST_CODE = 99;
    Button ragissterd;
    String earning;
    String phone,refferCode,password;
    user user;
    EditText name,pass,refercode;
    Firebase mdatabase;
    String CodeNew, friend, my;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singup);
        CodeNew = "coin";
        friend = "-project-id.";
        my = "fireb";
        Firebase.setAndroidContext(getApplicationContext());
        // initialize runs before getCurrentAccount because the account callback writes into
        // pnonumber and must find the view already bound.
        initialize();
        getCurrentAccount();
        // Root reference built from the three string fields assigned above; every read and write
        // in signUp goes through it.
        mdatabase = new Firebase("https://" + CodeNew + friend + my + "aseio.com");
    }

    /**
     * The checks run in order and only the first failing one shows a toast, so an empty refer code
     * is reported before anything about the phone or password.
     */
    public void ragisterd(View v) {
        if(v.getId()==R.id.ragisterd) {
            phone= pnonumber.getText().toString().trim();
            password=pass.getText().toString().trim();
            refferCode=refercode.getText().toString().trim();
            if(refferCode.equals("")){
                showToast("Please enter refercode");
            }
            else if (phone.equals("")) {
                showToast("Number is Required!");
            }
            else if(phone.length() < 10 || phone.length() > 13){
                showToast("Invalid mobile No.");
            } else if (password.equals("")) {
                showToast("Password Required!");
            }
            else if(password.length() <6 || password.length() > 15){
                showToast("Invalid password, 5 to 15 Character");
            } else if(refferCode.length()<4 || refferCode.length()>22){
                showToast("Invailid referCode");
            }
            else{
                // The user object captures the trimmed values at this moment; signUp writes this
                // object, so it must be built before signUp is called.
                user= new user(phone,password,deviceId,refferCode,earning);
                signUp();
            }
        }
    }

    /**
     * The listener is attached to the whole database root, so its snapshot carries every node;
     * each branch removes the listener so later changes, including the writes this callback makes,
     * do not run signup a second time.
     */
    private void signUp() {
            mdatabase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    AlertDialog dialog = new SpotsDialog(SingupActivity.this);
                        dialog.show();
                        // An existing record under this device id blocks signup, which allows one
                        // account per ANDROID_ID.
                        if(snapshot.child("users").child(deviceId).exists())
                        {
                            showToast("try another device");
                            mdatabase.removeEventListener(this);
                            dialog.dismiss();

                        }
                        else if(snapshot.child("users").child(refferCode).exists())
                        {
                            // Earning is stored as a string, so it is read with toString and
                            // parsed; a non-numeric stored value makes parseInt throw
                            // NumberFormatException.
                            String old= snapshot.child("users").child(refferCode).child("earning").getValue().toString();
                            int oldearning = Integer.parseInt(old);
                            int lastearning = oldearning+referBonus;
                            String setearning = String.valueOf(lastearning);
                            mdatabase.child("users").child(refferCode).child("earning").setValue(setearning);
                           // The whole user object is written first and its earning child is then
                           // overwritten with signUpEarning; swapping these two lines would leave
                           // the object's own earning value in place.
                           mdatabase.child("users").child(deviceId).setValue(user);
                            mdatabase.child("users").child(deviceId).child("earning").setValue(signUpEarning);
                            // Navigation waits 3000 ms while the writes below carry on; the
                            // CLEAR_TASK flag removes this screen from the back stack.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent=new Intent(SingupActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    showToast("Ragister Successfully");

                                }

                            }, 3000);
                            // referell counts the referrer's successful invites: an existing "2"
                            // is parsed and written back as "3", while a missing node is created
                            // as the integer 1.
                            if(snapshot.child("users").child(refferCode).child("referell").exists()){
                                final String refer=snapshot.child("users").child(refferCode).child("referell").getValue().toString();
                                final int referell = Integer.parseInt(refer);
                                final int totalearn = referell+1;
                                mdatabase.child("users").child(refferCode).child("referell").setValue(String.valueOf(totalearn));
                                mdatabase.removeEventListener(this);
                            }
                            else {
                                mdatabase.child("users").child(refferCode).child("referell").setValue(1);
                                mdatabase.removeEventListener(this);

                            }
                            // Saves the device id under ID in preferences for the screens that
                            // follow.
                            Pref.setString("ID",deviceId,getApplicationContext());
                            mdatabase.removeEventListener(this);
                        }
                        else{
                            showToast("please enter vailid refercode");
                            mdatabase.removeEventListener(this);
                            dialog.dismiss();
                        }
                    // Runs after every branch, so the listener is detached whichever path was
                    // taken.
                    mdatabase.removeEventListener(this);
                }
                @Override
                public void onCancelled(FirebaseError error) {
                    showToast("Register failed, try again");
                }
            });
        }

    @Override
    protected void onResume() {
        super.onResume();
        getCurrentAccount();
    }
    private void initialize() {
        name=findViewById(R.id.name);
        pass=findViewById(R.id.password);
        refercode=findViewById(R.id.refer);
        // ANDROID_ID serves as this user's key under users and is the value other users enter as a
        // refer code.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        pnonumber=findViewById(R.id.number);
        ragissterd=findViewById(R.id.ragisterd);


    }

        /*Get current Account Details*/
    private void getCurrentAccount() {
        if (AccountKit.getCurrentAccessToken() != null) {
            AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                @Override
                public void onSuccess(Account account) {
                    /*Account Kit ID*/
                    Log.e("Account Kit Id", account.getId());

                    /*If Phone Number is available */
                    if (account.getPhoneNumber() != null) {
                        Log.e("CountryCode", "" + account.getPhoneNumber().getCountryCode());
                        Log.e("PhoneNumber", "" + account.getPhoneNumber().getPhoneNumber());
                        // This string is what ragisterd later trims and checks against the 10 to
                        // 13 character range.
                        String number = account.getPhoneNumber().toString();
                        pnonumber.setText(number);
                        showToast(number);
                        Log.e("NumberString", number);
                    }
                    /*If Email is available */
                    if (account.getEmail() != null) {
                        Log.e("Email", account.getEmail());
                    }
                }

                @Override
                public void onError(final AccountKitError error) {
                    Log.e(TAG, error.toString());
                }
            });
        } else {
            Log.e(TAG, "Logged Out");
            Toast.makeText(this, "Logged Out User", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Starts Account Kit's phone-number flow with a token response and a green skin; the outcome
     * returns through onActivityResult under APP_REQUEST_CODE.
     */
    public void phoneLogin(@Nullable View v) {
        if (pnonumber.getText().equals("")) {
            Intent intent = new Intent(SingupActivity.this, AccountKitActivity.class);
            AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                    new AccountKitConfiguration.AccountKitConfigurationBuilder(
                            LoginType.PHONE,
                            AccountKitActivity.ResponseType.TOKEN);
            // The colour uses the theme-aware getColor overload on API 23 and above and the older
            // overload below it.
            SkinManager skinManager = new SkinManager(
                    LoginType.PHONE,
                    SkinManager.Skin.CONTEMPORARY,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? getResources().getColor(R.color.greencolor, null)
                            : getResources().getColor(R.color.greencolor),
                    R.color.colorWhite,
                    SkinManager.Tint.WHITE,
                    0.55
            );
            configurationBuilder.setUIManager(skinManager);
            intent.putExtra(
                    AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                    configurationBuilder.build());
            startActivityForResult(intent, APP_REQUEST_CODE);
        }
        else {
            Toast.makeText(getApplicationContext(), "mobile number Verify Succesfully", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the Account Kit request triggers a refresh; cancelled flows
        // and other request codes are ignored.
        if (requestCode == APP_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                getCurrentAccount();
            }
        }
    }
    /**
     * The phone field is cleared only once Account Kit reports no token, so a verified number is
     * not left showing after logout.
     */
    public void logout(@Nullable View v) {
        AccountKit.logOut();
        if (AccountKit.getCurrentAccessToken() != null) {
            Log.e(TAG, "Still Logged in...");
        } else {
            pnonumber.setText("");
        }
    }
    /**
     * Unlike the success path in signUp, this starts LoginActivity without clearing the task, so
     * this screen stays on the back stack.
     */
    public void yes(@Nullable View v){
        startActivity(new Intent(SingupActivity.this,LoginActivity.class));
    }
    @SuppressLint("WrongConstant")
    private void showToast(String s) {
            StyleableToast.makeText(getApplicationContext(), s, R.style.mytoast).show();
    }
    /**
     * Fills the refer field with a fixed code; it passes the 4 to 22 length check, but signUp
     * still accepts it only if it exists as a users key.
     */
    public void paste(View view) {
        refercode.setText("123456");
    }

    public void back(View view) {
        startActivity(new Intent(SingupActivity.this,LoginActivity.class));
    }

}
