/*
 * Sets the static ActivityAds.isInstalling flag when a received broadcast's data URI uses the
 * package: scheme.
 */
package com.lansanex.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getDataString().startsWith("package:")) {
          // The field is static, so the flag outlives this receiver instance.
          ActivityAds.isInstalling = true;
        }
    }
}
