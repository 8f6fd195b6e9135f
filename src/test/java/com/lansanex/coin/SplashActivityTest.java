package com.lansanex.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startOnlineShowsSignUpOrOpensMainWhenLoggedIn() {
        Phone.setUp("phone-1", true);
        Pref.setInt("MYTASK", 5, Phone.context());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View signUp = splash.findViewById(R.id.singup);
        assertEquals(0, Pref.getInt("MYTASK", Phone.context()));
        assertEquals(View.GONE, signUp.getVisibility());
        Phone.wait(5);
        assertEquals(View.VISIBLE, signUp.getVisibility());

        Pref.setString("LOGIN", "LOGIN", Phone.context());
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Phone.wait(4);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
