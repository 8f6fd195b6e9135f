// Stand-in for Account Kit's SkinManager (a sign-in service, not rebuilt): the look of a login screen that
// is never drawn here.
package com.facebook.accountkit.ui;

public class SkinManager {
    public enum Skin {
        CONTEMPORARY
    }

    public enum Tint {
        WHITE
    }

    /**
     * All arguments are ignored.
     */
    public SkinManager(LoginType loginType, Skin skin, int primaryColor, int backgroundImage, Tint tint,
                       double tintIntensity) {
    }
}
