// Stand-in for the Firebase client's FirebaseError: the local database never fails, so none is made.
package com.firebase.client;

public class FirebaseError {
}
