/*
 * Robolectric tests that check sign-up and log-in against the app's database. Each test starts
 * online with device id phone-1 and a referrer ref-1 whose earning is "100", and logs the account
 * out afterwards. The helpers set fields, click, and run the main looper so that database
 * callbacks and toasts have arrived before the latest toast is read.
 */
package com.lansanex.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone verification, sign-up and log-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This is the users node. Users are keyed by device id, so phone-1 is both the Android id and
     * the user's key.
     */
    Firebase users;

    @Before
    public void setUp() {
        Phone.setUp("phone-1", true);
        users = Phone.database().child("users");
        users.child("ref-1").child("earning").setValue("100");
    }

    @After
    public void signOut() {
        AccountKit.logOut();
    }

    static SingupActivity signUpScreen() {
        // Logging in before the screen is built lets the screen find a verified number and show
        // it.
        AccountKit.logIn(new PhoneNumber("91", "9876543210"));
        SingupActivity singup = Robolectric.buildActivity(SingupActivity.class).setup().get();
        // wait(0) runs only the work already queued on the main looper, such as account and
        // database callbacks, without advancing the clock.
        Phone.wait(0);
        return singup;
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static String register(SingupActivity singup, String password, String referCode) {
        type(singup, R.id.password, password);
        type(singup, R.id.refer, referCode);
        singup.findViewById(R.id.ragisterd).performClick();
        Phone.wait(0);
        // This returns the latest toast, which may be left over from an earlier action if this
        // click showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    static String logIn(String number, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.lnumber, number);
        type(login, R.id.lpassword, password);
        login.findViewById(R.id.loginme).performClick();
        Phone.wait(0);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void verifiedNumberFillsTheFieldAndLogoutEmptiesIt() {
        SingupActivity singup = Robolectric.buildActivity(SingupActivity.class).setup().get();
        singup.findViewById(R.id.number).performClick();
        // With no one logged in, clicking the number starts the verification screen instead of
        // filling the field.
        assertEquals(AccountKitActivity.class.getName(),
                Phone.next(singup));

        singup = signUpScreen();
        TextView number = singup.findViewById(R.id.number);
        assertEquals("+919876543210", number.getText().toString());
        singup.findViewById(R.id.logout).performClick();
        assertEquals("", number.getText().toString());
    }

    @Test
    public void registerChecksFieldsReferCodeAndDevice() {
        SingupActivity singup = signUpScreen();
        assertEquals("Please enter refercode", register(singup, "secret1", ""));
        assertEquals("please enter vailid refercode", register(singup, "secret1", "nobody"));
        // Neither rejected attempt wrote a user record under the device id.
        assertFalse(Phone.read(users.child("phone-1")).exists());

        // A record already under this device id, even with another number, makes registration
        // refuse the device, and the referrer is not paid.
        users.child("phone-1").child("phone").setValue("+910000000000");
        assertEquals("try another device", register(singup, "secret1", "ref-1"));
        assertEquals("100", Phone.read(users.child("ref-1").child("earning")).getValue());
    }

    @Test
    public void registeredUserLogsIn() {
        SingupActivity singup = signUpScreen();
        register(singup, "secret1", "ref-1");
        DataSnapshot referrer = Phone.read(users.child("ref-1"));
        // A referral turns the referrer's string earning "100" into "105" and sets referell to the
        // number 1. The new user starts at the number 15.
        assertEquals("105", referrer.child("earning").getValue());
        assertEquals(1, referrer.child("referell").getValue());
        DataSnapshot user = Phone.read(users.child("phone-1"));
        assertEquals("+919876543210", user.child("phone").getValue());
        assertEquals("secret1", user.child("password").getValue());
        assertEquals(15, user.child("earning").getValue());
        // Three seconds after registering, the sign-up screen moves on to the log-in screen.
        Phone.wait(3);
        assertEquals(LoginActivity.class.getName(), Phone.next(singup));

        // A number that differs by its last digit matches no user. The right number with a wrong
        // password gets its own message.
        assertEquals("Invalid number", logIn("9876543211", "secret1"));
        assertEquals("Invalid password", logIn("9876543210", "secret2"));
        assertEquals("", Pref.getString("LOGIN", Phone.context()));
        logIn("9876543210", "secret1");
        assertEquals("LOGIN", Pref.getString("LOGIN", Phone.context()));
        assertEquals("phone-1", Pref.getString("ID", Phone.context()));
        // Four seconds after a good log-in, the main screen opens.
        Phone.wait(4);
        assertEquals(MainActivity.class.getName(), Phone.next(singup));
    }

    @Test
    public void logInChecksFieldsAndUser() {
        assertEquals("Mobile number requared", logIn("", "secret1"));
        assertEquals("User not exists", logIn("9876543210", "secret1"));
        // The record is written only after the failed log-in, so waiting four seconds shows that
        // the failure scheduled no later log-in.
        users.child("phone-1").setValue(new user("+919876543210", "secret1", "phone-1", "ref-1", "15"));
        Phone.wait(4);
        assertEquals("", Pref.getString("LOGIN", Phone.context()));
    }
}
