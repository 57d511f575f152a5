/*
 * Shows a bottom-sheet menu of four buttons (archive, settings, rate, more apps) coloured with the
 * shared Statics.mDefaultColor. The host activity must implement BottomSheetListener; onAttach
 * casts it, and each button reports a fixed text to it before its own action: archive closes the
 * sheet, settings opens SettingsActivity, and the last two open a store web page. The colour is
 * loaded through prfManager in onCreateView and applied by changeColor, which needs all four
 * buttons already looked up.
 */
package com.landerex.Calculatorapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExampleBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the click
     * handlers call it without a null check.
     */
    private BottomSheetListener mListener;
    Button archive, settings, rate, moreapps;
    ConstraintLayout bottomlayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        bottomlayout =v.findViewById(R.id.linearLayout4);
        // Loads the saved colour into the shared static before changeColor reads it.
        Statics.mDefaultColor = new prfManager(getActivity().getApplicationContext()).GetColor();
        archive = v.findViewById(R.id.archive);
        settings = v.findViewById(R.id.settings);
        rate = v.findViewById(R.id.rateapp);
        moreapps = v.findViewById(R.id.moreapps);
        // 0 means no colour was saved, so it falls back to the grey_ colour.
        if (Statics.mDefaultColor == 0) {
            Statics.mDefaultColor = getResources().getColor(R.color.grey_);
            changeColor();
        }
        // Runs after the four findViewById calls because changeColor writes to every button.
        changeColor();

        archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button dismisses the sheet; the others leave it open while their
                // activity starts.
                mListener.onButtonClicked("Button 1 clicked");
                dismiss();

            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked("Button 2 clicked");
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                startActivity(intent);

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked("Button 4 clicked");
                // ACTION_VIEW with a web address lets the system pick a browser or store app to
                // open it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps")));

            }
        });

        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked("Button 5 clicked");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps")));

            }
        });

        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            mListener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() +
                    " must implement BottomSheetListener");
        }
    }

    /**
     * Implemented by the host activity; receives the fixed text of whichever menu button was
     * tapped.
     */
    public interface BottomSheetListener {
        void onButtonClicked(String text);
    }

    public void changeColor() {
        // setCompoundDrawableTintList needs API 21, so on older versions neither the backgrounds
        // nor the icon tints change.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A one-entry list: views in the enabled state tint their compound drawables with
            // mDefaultColor.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[] {
                            Statics.mDefaultColor
                    }
            );

                archive.setBackgroundColor(Statics.mDefaultColor);
                settings.setBackgroundColor(Statics.mDefaultColor);
                rate.setBackgroundColor(Statics.mDefaultColor);
                moreapps.setBackgroundColor(Statics.mDefaultColor);
                settings.setCompoundDrawableTintList(colorStateList);
                archive.setCompoundDrawableTintList(colorStateList);
                rate.setCompoundDrawableTintList(colorStateList);
                moreapps.setCompoundDrawableTintList(colorStateList);

        }


    }
}
