package com.lansanex.coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class InviteFragment extends Fragment {

    TextView refferCode;
    Button btnInvite;
    public InviteFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_invite, container, false);

        refferCode = view.findViewById(R.id.refrellcode);
        refferCode.setText(Pref.getString("ID",requireContext()));


        btnInvite = view.findViewById(R.id.btn_share);
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Check out now this brand new app " +
                        " !!***Coin Market***!! " +
                        "Invite your friend end earn Rs.10.0/- After Friend Redeem 1st Time in App " +
                        "Singup using refercode in  below " +
                        "!!Download using this link:- " +
                        " https://play.google.com/store/apps/details?id=com.lansanex.coin " +
                        " !! SingUp Using this refercode-:" +refferCode.getText();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Singup using this refercode and earn"+"Rs.10.00/- in singup");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        return view;
    }

    public interface OnFragmentInteractionListener {
    }
}
