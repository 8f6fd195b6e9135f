// Stand-in for Account Kit's AccountKitError (a sign-in service, not rebuilt).
package com.facebook.accountkit;

public class AccountKitError {
    @Override
    public String toString() {
        // The text is fixed, unlike Account Kit's errors, which carry a type and a code.
        return "No account is signed in";
    }
}
