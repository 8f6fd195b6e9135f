/*
 * Holds a redemption request's phone and amount as strings; unknown database fields are ignored
 * when mapping.
 */
package com.lansanex.coin;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Redeem {
    public String phone;
    public String amount;

    public Redeem(String phone, String amount) {
        this.phone = phone;
        this.amount = amount;
    }
}
