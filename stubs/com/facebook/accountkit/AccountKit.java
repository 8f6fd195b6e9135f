// Stand-in for Account Kit (a sign-in service, not rebuilt): there is no SMS service here, so nobody is signed
// in until a test's own call to logIn; the signed-in account is its own access token.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {
    private static Account account;

    private AccountKit() {
    }

    /** For tests only: signs in the given number, as a verified SMS code would. */
    public static void logIn(PhoneNumber phoneNumber) {
        account = new Account(phoneNumber);
    }

    /**
     * This gives the Account itself, where Account Kit gives an AccessToken.
     */
    public static Account getCurrentAccessToken() {
        return account;
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final Account current = account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    callback.onSuccess(current);
                } else {
                    // Only a missing sign-in fails here, while Account Kit can also report network
                    // errors.
                    callback.onError(new AccountKitError());
                }
            }
        });
    }

    public static void logOut() {
        account = null;
    }
}
