// Stand-in for Account Kit's login screen (a sign-in service, not rebuilt): there is no SMS service here, so it
// finishes at once with RESULT_CANCELED.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.os.Bundle;

public class AccountKitActivity extends Activity {
    /**
     * This extra is never read here, while Account Kit's screen sets itself up from it.
     */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
