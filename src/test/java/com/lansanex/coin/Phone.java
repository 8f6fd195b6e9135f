package com.lansanex.coin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** What a phone has and Robolectric does not give by default: a device id and a network. */
final class Phone {
    private Phone() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void setUp(String deviceId, boolean online) {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The app's database, as its screens build it. */
    static Firebase database() {
        return Robolectric.buildActivity(SingupActivity.class).create().get().mdatabase;
    }

    /** What the database holds at the given node now. */
    static DataSnapshot read(Firebase node) {
        final DataSnapshot[] read = new DataSnapshot[1];
        ValueEventListener reader = node.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        node.removeEventListener(reader);
        return read[0];
    }

    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The class of the activity that the screen started last. */
    static String next(Activity screen) {
        return started(screen).getComponent().getClassName();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the given seconds pass on the main looper, running what falls due. */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
