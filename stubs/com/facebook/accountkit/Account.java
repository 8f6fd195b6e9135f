// Stand-in for Account Kit's Account (a sign-in service, not rebuilt): an account signed in by phone number.
package com.facebook.accountkit;

public class Account {
    private final PhoneNumber phoneNumber;

    Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The id here is the phone number written out, unlike Account Kit, whose id is its own account
     * id.
     */
    public String getId() {
        return phoneNumber.toString();
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return null;
    }
}
