/*
 * Extra-keys keypad page for the calculator. It builds the keypad view and tints the layout and
 * all twenty keys with the shared colour from Statics. Each click on a recognised key becomes a
 * short text token, which is passed to the host activity through OnFragmentInteractionListener4;
 * the host must implement it or attachment fails. Each press then plays a click sound or resets
 * the player, and may vibrate, depending on the Statics.Sound and Statics.Vib flags. The
 * MediaPlayer is created with each view and released when that view is destroyed.
 */
package com.landerex.Calculatorapp;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.io.IOException;

public class FourFragment extends Fragment implements View.OnClickListener {
    /**
     * Click sound player, created in onCreateView and released in onDestroyView, so it can only be
     * used while the view exists.
     */
    MediaPlayer mp;
    /**
     * Host activity, set in onAttach and cleared in onDetach. It is null while the fragment is
     * detached, which onButtonPressed checks before forwarding.
     */
    private OnFragmentInteractionListener4 mListener4;
    ConstraintLayout cl;

    Vibrator vibrator ;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        cl = view.findViewById(R.id.inc3);
        // The shared colour is read only when the view is created, so a later colour change shows
        // only on views created afterwards.
        cl.setBackgroundColor(Statics.mDefaultColor);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // MediaPlayer.create returns a player that is already prepared, so setsoundclick can start
        // it straight away.
        mp = MediaPlayer.create(getContext(), R.raw.click_s7);

        Button eBtn = view.findViewById(R.id.e_btn);
        Button absBtn = view.findViewById(R.id.abs_btn);
        Button inverse_btn = view.findViewById(R.id.inverse_btn);
        Button i_btn = view.findViewById(R.id.i_btn);
        Button exp_btn = view.findViewById(R.id.exp_btn);
        Button pi_btn = view.findViewById(R.id.pi_btn);
        Button power_btn = view.findViewById(R.id.power_btn);
        Button factor_btn = view.findViewById(R.id.factor_btn);

        Button btn9 = view.findViewById(R.id.button9);
        Button btn10 = view.findViewById(R.id.button10);
        Button btn11 = view.findViewById(R.id.button11);
        Button btn12 = view.findViewById(R.id.button12);

        Button btn21 = view.findViewById(R.id.button21);
        Button btn14 = view.findViewById(R.id.button14);
        Button btn15 = view.findViewById(R.id.button15);
        Button btn16 = view.findViewById(R.id.button16);

        Button btn17 = view.findViewById(R.id.button17);
        Button btn22 = view.findViewById(R.id.button22);
        Button btn23 = view.findViewById(R.id.button23);
        Button btn24 = view.findViewById(R.id.button24);

        // All keys share this fragment as their listener, and onClick tells them apart by view id.
        eBtn.setOnClickListener(this);
        absBtn.setOnClickListener(this);
        inverse_btn.setOnClickListener(this);
        i_btn.setOnClickListener(this);
        exp_btn.setOnClickListener(this);
        pi_btn.setOnClickListener(this);
        power_btn.setOnClickListener(this);
        factor_btn.setOnClickListener(this);

        btn9.setOnClickListener(this);
        btn10.setOnClickListener(this);
        btn11.setOnClickListener(this);
        btn12.setOnClickListener(this);

        btn21.setOnClickListener(this);
        btn14.setOnClickListener(this);
        btn15.setOnClickListener(this);
        btn16.setOnClickListener(this);

        btn17.setOnClickListener(this);
        btn22.setOnClickListener(this);
        btn23.setOnClickListener(this);
        btn24.setOnClickListener(this);

        eBtn.setBackgroundColor(Statics.mDefaultColor);
        absBtn.setBackgroundColor(Statics.mDefaultColor);
        inverse_btn.setBackgroundColor(Statics.mDefaultColor);
        i_btn.setBackgroundColor(Statics.mDefaultColor);
        exp_btn.setBackgroundColor(Statics.mDefaultColor);
        pi_btn.setBackgroundColor(Statics.mDefaultColor);
        power_btn.setBackgroundColor(Statics.mDefaultColor);
        factor_btn.setBackgroundColor(Statics.mDefaultColor);

        btn9.setBackgroundColor(Statics.mDefaultColor);
        btn10.setBackgroundColor(Statics.mDefaultColor);
        btn11.setBackgroundColor(Statics.mDefaultColor);
        btn12.setBackgroundColor(Statics.mDefaultColor);

        btn21.setBackgroundColor(Statics.mDefaultColor);
        btn14.setBackgroundColor(Statics.mDefaultColor);
        btn15.setBackgroundColor(Statics.mDefaultColor);
        btn16.setBackgroundColor(Statics.mDefaultColor);

        btn17.setBackgroundColor(Statics.mDefaultColor);
        btn22.setBackgroundColor(Statics.mDefaultColor);
        btn23.setBackgroundColor(Statics.mDefaultColor);
        btn24.setBackgroundColor(Statics.mDefaultColor);

        return view;
    }

    public void setsoundclick() {
        mp.start();
    }

    /**
     * Runs instead of the sound when sound is off. It leaves the player stopped but prepared
     * again; a prepare failure is only logged.
     */
    public void stopsoundclick() {
        mp.stop();
        // A stopped player must be prepared again before the next start.
        try {
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setvib() {
        // Vibrates for 80 milliseconds.
        vibrator.vibrate(80);
    }

    /**
     * The token goes to the host first and feedback follows. When the fragment is detached the
     * forwarding is skipped, but sound and vibration still run.
     */
    public void onButtonPressed(String key) {
        if (mListener4 != null) {
            mListener4.onFragmentInteraction4(key);

        }
        if (Statics.Sound) {
            setsoundclick();
        } else {
            stopsoundclick();
        }

        if (Statics.Vib)
            setvib();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any activity that does not implement the listener makes attachment throw
        // ClassCastException.
        if (activity instanceof OnFragmentInteractionListener4) {
            mListener4 = (OnFragmentInteractionListener4) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops a detached fragment from forwarding keys or holding on to
        // the activity.
        mListener4 = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player belongs to this view; the next view creates its own.
        mp.release();
    }

    @Override
    public void onClick(View v) {
        // Maps each key id to the token sent to the host; for example, the pi key sends "pi" and
        // the power key sends "pow". Ids with no case here produce no token, sound or vibration.
        switch (v.getId()) {
            case R.id.e_btn:
                onButtonPressed("e");
                break;
            case R.id.abs_btn:
                onButtonPressed("abs");
                break;
            case R.id.inverse_btn:
                onButtonPressed("inv");
                break;
            case R.id.i_btn:
                onButtonPressed("i");
                break;
            case R.id.exp_btn:
                onButtonPressed("exp");
                break;
            case R.id.pi_btn:
                onButtonPressed("pi");
                break;
            case R.id.power_btn:
                onButtonPressed("pow");
                break;
            case R.id.factor_btn:
                onButtonPressed("factor");
                break;

        }
    }

    /**
     * Contract the host implements. onFragmentInteraction4 receives key tokens and OnPageChanged
     * takes a page index; this fragment calls only the first.
     */
    public interface OnFragmentInteractionListener4 {
        void onFragmentInteraction4(String data);
        void OnPageChanged(int data);
    }
}
