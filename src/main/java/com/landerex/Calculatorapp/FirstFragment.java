/*
 * Provides the keypad of the basic calculator: it inflates twenty buttons, routes them all to one
 * onClick, and turns each tap into a token string such as "7", "dot" or "plus" handed to the host
 * activity through OnFragmentInteractionListener. The host does all arithmetic; this class only
 * forwards keys. Each tap may also play a click sound and vibrate, depending on the Statics.Sound
 * and Statics.Vib flags read at tap time. Colours come from Statics.mDefaultColor when the view is
 * built, and the click player lives from onCreateView to onDestroyView.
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
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.io.IOException;

public class FirstFragment extends Fragment implements View.OnClickListener {
    private EditText userInput;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment has no host.
     */
    private OnFragmentInteractionListener mListener;
    String e1_b, e2_b;
    private String userData;
    /**
     * Created per view in onCreateView and released in onDestroyView; it must not be used once the
     * view is gone.
     */
    MediaPlayer mp;
    Vibrator vibrator;
    ConstraintLayout cl;


    public FirstFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_first, container, false);
        cl = view.findViewById(R.id.inc1);
        // The colour is read once here; a later change to Statics.mDefaultColor shows only when
        // the view is recreated.
        cl.setBackgroundColor(Statics.mDefaultColor);
        vibrator =(Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // MediaPlayer.create returns a player that is already prepared, so the first start needs
        // no prepare call.
        mp = MediaPlayer.create(getContext(), R.raw.click_s7);

        Button button_0 = view.findViewById(R.id.num0);
        Button button_1 = view.findViewById(R.id.num1);
        Button button_2 = view.findViewById(R.id.num2);
        Button button_3 = view.findViewById(R.id.num3);
        Button button_4 = view.findViewById(R.id.num4);
        Button button_5 = view.findViewById(R.id.num5);
        Button button_6 = view.findViewById(R.id.num6);
        Button button_7 = view.findViewById(R.id.num7);
        Button button_8 = view.findViewById(R.id.num8);
        Button button_9 = view.findViewById(R.id.num9);
        Button button_per = view.findViewById(R.id.per);
        Button button_clear = view.findViewById(R.id.clear);
        Button button_back = view.findViewById(R.id.backSpace);
        Button button_dot = view.findViewById(R.id.dot);
        Button button_plus = view.findViewById(R.id.plus);
        Button button_minus = view.findViewById(R.id.minus);
        Button button_multiply = view.findViewById(R.id.multiply);
        Button button_divide = view.findViewById(R.id.divide);
        Button button_equal = view.findViewById(R.id.equal);
        Button posneg = view.findViewById(R.id.posneg);

        // One listener serves every button; onClick tells them apart by view id.
        button_0.setOnClickListener(this);
        button_1.setOnClickListener(this);
        button_2.setOnClickListener(this);
        button_3.setOnClickListener(this);
        button_4.setOnClickListener(this);
        button_5.setOnClickListener(this);
        button_6.setOnClickListener(this);
        button_7.setOnClickListener(this);
        button_8.setOnClickListener(this);
        button_9.setOnClickListener(this);
        button_per.setOnClickListener(this);
        button_clear.setOnClickListener(this);
        button_back.setOnClickListener(this);
        button_equal.setOnClickListener(this);
        button_plus.setOnClickListener(this);
        button_minus.setOnClickListener(this);
        button_multiply.setOnClickListener(this);
        button_divide.setOnClickListener(this);
        posneg.setOnClickListener(this);
        button_dot.setOnClickListener(this);

        // Each button background is set from the same shared colour as the layout behind it.
        button_0.setBackgroundColor(Statics.mDefaultColor);
        button_1.setBackgroundColor(Statics.mDefaultColor);
        button_2.setBackgroundColor(Statics.mDefaultColor);
        button_3.setBackgroundColor(Statics.mDefaultColor);
        button_4.setBackgroundColor(Statics.mDefaultColor);
        button_5.setBackgroundColor(Statics.mDefaultColor);
        button_6.setBackgroundColor(Statics.mDefaultColor);
        button_7.setBackgroundColor(Statics.mDefaultColor);
        button_8.setBackgroundColor(Statics.mDefaultColor);
        button_9.setBackgroundColor(Statics.mDefaultColor);
        button_clear.setBackgroundColor(Statics.mDefaultColor);
        button_dot.setBackgroundColor(Statics.mDefaultColor);
        button_plus.setBackgroundColor(Statics.mDefaultColor);
        button_multiply.setBackgroundColor(Statics.mDefaultColor);
        button_divide.setBackgroundColor(Statics.mDefaultColor);
        posneg.setBackgroundColor(Statics.mDefaultColor);
        button_minus.setBackgroundColor(Statics.mDefaultColor);
        button_equal.setBackgroundColor(Statics.mDefaultColor);
        button_per.setBackgroundColor(Statics.mDefaultColor);
        button_back.setBackgroundColor(Statics.mDefaultColor);
        return view;
    }

    public void setsoundclick() {
        mp.start();
    }
    public void stopsoundclick(){
        mp.stop();
        // A stopped player must be prepared again before the next start.
        try {
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setvib() {
        // Vibrates for 80 milliseconds per key press.
        vibrator.vibrate(80);
    }


    /**
     * Forwards the token first, then gives feedback; with no host attached the token is dropped
     * but sound and vibration still run.
     */
    public void onButtonPressed(String data) {
        if (mListener != null) {
            mListener.onFragmentInteraction(data);
        }
        if (Statics.Sound) {
            setsoundclick();
        } else {
            // With sound off, each key press stops and re-prepares the player, so it can start
            // again once sound is turned on.
            stopsoundclick();
        }
        if(Statics.Vib)
        {
            setvib();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts must implement the listener; any other activity fails here at attach time with a
        // ClassCastException.
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps taps made after detaching from reaching a host that is
        // gone.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player belongs to this view; the next view creates its own.
        mp.release();
    }

    @Override
    public void onClick(View view) {

        // A click whose id is not listed sends no token and gives no sound or vibration.
        switch (view.getId()) {
            case R.id.num1:
                onButtonPressed("1");
                break;

            case R.id.num2:
                onButtonPressed("2");
                break;

            case R.id.num3:
                onButtonPressed("3");
                break;

            case R.id.num4:
                onButtonPressed("4");
                break;

            case R.id.num5:
                onButtonPressed("5");
                break;

            case R.id.num6:
                onButtonPressed("6");
                break;

            case R.id.num7:
                onButtonPressed("7");
                break;

            case R.id.num8:
                onButtonPressed("8");
                break;

            case R.id.num9:
                onButtonPressed("9");
                break;

            case R.id.num0:
                onButtonPressed("0");
                break;

            case R.id.dot:
                // Non-digit keys send word tokens rather than symbols; the host has to match these
                // exact strings.
                onButtonPressed("dot");
                break;

            case R.id.clear:
                onButtonPressed("clear");
                break;

            case R.id.backSpace:
                onButtonPressed("backSpace");
                break;

            case R.id.posneg:
                onButtonPressed("posneg");
                break;

            case R.id.plus:
                onButtonPressed("plus");
                break;

            case R.id.minus:
                onButtonPressed("minus");
                break;

            case R.id.multiply:
                onButtonPressed("multiply");
                break;

            case R.id.divide:
                onButtonPressed("divide");
                break;

            case R.id.equal:
                onButtonPressed("equal");
                break;

            case R.id.per:
                onButtonPressed("per");
                break;

        }
    }


    /**
     * Implemented by the host activity: onFragmentInteraction receives each key token, and
     * OnPageChanged takes a page number.
     */
    public interface OnFragmentInteractionListener {
         void onFragmentInteraction(String data);

        void OnPageChanged(int page);

    }


}
