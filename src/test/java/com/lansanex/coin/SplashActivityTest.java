/*
 * Robolectric tests of the splash screen. Started online, it resets the task step, shows sign-up
 * after a delay, or opens the main screen when logged in. Offline, it shows a dialog that closes
 * the app, and an update flag in the database brings up an update dialog. It asks for storage
 * permission and reports the answer. A task record for the device makes the sign-up button lead to
 * log-in.
 */
package com.lansanex.coin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The device id and network must be set before setup, because the splash checks the network
     * while it is built.
     */
    static SplashActivity start(boolean online) {
        Phone.setUp("phone-1", online);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void startOnlineShowsSignUpOrOpensMainWhenLoggedIn() {
        Pref.setInt("MYTASK", 5, Phone.context());
        SplashActivity splash = start(true);
        View signUp = splash.findViewById(R.id.singup);
        // With no task record for the device, startup writes 0 over the 5 stored above.
        assertEquals(0, Pref.getInt("MYTASK", Phone.context()));
        assertEquals(View.GONE, signUp.getVisibility());
        // The sign-up button appears only after the five-second delay.
        Phone.wait(5);
        assertEquals(View.VISIBLE, signUp.getVisibility());

        Pref.setString("LOGIN", "LOGIN", Phone.context());
        splash = start(true);
        // With the LOGIN preference set, the splash opens the main screen four seconds later and
        // finishes itself.
        Phone.wait(4);
        assertEquals(MainActivity.class.getName(), Phone.next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheNetworkDialogWhoseButtonCloses() {
        SplashActivity splash = start(false);
        // In the offline dialog, btn_no finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateDialogOpensTheStorePageOrCloses() {
        Phone.setUp("phone-1", true);
        // The flag is written before start so the splash sees it on its first read.
        Phone.database().child("updateme").setValue("yes");
        SplashActivity splash = start(true);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btn_yes).performClick();
        Intent store = Phone.started(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lansanex.coin", store.getDataString());
        update.findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedAndAnswered() {
        SplashActivity splash = start(true);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // The result is delivered directly with request code 1, and the toast follows whether the
        // first result is granted or denied.
        splash.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permisssion GRANTED", ShadowToast.getTextOfLatestToast());
        splash.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpButtonLeadsToSignUpOrToLogInWithATaskRecord() {
        SplashActivity splash = start(true);
        splash.findViewById(R.id.singup).performClick();
        assertEquals(SingupActivity.class.getName(), Phone.next(splash));

        // A task record of "3" under the device id is copied into MYTASK as 3, and sign-up then
        // opens log-in instead.
        Phone.database().child("task").child("phone-1").setValue("3");
        splash = start(true);
        assertEquals(3, Pref.getInt("MYTASK", Phone.context()));
        splash.findViewById(R.id.singup).performClick();
        assertEquals(LoginActivity.class.getName(), Phone.next(splash));
    }
}
