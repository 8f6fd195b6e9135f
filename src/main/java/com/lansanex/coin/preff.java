/*
 * Listens for package-install broadcasts while the service is alive, through an InstallReceiver.
 * onCreate builds the receiver, onStartCommand registers it for PACKAGE_ADDED with the package
 * data scheme, and onDestroy unregisters it. The registration therefore lasts from the start
 * command until the service is destroyed.
 */
package com.lansanex.coin;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class preff extends IntentService {

    public static final String UCID = "ucid";
    InstallReceiver br;

    @Override
    public void onCreate() {
        br = new InstallReceiver();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        regisiterReceiver();
        // Not sticky: if the process is killed, the system does not restart the service to
        // register the receiver again.
        return START_NOT_STICKY;
    }

    public preff() {
        super("InstallService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        intent.getIntExtra(UCID, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(br);
    }

    private void regisiterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        // PACKAGE_ADDED broadcasts carry a package: data URI, so without this scheme the filter
        // would match none of them.
        intentFilter.addDataScheme("package");
        registerReceiver(br, intentFilter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
