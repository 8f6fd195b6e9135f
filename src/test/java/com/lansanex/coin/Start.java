package com.lansanex.coin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric at the manifest's launcher activity, on a phone with a device id and a network,
 * lets the splash delay pass and prints what shows. Run by the README's start command, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Phone.setUp("my-phone", true);
        Intent launch = Phone.context().getPackageManager().getLaunchIntentForPackage(Phone.context().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        Phone.wait(8);
        Intent next = Phone.started(splash);
        while (next != null && next.getComponent() == null) {
            System.out.println("Asked: " + next.getAction());
            next = Phone.started(splash);
        }
        if (next != null) {
            System.out.println("Went on to " + next.getComponent().getShortClassName());
        } else if (splash.findViewById(R.id.singup).getVisibility() == View.VISIBLE) {
            System.out.println("Shows the sign-up button");
        } else {
            System.out.println("Shows the splash screen");
        }
    }
}
