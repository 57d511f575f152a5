/*
 * Builds the settings screen: onCreate loads each saved choice through prfManager, copies it into
 * the shared Statics fields and onto a switch or label, then wires handlers that flip the Statics
 * value, persist it and update the view. Toggle handlers branch on the Statics field rather than
 * on the switch's own checked state, so the two must stay in step whenever either changes. The
 * revert, angle-unit and decimal-precision dialogs share one Dialog field and one button pair, and
 * each opening replaces them. changeColor repaints the tinted widgets from Statics.mDefaultColor
 * and is rerun after each color change.
 */
package com.landerex.Calculatorapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import petrov.kristiyan.colorpicker.ColorPicker;

public class SettingsActivity extends AppCompatActivity {
    ConstraintLayout settingsLayout;
    View root, view1;
    TextView textViewdefault, colorscheme, about, share, angleunit, angleunitinfo, decpreinfo, decprecision, backup, restore;
    private Switch darkModeSwitch, autocalc, lastcalc, sound, vibration, roundres;
    /**
     * Text field of the precision dialog opened most recently, read when that dialog's save button
     * is pressed.
     */
    private EditText decpre;
    /**
     * Holds the dialog opened most recently; the buttons and radio group inside each dialog close
     * it through this field rather than through a local.
     */
    private Dialog MyDialog;
    /**
     * These three are looked up again in the angle-unit dialog's layout every time that dialog
     * opens.
     */
    private RadioGroup RG;
    private RadioButton RB_rad, RB_deg;
    /**
     * Shared by the revert and decimal-precision dialogs; each opening looks them up again in its
     * own layout and attaches fresh listeners.
     */
    private Button yes_btn, no_btn;
    private TextView dialog_title;
    Toolbar toolbar;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isDarkModeOn;
        // Window features have to be requested before setContentView, which is why these calls
        // come first; the screen then runs full screen without a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);

        toolbar = findViewById(R.id.toolbar2);
        // Registers the toolbar as the action bar, so that getSupportActionBar returns non-null
        // and can take the title and icon.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setIcon(R.drawable.ic_settings_black_24dp);
        toolbar.setBackgroundColor(Statics.mDefaultColor);
        settingsLayout = findViewById(R.id.linearLayout5);
        view1 = this.getWindow().getDecorView();
        colorscheme = findViewById(R.id.textViewcolor);
        darkModeSwitch = findViewById(R.id.darkModeSwitch);
        about = findViewById(R.id.about);
        share = findViewById(R.id.share);
        textViewdefault = findViewById(R.id.textViewdefault);
        angleunit = findViewById(R.id.angleunit);
        autocalc = findViewById(R.id.autocalres);
        lastcalc = findViewById(R.id.showlastcalc);
        sound = findViewById(R.id.sound);
        vibration = findViewById(R.id.vibration);
        roundres = findViewById(R.id.roundtheresult);
        decprecision = findViewById(R.id.decprecision);

        // A zero from GetColor is read as no saved color, and the grey_ resource is used instead.
        // Example: on first launch GetColor returns 0, mDefaultColor becomes grey_ and the rows
        // are tinted grey.
        Statics.mDefaultColor = new prfManager(getApplicationContext()).GetColor();
        if (Statics.mDefaultColor == 0) {
            Statics.mDefaultColor = getColor(R.color.grey_);
            changeColor();
        }
        changeColor();


        // Restores rounding. Only with rounding on is the precision row made clickable and shown
        // at 0.9 alpha; otherwise it is dimmed to 0.3. The saved flag, and when on the saved
        // precision, are written back unchanged.
        if (new prfManager(getApplicationContext()).GetRoundres()) {
            roundres.setChecked(true);
            Statics.roundres = true;
            decprecision.setClickable(true);
            decprecision.setAlpha(0.9f);
            int savedPrecision = new prfManager(getApplicationContext()).Getdecpre();
            new prfManager(getApplicationContext()).SetRoundres(true);
            new prfManager(getApplicationContext()).Savedecpre(savedPrecision);
        } else {
            roundres.setChecked(false);
            Statics.roundres = false;
            decprecision.setClickable(false);
            decprecision.setAlpha(0.3f);
            new prfManager(getApplicationContext()).SetRoundres(false);
        }


        // Each of the next four blocks copies one saved flag into its switch and its Statics
        // field, then stores the same value back through prfManager.
        if (new prfManager(getApplicationContext()).GetAutoCalcVal()) {
            autocalc.setChecked(true);
            Statics.autocalc = true;
            new prfManager(getApplicationContext()).SetAutoCalcVal(true);
        } else {
            autocalc.setChecked(false);
            Statics.autocalc = false;
            new prfManager(getApplicationContext()).SetAutoCalcVal(false);
        }
        if (new prfManager(getApplicationContext()).GetSound()) {
            sound.setChecked(true);
            Statics.Sound = true;
            new prfManager(getApplicationContext()).SetSound(true);
        } else {
            sound.setChecked(false);
            Statics.Sound = false;
            new prfManager(getApplicationContext()).SetSound(false);
        }
        if (new prfManager(getApplicationContext()).GetVib()) {
            vibration.setChecked(true);
            Statics.Vib = true;
            new prfManager(getApplicationContext()).SetVib(true);
        } else {
            vibration.setChecked(false);
            Statics.Vib = false;
            new prfManager(getApplicationContext()).SetVib(false);
        }
        if (new prfManager(getApplicationContext()).GetlastCalcVal()) {
            lastcalc.setChecked(true);
            Statics.showlastcalc = true;
            new prfManager(getApplicationContext()).SetlastCalcVal(true);
        } else {
            lastcalc.setChecked(false);
            Statics.showlastcalc = false;
            new prfManager(getApplicationContext()).SetlastCalcVal(false);
        }
        isDarkModeOn = new prfManager(getApplicationContext()).GetDarkMode();

        // Applies the saved night mode and sets the switch to match before its click handler is
        // attached.
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            darkModeSwitch.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            darkModeSwitch.setChecked(false);
        }
        // Each tap sets the night mode opposite to the value read above, persists it, and sets the
        // switch to agree.
        darkModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDarkModeOn) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    new prfManager(getApplicationContext()).SetDarkMode(false);
                    darkModeSwitch.setChecked(false);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    new prfManager(getApplicationContext()).SetDarkMode(true);
                    darkModeSwitch.setChecked(true);
                }
            }
        });

        // Flips rounding from Statics.roundres, not from the switch. Only the precision row's
        // opacity changes here; its own click handler tests Statics.roundres, so with rounding off
        // a tap on that row opens nothing.
        roundres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!Statics.roundres) {
                    roundres.setChecked(true);
                    Statics.roundres = true;
                    decprecision.setAlpha(0.9f);
                    new prfManager(getApplicationContext()).SetRoundres(true);

                } else {
                    decprecision.setAlpha(0.3f);
                    roundres.setChecked(false);
                    Statics.roundres = false;
                    new prfManager(getApplicationContext()).SetRoundres(false);
                }

            }
        });

        // Same flip pattern: Statics.autocalc decides the new value, which then goes to the
        // switch, the field and prfManager, in that order.
        autocalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Statics.autocalc) {
                    autocalc.setChecked(true);
                    Statics.autocalc = true;
                    new prfManager(getApplicationContext()).SetAutoCalcVal(true);
                } else {
                    autocalc.setChecked(false);
                    Statics.autocalc = false;
                    new prfManager(getApplicationContext()).SetAutoCalcVal(false);
                }
            }
        });

        // Flips the last-calculation flag in the same way, with Statics.showlastcalc as the source
        // of truth.
        lastcalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!Statics.showlastcalc) {
                    lastcalc.setChecked(true);
                    Statics.showlastcalc = true;
                    new prfManager(getApplicationContext()).SetlastCalcVal(true);
                } else {
                    lastcalc.setChecked(false);
                    Statics.showlastcalc = false;
                    new prfManager(getApplicationContext()).SetlastCalcVal(false);
                }
            }
        });

        // Sound and vibration test the current value and set its opposite; the branches are in
        // reverse order from the handlers above, but the effect is the same.
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Statics.Sound) {
                    sound.setChecked(false);
                    Statics.Sound = false;
                    new prfManager(getApplicationContext()).SetSound(false);
                } else {
                    sound.setChecked(true);
                    Statics.Sound = true;
                    new prfManager(getApplicationContext()).SetSound(true);
                }
            }
        });

        vibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Statics.Vib) {
                    vibration.setChecked(false);
                    Statics.Vib = false;
                    new prfManager(getApplicationContext()).SetVib(false);
                } else {
                    vibration.setChecked(true);
                    Statics.Vib = true;
                    new prfManager(getApplicationContext()).SetVib(true);
                }
            }
        });

        textViewdefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new revert dialog is built on every tap. Touches outside it are ignored, so
                // the user has to choose one of its two buttons.
                MyDialog = new Dialog(SettingsActivity.this);
                MyDialog.setContentView(R.layout.reverttodefault_dialog);
                MyDialog.setCanceledOnTouchOutside(false);
                MyDialog.show();
                yes_btn = MyDialog.findViewById(R.id.yes_btn);
                yes_btn.setEnabled(true);
                no_btn = MyDialog.findViewById(R.id.no_btn);
                no_btn.setEnabled(true);

                // Draws a 4-pixel border in the current theme color around the dialog; the
                // precision and angle-unit dialogs do the same.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(4, Statics.mDefaultColor);
                MyDialog.findViewById(R.id.cl_revert_dialog).setBackground(gradientDrawable);
                yes_btn.setTextColor(Statics.mDefaultColor);
                no_btn.setTextColor(Statics.mDefaultColor);

                yes_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets every setting on this screen: the switches off, dark mode off,
                        // angle unit deg, rounding off and theme color grey_. Each value goes to
                        // the view, to Statics and to prfManager. The toolbar is painted directly
                        // here, and changeColor then retints the rows from the new mDefaultColor.
                        toolbar.setBackgroundColor(getResources().getColor(R.color.grey));
                        Statics.autocalc = false;
                        autocalc.setChecked(false);
                        new prfManager(getApplicationContext()).SetAutoCalcVal(false);
                        Statics.Vib = false;
                        vibration.setChecked(false);
                        new prfManager(getApplicationContext()).SetVib(false);
                        Statics.Sound = false;
                        sound.setChecked(false);
                        new prfManager(getApplicationContext()).SetSound(false);
                        Statics.showlastcalc = false;
                        lastcalc.setChecked(false);
                        new prfManager(getApplicationContext()).SetlastCalcVal(false);
                        darkModeSwitch.setChecked(false);
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        new prfManager(getApplicationContext()).SetDarkMode(false);
                        new prfManager(getApplicationContext()).SaveAngleUnit("deg");
                        Statics.Anglemode = "deg";
                        // Swaps only the unit word in the label, so text ending in Radian now ends
                        // in Degree. A label that already shows Degree is left as it is.
                        angleunit.setText(angleunit.getText().toString().replace("Radian", "Degree"));
                        Statics.roundres = false;
                        roundres.setChecked(false);
                        new prfManager(getApplicationContext()).SetRoundres(false);
                        Statics.mDefaultColor = getColor(R.color.grey_);
                        new prfManager(getApplicationContext()).SetColor(Statics.mDefaultColor);
                        changeColor();
                        MyDialog.cancel();
                    }

                });


                no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without changing any setting.
                        MyDialog.cancel();
                    }
                });
            }
        });

        colorscheme.setOnClickListener(new View.OnClickListener() {
            Button ok_btn;

            @Override
            public void onClick(View v) {
                final ColorPicker colorPicker = new ColorPicker(SettingsActivity.this);
                colorPicker.show();
                ok_btn = colorPicker.getPositiveButton();
                colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                    @Override
                    public void onChooseColor(int position, int color) {
                        // A color of 0 is skipped, the same value that means no saved color at
                        // startup. Any other choice is stored, shown on the toolbar, applied to
                        // the rows by changeColor and copied into Statics.nightcolor.
                        if (color != 0) {
                            Statics.mDefaultColor = color;
                            new prfManager(getApplicationContext()).SetColor(Statics.mDefaultColor);
                            toolbar.setBackgroundColor(Statics.mDefaultColor);
                            changeColor();
                            Statics.nightcolor = color;
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        // Appends the saved unit on a new line under the label's layout text. Any value other than
        // "rad", null included, shows Degree, because equals is called on the literal.
        if ("rad".equals(new prfManager(getApplicationContext()).GetAngleUnit())) {
            angleunit.setText(angleunit.getText() + "\n" + "Radian");
        } else {
            angleunit.setText(angleunit.getText() + "\n" + "Degree");
        }
        angleunit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog = new Dialog(SettingsActivity.this);
                MyDialog.setContentView(R.layout.angleunit_dialog);
                MyDialog.setCanceledOnTouchOutside(false);
                MyDialog.show();
                RB_rad = MyDialog.findViewById(R.id.rb_rad);
                RB_deg = MyDialog.findViewById(R.id.rb_deg);
                RG = MyDialog.findViewById(R.id.radioGroup);

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(4, Statics.mDefaultColor);
                MyDialog.findViewById(R.id.linearLayout6).setBackground(gradientDrawable);
                // setButtonTintList exists from Lollipop on. On older devices the radio buttons
                // keep their default colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A ColorStateList with one entry, keyed on state_enabled, that carries the
                    // theme color.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]
                                    {
                                            new int[]{android.R.attr.state_enabled}
                                    },

                            new int[]
                                    {
                                            Statics.mDefaultColor
                                    }
                    );
                    RB_deg.setButtonTintList(colorStateList);
                    RB_deg.invalidate();
                    RB_rad.setButtonTintList(colorStateList);
                    RB_rad.invalidate();
                }
                // Preselects the saved unit before the change listener is attached below, so this
                // setChecked neither saves anything nor closes the dialog.
                if ("rad".equals(new prfManager(getApplicationContext()).GetAngleUnit())) {
                    RB_deg.setChecked(false);
                    RB_rad.setChecked(true);
                } else {
                    RB_deg.setChecked(true);
                    RB_rad.setChecked(false);
                }

                RG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Picking a unit stores "rad" or "deg" in both Statics.Anglemode and
                        // prfManager, then closes the dialog.
                        switch (checkedId) {
                            case R.id.rb_rad:
                                RB_deg.setChecked(false);
                                Statics.Anglemode = "rad";
                                new prfManager(getApplicationContext()).SaveAngleUnit("rad");
                                MyDialog.cancel();
                                break;
                            case R.id.rb_deg:
                                RB_rad.setChecked(false);
                                Statics.Anglemode = "deg";
                                new prfManager(getApplicationContext()).SaveAngleUnit("deg");
                                MyDialog.cancel();
                                break;
                        }
                        // Runs after every check change, even one whose id matches neither case,
                        // so MainActivity is started whether or not a unit was saved.
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });
            }

        });
        decprecision.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener object, so it holds the text read on the last save press across
            // taps.
            String decpre_val;

            @Override
            public void onClick(View v) {
                // The dialog opens only while Statics.roundres is true; otherwise the tap does
                // nothing.
                if (Statics.roundres) {
                    MyDialog = new Dialog(SettingsActivity.this);
                    MyDialog.setContentView(R.layout.decprecision_dialog);
                    decpre = MyDialog.findViewById(R.id.decprec);
                    // Prefills the field with the saved precision, turned into text by
                    // concatenating it with an empty string.
                    decpre.setText(new prfManager(getApplicationContext()).Getdecpre() + "");
                    MyDialog.setCanceledOnTouchOutside(false);
                    MyDialog.show();
                    yes_btn = MyDialog.findViewById(R.id.yes_btn);
                    yes_btn.setEnabled(true);
                    no_btn = MyDialog.findViewById(R.id.no_btn);
                    no_btn.setEnabled(true);

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke(4, Statics.mDefaultColor);
                    MyDialog.findViewById(R.id.cl_dec_dialog).setBackground(gradientDrawable);
                    yes_btn.setTextColor(Statics.mDefaultColor);
                    no_btn.setTextColor(Statics.mDefaultColor);

                    // In this dialog no_btn stores the entered precision and yes_btn only closes it
                    no_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks the number of characters in the field; empty input shows the
                            // enter-a-value toast and keeps the dialog open.
                            if (decpre.length() != 0) {
                                decpre_val = decpre.getText().toString();
                                // Only emptiness is checked before this call. Text that
                                // Integer.valueOf can't parse, such as a number beyond int range,
                                // counts as 0 and is rejected below.
                                int enteredPrecision;
                                try {
                                    enteredPrecision = Integer.valueOf(decpre_val);
                                } catch (NumberFormatException e) {
                                    enteredPrecision = 0;
                                }
                                // Accepts 1 to 10 only. Examples: "5" saves 5 and closes the
                                // dialog; "0", "11", "-2" and unparsable text (mapped to 0) show
                                // the range toast and keep the dialog open.
                                if ((enteredPrecision <= 10) && (enteredPrecision != 0) && (enteredPrecision >= 0)) {
                                    decprecision.setText("");
                                    new prfManager(getApplicationContext()).Savedecpre(enteredPrecision);
                                    // The label is rebuilt from a fixed title plus the value read
                                    // back from prfManager, so it shows what was actually stored.
                                    decprecision.setText("Decimal Precision" + "\n" + new prfManager(getApplicationContext()).Getdecpre());
                                    MyDialog.cancel();
                                } else {
                                    Toast.makeText(getApplicationContext(), "The decimal precision should be 1 to 10 digits", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "You need to enter a value", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    yes_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyDialog.cancel();
                        }
                    });
                }

            }
        });
        // Shows the saved precision on a second line under the row's layout text; a successful
        // save later replaces this whole text.
        decprecision.setText(decprecision.getText() + "\n" + new prfManager(getApplicationContext()).Getdecpre());
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a plain-text share with fixed subject and body strings through the system
                // chooser, titled "Share Using".
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Your body here");
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });
    }

    /**
     * Tints the compound drawables of every settings row, and the thumb and track of all six
     * switches, with Statics.mDefaultColor. Below Lollipop nothing changes. It dereferences each
     * view, so it can only run after onCreate has looked them up.
     */
    public void changeColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]
                            {
                                    new int[]{android.R.attr.state_enabled}
                            },

                    new int[]
                            {
                                    Statics.mDefaultColor
                            }
            );
            colorscheme.setCompoundDrawableTintList(colorStateList);
            textViewdefault.setCompoundDrawableTintList(colorStateList);
            darkModeSwitch.setCompoundDrawableTintList(colorStateList);
            sound.setCompoundDrawableTintList(colorStateList);
            vibration.setCompoundDrawableTintList(colorStateList);
            about.setCompoundDrawableTintList(colorStateList);
            share.setCompoundDrawableTintList(colorStateList);
            autocalc.setCompoundDrawableTintList(colorStateList);
            lastcalc.setCompoundDrawableTintList(colorStateList);
            angleunit.setCompoundDrawableTintList(colorStateList);
            roundres.setCompoundDrawableTintList(colorStateList);
            decprecision.setCompoundDrawableTintList(colorStateList);
            darkModeSwitch.setThumbTintList(colorStateList);
            darkModeSwitch.setTrackTintList(colorStateList);
            vibration.setThumbTintList(colorStateList);
            vibration.setTrackTintList(colorStateList);
            sound.setThumbTintList(colorStateList);
            sound.setTrackTintList(colorStateList);

            autocalc.setThumbTintList(colorStateList);
            autocalc.setTrackTintList(colorStateList);
            lastcalc.setThumbTintList(colorStateList);
            lastcalc.setTrackTintList(colorStateList);
            roundres.setThumbTintList(colorStateList);
            roundres.setTrackTintList(colorStateList);
        }
    }

    /**
     * Acts only on request code 10 with RESULT_OK, showing the returned Uri's path in a short
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = uri.getPath();
            Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back launches MainActivity in place of the default handling; super is not called, so this
     * activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

}
