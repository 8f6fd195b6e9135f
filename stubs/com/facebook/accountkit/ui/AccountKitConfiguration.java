// Stand-in for Account Kit's AccountKitConfiguration (a sign-in service, not rebuilt).
package com.facebook.accountkit.ui;

import java.io.Serializable;

public class AccountKitConfiguration implements Serializable {
    public static class AccountKitConfigurationBuilder {
        /**
         * Both arguments and the skin are dropped, and build() gives an empty configuration.
         */
        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
        }

        public AccountKitConfigurationBuilder setUIManager(SkinManager skinManager) {
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration();
        }
    }
}
