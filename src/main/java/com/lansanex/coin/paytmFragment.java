/*
 * Takes a mobile number and a coin amount and files a withdrawal request in the Firebase database.
 * A submit click first requires both fields to be filled and the amount to equal redeemCost.
 * Requestnow then reads the user's earning once and, after 200 ms, checks the balance, the task
 * count and the number's length. Redeem pushes a Redeem record under redeem, shows a dialog that
 * cannot be cancelled and calls request, which reads the earning again and writes it back reduced
 * by redeemCost. mdatabase carries the check listener and the push, and mdatabase1 carries the
 * deduction listener.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class paytmFragment extends Fragment {

    Firebase mdatabase, mdatabase1;
    /**
     * Fixed withdrawal size: submit accepts only this exact amount, the balance must reach it, and
     * request subtracts it.
     */
    int redeemCost  = 1000;
    EditText paytmNoo,paytmAmountt;
    Button submitt;
    Redeem redeem;
    String amount,mobileNo,deviceme;
    /**
     * currentEarning holds the balance read by request; taskcmplt mirrors the Pref count "MYTASK"
     * and allows a withdrawal only at 7 or more.
     */
    int currentEarning,taskcmplt;
    String CodeNew,friend,my;

    public paytmFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_paytm, container, false);
        // The device ID is the child key under users for every balance read and write in this
        // fragment.
        deviceme = Pref.getString("ID", getContext());
        // Also refreshed in onResume, so a task finished in another screen counts without
        // rebuilding the view.
        taskcmplt = Pref.getInt("MYTASK",getContext());
        CodeNew = "coin";
        friend = "-PROJECT-ID.";
        my = "fireb";

        Firebase.setAndroidContext(requireContext());
        // Both references point at the same root; they differ only in which listeners are attached
        // to them.
        mdatabase = new Firebase("https://" + CodeNew+friend + my+"aseio.com");
        mdatabase1 = new Firebase("https://" + CodeNew+friend + my+"aseio.com");
        paytmNoo = view.findViewById(R.id.paytmNo);
        paytmAmountt = view.findViewById(R.id.paytmAmount);
        submitt = view.findViewById(R.id.submit);
        submitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v.getId() == R.id.submit) {
                    mobileNo = paytmNoo.getText().toString().trim();
                    amount = paytmAmountt.getText().toString().trim();

                    if (mobileNo.isEmpty()) {
                        showToast("Please enter mobile number");
                    } else if (amount.isEmpty()) {
                        showToast("Please enter amount");
                                  } else {
                        int coins;
                        try {
                            // Input that is not an integer, such as "1k", throws here and becomes
                            // 0, so it fails the equality test below and gets the fixed-amount
                            // toast.
                            coins = Integer.parseInt(amount);
                        }catch (NumberFormatException e){
                            coins = 0;
                        }
                        // Only exactly 1000 passes; 999 and 1001 both get the fixed-amount
                        // message.
                        if (coins == redeemCost) {

                            Requestnow();
                        }else{
                            showToast("Amount is fixed 1000 coin");
                        }

                    }
                }
            }

        });

        return  view;
    }

    @Override
    public void onResume() {
        super.onResume();
        taskcmplt = Pref.getInt("MYTASK",getContext());
    }

    //request start

    private void Requestnow() {

        // Attached to the root, so the first callback carries the whole tree; the listener removes
        // itself after that first snapshot, which makes it act as a single read.
        mdatabase.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A device ID with no node under users gets the invalid-user toast, and no request
                // is filed.
                if (dataSnapshot.child("users").child(deviceme).exists()) {
                    String earning = dataSnapshot.child("users").child(deviceme).child("earning").getValue().toString();

                    // The earning stored under users/<id>/earning must be a whole-number string,
                    // or parseInt throws here.
                    final int earning1 = Integer.parseInt(earning);
                    final Handler handler = new Handler();
                    // The checks run 200 ms later on a Handler tied to the calling thread, and
                    // they read the amount, mobileNo and taskcmplt fields as they are at that
                    // moment.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Example: an earning of 1500 passes this test, and the amount "1000"
                            // parses to 1000.0, which is not above 1500; with a task count of 7 or
                            // more and a 10-digit number, the request goes through.
                            if (earning1 >= redeemCost) {
                                float amt1;
                                try {
                                    amt1 = Float.parseFloat(amount);
                                }catch (Exception e){
                                    amt1 = 0;
                                }
                               if (taskcmplt>=7){
                                      // The empty checks repeat the ones made at submit; the
                                      // length rule then allows 10 to 13 characters, so a 9-digit
                                      // number is rejected and a 12-digit number with a prefix
                                      // passes.
                                      if (mobileNo.equals("")) {
                                          showToast("Mobile No. required!");

                                      } else if ((mobileNo.length() < 10) || (mobileNo.length() > 13)) {
                                          showToast("Invalid mobile No.");

                                      } else if (amount.equals("")) {
                                          showToast("Amount required!");
                                      } else if (amt1 > earning1) {
                                          showToast("You can't redeem more than you earn");

                                      } else {

                                          Redeem(mobileNo, amount);
                                      }

                              }else {
                                   showToast("Frist complete your task1 to intiate a paytm withdwra");
                               }

                            } else
                                showToast("You can't redeem before 1000 coin\"");

                        }
                    }, 200);
                    // Removing the listener after its first snapshot keeps later database changes
                    // from running the checks again and filing duplicate requests.
                    mdatabase.removeEventListener(this);

                } else {
                    showToast("Invialid user");
                    mdatabase.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    private void Redeem(String Number, String Amount) {

        // push creates a new unique child key under redeem, so each request becomes its own record
        // instead of overwriting the previous one.
        mdatabase.child("redeem").push().setValue(new Redeem(Number, Amount));
        paytmdialog();

        // The deduction starts after the push is issued, but neither write waits for the other to
        // finish.
        request();
    }

    private void request() {

        mdatabase1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Reads the balance again instead of reusing the earlier value; with 1500 stored,
                // the write below stores "500", kept as a string to match how earning is read.
                String earning = dataSnapshot.child("users").child(deviceme).child("earning").getValue().toString();

                currentEarning = Integer.parseInt(earning);
                mdatabase1.child("users").child(deviceme).child("earning").setValue(String.valueOf(currentEarning - redeemCost));
                showToast("amount" + amount + "  Coin Will Be Transfer To Your PayTm Wallet ");

                // The write above changes the data, so without this removal the listener would
                // fire again and subtract another redeemCost on each change.
                mdatabase1.removeEventListener(this);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
    @SuppressLint("WrongConstant")
    private void showToast(String msg) {
        StyleableToast.makeText(requireContext(), msg, R.style.mytoast).show();
    }


    @SuppressLint("WrongConstant")
    private void paytmdialog() {
        // The dialog is built from getContext, so this must run while the fragment is attached.
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.paytmdialod);

        // It cannot be cancelled, so the only way out is the button below, which dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        Button  rateus = dialog.findViewById(R.id.rateus);

        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

try {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lansanex.coin")));
}catch (ActivityNotFoundException e){
    showToast("No app can open the store");
}
                // Dismissed after the store attempt, whether or not an app could open the link.
                dialog.dismiss();

            }
        });


    }
    public interface OnFragmentInteractionListener {
    }
}
