/*
 * Shows two task buttons whose clicks depend on a task count read from Pref under "MYTASK". The
 * count is loaded when the view is built and again on every resume, so returning from TaskActivity
 * updates it before the next click. Below 7 only the first button opens TaskActivity; at 7 or 8
 * only the second one does; at 9 or more both just report that the day's tasks are done. Both
 * listeners read the shared field when clicked rather than keeping a copy.
 */
package com.lansanex.coin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class TaskFragment extends Fragment {

    /**
     * Cached task count; both click handlers compare it against the thresholds 7 and 9.
     */
    int todaytask1;
    ImageView task1,tast2,task3;

    public TaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        todaytask1 = Pref.getInt("MYTASK",getContext());
        task1 = view.findViewById(R.id.task1);
        task1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a count of 8 enters here, misses the inner test and shows the
                // first-task message instead of opening TaskActivity.
                if (todaytask1>=7) {
                    if (todaytask1>=9) {
                        showToast("Your today task is complete");
                    }else{
                        showToast("Your 1st task is complete");
                    }

                }else {
                    Intent i = new Intent(getActivity(), TaskActivity.class);
                    startActivity(i);
                }
            }
        });
        tast2 = view.findViewById(R.id.task2);
        tast2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reverse of the first button: a count of 5 falls to the else branch and asks
                // for the first task, while 7 or 8 opens TaskActivity.
                if (todaytask1>=7) {
                    if (todaytask1>=9) {
                        showToast("Your today task is complete");
                    }else{
                        Intent i = new Intent(getActivity(), TaskActivity.class);
                        startActivity(i);
                    }
                }else{
                    showToast("First complete 1st task");
                }

            }
        });




        return view;
    }
    @SuppressLint("WrongConstant")
    private void showToast(String msg) {
        // requireContext throws if the fragment is detached, so this must only be called while
        // attached, as it is from the click handlers.
        StyleableToast.makeText(requireContext(), msg, R.style.mytoast).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again here means a count saved elsewhere while this fragment was paused decides
        // the next click.
        todaytask1 = Pref.getInt("MYTASK",getContext());
    }

    public interface OnFragmentInteractionListener {
    }
}
