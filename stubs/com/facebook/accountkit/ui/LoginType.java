// Stand-in for Account Kit's LoginType (a sign-in service, not rebuilt).
package com.facebook.accountkit.ui;

public enum LoginType {
    /**
     * There is only PHONE here, while Account Kit also has EMAIL.
     */
    PHONE
}
