/*
 * Plain data holder for a user record, with public fields and a five-argument constructor;
 * IgnoreExtraProperties lets the Firebase database mapper skip stored keys that have no matching
 * field.
 */
package com.lansanex.coin;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class user {

    public String phone;
    public String password;
    public String deviceId;
    public String referCode;
    /**
     * Kept as a string, matching the screens that read it with toString and parse it as an int.
     */
    public String earning;



    public user(String phone, String password, String deviceId,String referCode,String earning) {
        this.phone = phone;
        this.password = password;
        this.deviceId = deviceId;
        this.referCode = referCode;
        this.earning = earning;

    }

}
