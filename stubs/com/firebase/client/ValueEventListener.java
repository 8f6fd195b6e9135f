// Stand-in for the Firebase client's ValueEventListener (the real client and server cannot be had here).
package com.firebase.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
