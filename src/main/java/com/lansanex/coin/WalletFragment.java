/*
 * Shows the user's coin balance from the Firebase database and offers a link to the app's store
 * page. onCreateView gives Firebase its context, builds the database reference and reads the user
 * ID from Pref. It then attaches a persistent value listener that rewrites the earning text each
 * time the data changes. onDestroyView detaches that same listener, so the stored listener handle
 * must survive between the two calls.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class WalletFragment extends Fragment {

String myId;
    Firebase mDatabase;
    /**
     * Handle returned by addValueEventListener, kept so that onDestroyView removes exactly this
     * listener.
     */
    ValueEventListener balance;
    LinearLayout reteus;

    TextView myEarning;
    String my,CodeNew,friend;
    public WalletFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        myEarning = view.findViewById(R.id.earning);
        CodeNew = "coin";
        friend = "-PROJECT-ID.";
        my = "fireb";
        // Must come before the Firebase reference is created below, because the client needs an
        // Android context before use.
        Firebase.setAndroidContext(requireContext());
        reteus = view.findViewById(R.id.rateus);

        // The database URL is joined from the three field strings and a fixed suffix, so all three
        // must be set before this line.
        mDatabase = new Firebase("https://" + CodeNew+friend + my+"aseio.com");
        // This ID is the key under users whose earning child the listener reads.
        myId = Pref.getString("ID", requireContext());
       getbalance();
       reteus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The catch keeps a device with no handler for the store link from crashing and
               // shows a toast instead.
               try {
                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lansanex.coin")));
               }catch (ActivityNotFoundException e){
                   showToast("No app can open the store");
               }

           }
       });

       return  view;

    }

    private void getbalance() {
        // The listener sits on the database root, so any change anywhere fires it again with the
        // whole tree, which is then walked down to users/<id>/earning.
        balance = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The earning value is displayed through toString, so a number or a string stored
                // there both appear as text.
                String earning = dataSnapshot.child("users").child(myId).child("earning").getValue().toString();
                myEarning.setText(earning);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                showToast("Balance could not be loaded");
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal the listener would keep firing after the view is gone and would
        // write into a TextView that is no longer shown.
        mDatabase.removeEventListener(balance);
    }


    public interface OnFragmentInteractionListener {
    }
    @SuppressLint("WrongConstant")
    private void showToast(String msg) {
        StyleableToast.makeText(requireContext(), msg, R.style.mytoast).show();
    }
}
