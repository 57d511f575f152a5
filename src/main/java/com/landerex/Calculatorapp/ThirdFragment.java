/*
 * Shows a panel of memory, bracket and scientific-function buttons, and sends each tap to the
 * hosting activity as a short string key. Both the background and every button are tinted with the
 * shared mDefaultColor when the view is built. onClick turns the view id into a key.
 * onButtonPressed passes that key to the listener, then plays the click sound or resets the
 * player, and vibrates, according to the static Sound and Vib flags. The listener is bound in
 * onAttach and cleared in onDetach, and the click player lives from onCreateView until
 * onDestroyView.
 */
package com.landerex.Calculatorapp;

import static com.landerex.Calculatorapp.Statics.Sound;
import static com.landerex.Calculatorapp.Statics.Vib;
import static com.landerex.Calculatorapp.Statics.mDefaultColor;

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

public class ThirdFragment extends Fragment implements View.OnClickListener {
    /**
     * Obtained from the context in onCreateView and used only by setvib for the short feedback
     * pulse.
     */
    Vibrator vibrator;
    /**
     * Is null before onAttach and after onDetach, and onButtonPressed checks for null, so a press
     * in that window still gives sound and vibration feedback but sends no key.
     */
    private OnFragmentInteractionListener3 mListener3;
    /**
     * A new player is created in every onCreateView and released in onDestroyView, so it is tied
     * to the current view rather than to the fragment.
     */
    MediaPlayer mp;
    /**
     * Root container of the inflated layout, tinted so the area around the buttons matches them.
     */
    ConstraintLayout cl;

    public ThirdFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_standard_cal_second, container, false);

        cl = view.findViewById(R.id.inc2);

        /**
         * set the default color for the background
         */
        cl.setBackgroundColor(mDefaultColor);

        // getContext is non-null here because onCreateView runs only while the fragment is
        // attached to its host.
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // MediaPlayer.create hands back a player that is already prepared, so the first
        // setsoundclick can start it without calling prepare.
        mp = MediaPlayer.create(getContext(), R.raw.click_s7);
        final Button MC = view.findViewById(R.id.MC);
        final Button Mplus = view.findViewById(R.id.Mplus);
        final Button Mminus = view.findViewById(R.id.Mminus);
        final Button MR = view.findViewById(R.id.MR);
        final Button hyp = view.findViewById(R.id.hyp);
        final Button open = view.findViewById(R.id.openBracket);
        final Button close = view.findViewById(R.id.closeBracket);
        final Button ans = view.findViewById(R.id.ans);
        final Button sin = view.findViewById(R.id.sin);
        final Button cos = view.findViewById(R.id.cos);
        final Button tan = view.findViewById(R.id.tan);
        final Button log = view.findViewById(R.id.log);
        final Button asin = view.findViewById(R.id.asin);
        final Button acos = view.findViewById(R.id.acos);
        final Button atan = view.findViewById(R.id.atan);
        final Button ln = view.findViewById(R.id.ln);
        final Button sqrt = view.findViewById(R.id.sqrt);
        final Button cuberoot = view.findViewById(R.id.cuberoot);
        final Button square = view.findViewById(R.id.square);
        final Button cube = view.findViewById(R.id.cube);
        // Every button shares this fragment as its click listener, and onClick tells them apart by
        // view id.
        MC.setOnClickListener(this);
        Mplus.setOnClickListener(this);
        Mminus.setOnClickListener(this);
        MR.setOnClickListener(this);
        hyp.setOnClickListener(this);
        open.setOnClickListener(this);
        close.setOnClickListener(this);
        ans.setOnClickListener(this);
        sin.setOnClickListener(this);
        cos.setOnClickListener(this);
        tan.setOnClickListener(this);
        log.setOnClickListener(this);
        asin.setOnClickListener(this);
        acos.setOnClickListener(this);
        atan.setOnClickListener(this);
        ln.setOnClickListener(this);
        sqrt.setOnClickListener(this);
        cuberoot.setOnClickListener(this);
        square.setOnClickListener(this);
        cube.setOnClickListener(this);

        // mDefaultColor is read only here, so a later change to it shows up only when the view is
        // created again.
        MC.setBackgroundColor(mDefaultColor);
        Mplus.setBackgroundColor(mDefaultColor);
        Mminus.setBackgroundColor(mDefaultColor);
        MR.setBackgroundColor(mDefaultColor);
        hyp.setBackgroundColor(mDefaultColor);
        open.setBackgroundColor(mDefaultColor);
        close.setBackgroundColor(mDefaultColor);
        ans.setBackgroundColor(mDefaultColor);
        sin.setBackgroundColor(mDefaultColor);
        cos.setBackgroundColor(mDefaultColor);
        tan.setBackgroundColor(mDefaultColor);
        log.setBackgroundColor(mDefaultColor);
        asin.setBackgroundColor(mDefaultColor);
        acos.setBackgroundColor(mDefaultColor);
        atan.setBackgroundColor(mDefaultColor);
        ln.setBackgroundColor(mDefaultColor);
        sqrt.setBackgroundColor(mDefaultColor);
        cuberoot.setBackgroundColor(mDefaultColor);
        square.setBackgroundColor(mDefaultColor);
        cube.setBackgroundColor(mDefaultColor);

        return view;
    }

    /**
     * Plays the click from the prepared state; after a stopsoundclick the player has been prepared
     * again, so starting it works.
     */
    public void setsoundclick() {
        mp.start();
    }

    /**
     * Runs on every press while sound is off, so the player is kept stopped and prepared, ready
     * for when sound is turned back on.
     */
    public void stopsoundclick() {
        mp.stop();
        // A stopped player must be prepared again before the next start.
        try {
            mp.prepare();
        } catch (IOException e) {
            // A failed prepare is only printed, which leaves the player unprepared for the next
            // start.
            e.printStackTrace();
        }
    }

    public void setvib() {
        // Each press gives one fixed vibration of 80 milliseconds.
        vibrator.vibrate(80);
    }

    /**
     * Passes the pressed button key to the listener and gives click feedback.
     */
    public void onButtonPressed(String key) {
        // The key is sent before any feedback, so the host sees the press even if sound or
        // vibration fails.
        if (mListener3 != null) {
            mListener3.onFragmentInteraction3(key);
        }
        // Sound and Vib are read on every press, so changing a setting takes effect on the next
        // tap without rebuilding the view.
        if (Sound) {
            setsoundclick();
        } else {
            stopsoundclick();
        }
        if (Vib)
            setvib();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast checks that the host implements the interface, and a failure is rethrown
            // with a message that names the activity.
            mListener3 = (OnFragmentInteractionListener3) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from keeping the detached activity alive and
        // from sending keys to it.
        mListener3 = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player belongs to this view; the next view creates its own.
        mp.release();
    }

    /**
     * The host receives button keys through onFragmentInteraction3, and this fragment never calls
     * OnPageChanged.
     */
    public interface OnFragmentInteractionListener3 {


        void onFragmentInteraction3(String key);

        void OnPageChanged(int i);

    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its key, for example Mplus to "mp" and Mminus to "mm", and does
        // nothing for any other id.
        switch (v.getId()) {
            case R.id.MC:
                onButtonPressed("mc");
                break;
            case R.id.Mplus:
                onButtonPressed("mp");
                break;
            case R.id.Mminus:
                onButtonPressed("mm");
                break;
            case R.id.MR:
                onButtonPressed("mr");
                break;
            case R.id.hyp:
                onButtonPressed("hyp");
                break;
            case R.id.openBracket:
                onButtonPressed("open");
                break;
            case R.id.closeBracket:
                onButtonPressed("close");
                break;
            case R.id.ans:
                onButtonPressed("ans");
                break;
            case R.id.sin:
                onButtonPressed("sin");
                break;
            case R.id.cos:
                onButtonPressed("cos");
                break;
            case R.id.tan:
                onButtonPressed("tan");
                break;
            case R.id.asin:
                onButtonPressed("asin");
                break;
            case R.id.acos:
                onButtonPressed("acos");
                break;
            case R.id.atan:
                onButtonPressed("atan");
                break;
            case R.id.ln:
                onButtonPressed("ln");
                break;
            case R.id.log:
                onButtonPressed("log");
                break;
            case R.id.sqrt:
                onButtonPressed("sqrt");
                break;
            case R.id.cuberoot:
                onButtonPressed("cuberoot");
                break;
            case R.id.square:
                onButtonPressed("square");
                break;
            case R.id.cube:
                onButtonPressed("cube");
                break;
        }

    }
}
