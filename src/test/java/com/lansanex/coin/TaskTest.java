/*
 * Robolectric tests of the task flow. They cover the task tiles on the main screen, the counts and
 * buttons on the task screen, view counting and back handling on the ad screen, and payment for a
 * clicked ad or an installed app. setUp gives phone-1 earning "100" and a task record of "3".
 * progress stores MYTASK and ADVIEW, which the screens read as they are built. The interstitial ad
 * lives in TaskActivity's static field, so that screen is built before any ad screen and its
 * listener is fired directly.
 */
package com.lansanex.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The task tab, the task screen and the ad tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lansanex.coin")
public class TaskTest {
    Firebase db;

    @Before
    public void setUp() {
        Phone.setUp("phone-1", true);
        db = Phone.database();
        db.child("users").child("phone-1").child("earning").setValue("100");
        db.child("task").child("phone-1").setValue("3");
    }

    /**
     * Both values must be stored before a screen is built. MYTASK is the task step, and ADVIEW
     * counts the ads viewed in that step.
     */
    static void progress(int myTask, int adView) {
        Pref.setInt("MYTASK", myTask, Phone.context());
        Pref.setInt("ADVIEW", adView, Phone.context());
    }

    static String click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the ad screen from the task screen, as the app does, and lets the interstitial show. */
    static ActivityController<ActivityAds> watchAd() {
        // TaskActivity is set up first so its static interstitial ad exists before the ad screen
        // starts.
        Robolectric.buildActivity(TaskActivity.class).setup();
        ActivityController<ActivityAds> ads = Robolectric.buildActivity(ActivityAds.class).setup();
        Phone.wait(0);
        return ads;
    }

    /** The user leaves the app through the ad and comes back the given seconds later. */
    static void clickAdAndReturn(ActivityController<ActivityAds> ads, int seconds) {
        // This fires the ad listener as if the user tapped through the ad. Pausing, advancing the
        // clock and resuming then model the time spent away.
        TaskActivity.mInterstitialAd.getAdListener().onAdLeftApplication();
        ads.pause();
        Phone.wait(seconds);
        ads.resume();
    }

    void assertPaid(String earning, String task) {
        assertEquals(earning, Phone.read(db.child("users").child("phone-1").child("earning")).getValue());
        assertEquals(task, Phone.read(db.child("task").child("phone-1")).getValue());
    }

    @Test
    public void taskTilesFollowMyTask() {
        progress(3, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.task1).performClick();
        assertEquals(TaskActivity.class.getName(), Phone.next(main));
        // At MYTASK 3 only task 1 opens. At 7, task 1 reports that it is done and task 2 opens.
        assertEquals("First complete 1st task", click(main, R.id.task2));

        progress(7, 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Your 1st task is complete", click(main, R.id.task1));
        main.findViewById(R.id.task2).performClick();
        assertEquals(TaskActivity.class.getName(), Phone.next(main));
    }

    @Test
    public void taskScreenShowsWhatRemainsAndItsButtons() {
        progress(3, 5);
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // With ADVIEW at 5 the screen shows 12 views left, which fits 17 views per step, plus one
        // click and no install.
        assertEquals("12 1 0", Phone.text(task, R.id.TodayView) + " " + Phone.text(task, R.id.TodayClick) + " "
                + Phone.text(task, R.id.InstallClick));
        task.findViewById(R.id.starttask).performClick();
        assertEquals(ActivityAds.class.getName(), Phone.next(task));
        task.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), Phone.next(task));

        progress(7, 5);
        task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // At MYTASK 7 the install button replaces the start button, and one install remains.
        assertEquals(View.GONE, task.findViewById(R.id.starttask).getVisibility());
        assertEquals(View.VISIBLE, task.findViewById(R.id.starttaski).getVisibility());
        assertEquals("1", Phone.text(task, R.id.InstallClick));
        task.findViewById(R.id.starttaski).performClick();
        assertEquals(ActivityAds.class.getName(), Phone.next(task));
    }

    @Test
    public void watchedAdCountsOnceAndBackWaitsForIt() {
        progress(3, 5);
        Robolectric.buildActivity(TaskActivity.class).setup();
        ActivityAds ads = Robolectric.buildActivity(ActivityAds.class).create().start().resume().get();
        // Back pressed before the view is counted only shows a toast and keeps the screen open.
        ads.onBackPressed();
        assertEquals("Please wait for confirm", ShadowToast.getTextOfLatestToast());
        assertFalse(ads.isFinishing());

        Phone.wait(0);
        // Queued work counts the view, taking ADVIEW from 5 to 6. One more second shows the
        // success text and the check mark, and after that back finishes the screen.
        assertEquals(6, Pref.getInt("ADVIEW", Phone.context()));
        Phone.wait(1);
        assertEquals("View Success PressBack", Phone.text(ads, R.id.loadingads));
        assertEquals(View.VISIBLE, ads.findViewById(R.id.Chacked).getVisibility());
        ads.onBackPressed();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void clickedAdPaysOnlyAfterTheWait() {
        progress(3, 17);
        ActivityController<ActivityAds> ads = watchAd();
        // At ADVIEW 17 the screen asks for a click instead of counting another view.
        assertEquals("Please click this ads", ShadowToast.getTextOfLatestToast());
        clickAdAndReturn(ads, 10);
        // Ten seconds away is too short, so nothing is paid and the task record stays "3".
        assertEquals("You have to wait 40 seconds on website", ShadowToast.getTextOfLatestToast());
        assertPaid("100", "3");

        clickAdAndReturn(ads, 35);
        assertEquals(0, Pref.getInt("ADVIEW", Phone.context()));
        // After the second return the step is paid: 57 is added ("100" to "157"), the task record
        // and MYTASK move from 3 to 4, and ADVIEW resets to 0.
        assertPaid("157", "4");
        assertEquals(4, Pref.getInt("MYTASK", Phone.context()));
        // The click message dialog appears two seconds after payment.
        Phone.wait(2);
        assertEquals(ads.get().getString(R.string.clickmsg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview1)).getText().toString());
    }

    @Test
    public void backBeforeTheConfirmationLeavesNoDialog() {
        progress(3, 17);
        ActivityController<ActivityAds> ads = watchAd();
        clickAdAndReturn(ads, 35);
        // Back within those two seconds finishes the screen, and the latest dialog then lacks the
        // message view.
        ads.get().onBackPressed();
        Phone.wait(2);
        assertTrue(ads.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.textview1));
    }

    @Test
    public void installedAppPaysTheInstallTask() {
        progress(7, 17);
        // With the record at 7, an install payment moves it to 8.
        db.child("task").child("phone-1").setValue("7");
        ActivityController<ActivityAds> ads = watchAd();
        assertEquals("Please install only play store ads", ShadowToast.getTextOfLatestToast());
        // Leaving the app from an install ad starts the preff service.
        TaskActivity.mInterstitialAd.getAdListener().onAdLeftApplication();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent service = app.getNextStartedService();
        assertEquals(preff.class.getName(), service.getComponent().getClassName());

        preff watcher = Robolectric.buildService(preff.class, service).create().startCommand(0, 1).get();
        // Idling every looper, not only the main one, runs the service's queued work. The service
        // must still be running before an install arrives.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        assertFalse(shadowOf(watcher).isStoppedBySelf());
        // A package-added broadcast marks an install in progress.
        Phone.context().sendBroadcast(new Intent("android.intent.action.PACKAGE_ADDED", Uri.parse("package:com.example.game")));
        Phone.wait(0);
        assertTrue(ActivityAds.isInstalling);
        while (app.getNextStoppedService() != null) {
            // only the stop that the paid install makes counts below
        }

        // Returning to the ad screen is when the install is paid: 57 is added and ADVIEW resets.
        ads.pause().resume();
        assertEquals(0, Pref.getInt("ADVIEW", Phone.context()));
        assertPaid("157", "8");
        Phone.wait(2);
        assertEquals(ads.get().getString(R.string.installmsg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview1)).getText().toString());
        // Paying stops the watcher service and clears isInstalling.
        assertEquals(preff.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertFalse(ActivityAds.isInstalling);
    }
}
