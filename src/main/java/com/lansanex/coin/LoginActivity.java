/*
 * Signs a user in by checking the typed mobile number and password against the database record
 * stored under this device's Android ID. onCreate binds the views, opens the database root and
 * reads the device ID. The login button handler validates the input locally and only then calls
 * login. login reads the record once and, on a match, saves the ID and a login flag in Pref, then
 * opens MainActivity after a four-second spinner.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import dmax.dialog.SpotsDialog;

public class LoginActivity extends AppCompatActivity {
    TextView no;
    EditText number,password;
    /**
     * Set once in onCreate and used as the key of the user record read at login, so a login only
     * ever checks the account stored under this device.
     */
    String deviceId;
    /**
     * Filled by loginn just before login is called and read later inside the database callback, so
     * they hold the values from the latest button press.
     */
    String phone,passwordd;
    Button loginn;
    Firebase mdatabase;
    private String CodeNew,friend,my;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        CodeNew = "coin";
        friend = "-project-id.";
        my = "fireb";
        loginn = findViewById(R.id.loginme);
        no = findViewById(R.id.no);
        number = findViewById(R.id.lnumber);
        password = findViewById(R.id.lpassword);
        Firebase.setAndroidContext(getApplicationContext());
        // The URL is assembled from the three strings set just above; setAndroidContext must run
        // before any Firebase reference is created.
        mdatabase = new Firebase("https://" + CodeNew + friend + my + "aseio.com");
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("WrongConstant")
    private void showToast(String message){
        StyleableToast.makeText(getApplicationContext(), message, R.style.mytoast).show();
    }

    public void yes(View view){
        startActivity(new Intent(this,SingupActivity.class));
    }

    public void loginn(View view){
        // The prefix is added before validation, so the length check below counts it: 7 to 10
        // typed digits pass, e.g. 9876543210 gives +919876543210, 13 characters.
        phone = "+91" + number.getText().toString().trim();
        passwordd = password.getText().toString().trim();
        // The country prefix is always present, so an empty field leaves only "+91"
        if(phone.equals("+91")) {
            showToast("Mobile number requared");
        } else if (passwordd.equals("")){
            showToast("Password requared");
        } else if (phone.length() < 10 || phone.length() > 13) {
            showToast("Invalid mobile No.");
        } else if (password.length() < 5 || password.length() > 15){
            showToast("Invalid password, 5 to 15 Character");
        } else {
            login();
        }
    }

    private void login(){
        final Firebase record = mdatabase.child("users").child(deviceId);
        // Every branch of onDataChange removes the listener, so the record is judged once per
        // press; a cancelled read leaves it attached.
        record.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    String storedPhone = dataSnapshot.child("phone").getValue().toString();
                    if(phone.equals(storedPhone)){
                        String storedPassword = dataSnapshot.child("password").getValue().toString();
                        if(passwordd.equals(storedPassword)){
                            final AlertDialog dialog = new SpotsDialog(LoginActivity.this);
                            dialog.show();
                            // The ID is saved at once, while the switch to MainActivity waits 4000
                            // ms on a main-thread Handler.
                            Pref.setString("ID", deviceId, getApplicationContext());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                    dialog.dismiss();
                                    showToast("Login SuccessFully");
                                }
                            },4000);
                            // Runs right away, not inside the delayed task, so the login flag is
                            // stored before MainActivity starts.
                            Pref.setString("LOGIN","LOGIN",getApplicationContext());
                            record.removeEventListener(this);
                        } else {
                            showToast("Invalid password");
                            record.removeEventListener(this);
                        }
                    } else {
                        showToast("Invalid number");
                        record.removeEventListener(this);
                    }
                } else {
                    showToast("User not exists");
                    record.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                showToast("Login failed, try again");
            }
        });
    }
}
