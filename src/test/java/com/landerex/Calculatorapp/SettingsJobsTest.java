/*
 * Tests the settings screen and what its choices do elsewhere. Switches are saved through
 * prfManager and read back by new SettingsActivity and MainActivity instances. The decimal
 * precision, angle unit and colour dialogs write their values, and the menu, share, about and back
 * paths start the expected screens or intents. Some tests set Statics fields or prfManager values
 * directly to show which of them a newly started screen reads.
 */
package com.landerex.Calculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppScreens {

    private static boolean on(Activity screen, int id) {
        return ((Switch) screen.findViewById(id)).isChecked();
    }

    private static int background(Activity screen, int id) {
        // Casts the background to ColorDrawable; the toolbars checked here have one.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void menuOpensSettingsAndSendsStoreIntents() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.menu_btn);
        Dialog menu = latestDialog();
        // The menu's icons are tinted with the default grey while no colour has been chosen.
        assertEquals(main.getColor(R.color.grey_), ((TextView) menu.findViewById(R.id.archive)).getCompoundDrawableTintList().getDefaultColor());
        tap(menu, R.id.settings);
        // Only the start request is checked; no settings screen is built here.
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(menu, R.id.rateapp);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link is opened as an https ACTION_VIEW intent.
        assertEquals("https", rate.getData().getScheme());
        tap(menu, R.id.archive);
        // Archive closes the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void switchesAreSavedShownAgainAndActOnTheCalculator() {
        SettingsActivity settings = start(SettingsActivity.class);
        // Each tap flips a switch from its default off state.
        tap(settings, R.id.autocalres, R.id.sound, R.id.vibration, R.id.darkModeSwitch);
        assertTrue(prf().GetAutoCalcVal());
        // Rounding stays off because its switch was not tapped.
        assertFalse(prf().GetRoundres());
        // Turning on dark mode sets the process-wide default night mode at once.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        SettingsActivity again = start(SettingsActivity.class);
        assertTrue(on(again, R.id.autocalres) && on(again, R.id.sound) && on(again, R.id.vibration) && on(again, R.id.darkModeSwitch));
        assertFalse(on(again, R.id.roundtheresult) || on(again, R.id.showlastcalc));

        // Screens are closed before the night mode is forced back to NO, so that change recreates
        // none of them; starting MainActivity then sets YES again from the saved preference.
        closeScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        MainActivity main = start(MainActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        tap(main, R.id.num7);
        // With auto-calculate on, each digit updates the result without equal: 7 gives 7.0, then
        // 72 gives 72.0.
        assertEquals("7.0", text(main, R.id.test));
        tap(main, R.id.num2);
        assertEquals("72.0", text(main, R.id.test));
        FirstFragment keys = (FirstFragment) ((ViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(keys.mp).getState());
        // EMULATE makes calls made in a wrong player state act as on a device instead of throwing.
        shadowOf(keys.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Statics.Sound is switched off for one key and on for the next, and the player must end
        // up STARTED.
        Statics.Sound = false;
        tap(main, R.id.num1);
        Statics.Sound = true;
        tap(main, R.id.num1);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(keys.mp).getState());
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // The last key's vibration lasted 80 ms.
        assertEquals(80, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void showLastCalculationFillsTheDisplay() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num1, R.id.plus, R.id.num2, R.id.equal);
        // The setting is switched on in a fresh settings screen, and the next MainActivity shows
        // the last saved expression, 1+2.
        tap(start(SettingsActivity.class), R.id.showlastcalc);
        assertEquals("1+2", text(start(MainActivity.class), R.id.editText2));
    }

    @Test
    public void roundingUsesThePrecisionThatTheDialogAccepts() {
        SettingsActivity settings = start(SettingsActivity.class);
        tap(settings, R.id.decprecision);
        // Precision can't be set while rounding is off, so no dialog opens.
        assertNull(latestDialog());
        tap(settings, R.id.roundtheresult, R.id.decprecision);
        Dialog dialog = latestDialog();
        TextView field = dialog.findViewById(R.id.decprec);
        field.setText("3");
        // no_btn is the button that accepts the typed precision.
        tap(dialog, R.id.no_btn);
        assertEquals(3, prf().Getdecpre());

        tap(settings, R.id.decprecision);
        dialog = latestDialog();
        field = dialog.findViewById(R.id.decprec);
        field.setText("");
        tap(dialog, R.id.no_btn);
        assertEquals("You need to enter a value", ShadowToast.getTextOfLatestToast());
        // Both 11 and a number beyond int range give the range message, and the saved precision
        // stays 3.
        for (String outOfRange : new String[]{"11", "99999999999"}) {
            field.setText(outOfRange);
            tap(dialog, R.id.no_btn);
            assertEquals("The decimal precision should be 1 to 10 digits", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, prf().Getdecpre());
        field.setText("2");
        tap(dialog, R.id.no_btn);
        // The row's label is refreshed with the accepted value.
        assertEquals("Decimal Precision\n2", text(settings, R.id.decprecision));
        // Switching on rounding left auto-calculate off.
        assertFalse(prf().GetAutoCalcVal());

        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num2, R.id.divide, R.id.num3, R.id.equal);
        // 2/3 rounded to two decimals is 0.67.
        assertEquals("0.67", text(main, R.id.test));
    }

    @Test
    public void degreeUnitIsSavedShownAndUsedAfterARestart() {
        SettingsActivity settings = start(SettingsActivity.class);
        // Radian is shown before any unit is chosen.
        assertEquals("Angle Unit\nRadian", text(settings, R.id.angleunit));
        tap(settings, R.id.angleunit);
        tap(latestDialog(), R.id.rb_deg);
        assertEquals("deg", prf().GetAngleUnit());
        // Choosing the unit also asks for MainActivity, which follow builds as the host would.
        Activity main = follow(settings);
        tap(main, R.id.num3, R.id.num0, R.id.sin, R.id.equal);
        // In degrees, sin 30 is 0.5 and asin 0.5 is 30.
        assertEquals(0.5, Double.parseDouble(text(main, R.id.test)), 1e-9);
        tap(main, R.id.clear, R.id.num0, R.id.dot, R.id.num5, R.id.asin, R.id.equal);
        assertEquals(30, Double.parseDouble(text(main, R.id.test)), 1e-9);
        tap(main, R.id.clear, R.id.num1, R.id.openBracket, R.id.sin);
        // sin after an open bracket wraps an unbalanced expression, so the result is Error.
        assertEquals("Error", text(main, R.id.test));

        // Setting Statics.Anglemode to rad before a new start still gives degrees, so MainActivity
        // takes the unit from the saved preference.
        Statics.Anglemode = "rad";
        main = start(MainActivity.class);
        tap(main, R.id.num3, R.id.num0, R.id.sin, R.id.equal);
        assertEquals(0.5, Double.parseDouble(text(main, R.id.test)), 1e-9);
        assertEquals("Angle Unit\nDegree", text(start(SettingsActivity.class), R.id.angleunit));
    }

    @Test
    public void chosenColourIsSavedAndPaintsEveryScreen() {
        SettingsActivity settings = start(SettingsActivity.class);
        tap(settings, R.id.textViewcolor);
        AlertDialog picker = (AlertDialog) latestDialog();
        int blue = Color.parseColor("#2196F3");
        swatch(picker, "Blue").performClick();
        // The swatch is confirmed with the positive button, and the looper is idled so the
        // resulting work is done.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(blue, prf().GetColor());
        assertEquals(blue, background(settings, R.id.toolbar2));
        assertEquals(blue, ((Switch) settings.findViewById(R.id.sound)).getThumbTintList().getDefaultColor());
        // The saved colour paints the settings toolbar and switch thumbs at once, and the toolbar
        // of a MainActivity started afterwards.
        assertEquals(blue, background(start(MainActivity.class), R.id.toolbar));
    }

    private static View swatch(AlertDialog picker, String label) {
        // The swatches are the children of the first child of the dialog's custom frame, and each
        // is a TextView labelled with a colour's name.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < swatches.getChildCount(); i++) {
            if (((TextView) swatches.getChildAt(i)).getText().toString().equals(label)) {
                return swatches.getChildAt(i);
            }
        }
        // A missing label fails the test, naming that label.
        throw new AssertionError(label);
    }

    @Test
    public void revertToDefaultResetsEverySetting() {
        prfManager prf = prf();
        prf.SetAutoCalcVal(true);
        prf.SetSound(true);
        prf.SetVib(true);
        prf.SetlastCalcVal(true);
        prf.SetRoundres(true);
        prf.SetDarkMode(true);
        prf.SaveAngleUnit("rad");
        // Every setting is moved off its default first, so the reset has something to undo.
        prf.SetColor(Color.RED);
        SettingsActivity settings = start(SettingsActivity.class);
        tap(settings, R.id.textViewdefault);
        tap(latestDialog(), R.id.yes_btn);
        for (int id : new int[]{R.id.autocalres, R.id.sound, R.id.vibration, R.id.showlastcalc, R.id.roundtheresult, R.id.darkModeSwitch}) {
            assertFalse(on(settings, id));
        }
        assertFalse(prf.GetAutoCalcVal() || prf.GetSound() || prf.GetVib() || prf.GetlastCalcVal() || prf.GetRoundres() || prf.GetDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The angle unit resets to deg and the colour to the grey resource.
        assertEquals("deg", prf.GetAngleUnit());
        assertEquals(settings.getColor(R.color.grey_), prf.GetColor());
    }

    @Test
    public void aboutShareAndBackStartMain() {
        SettingsActivity settings = start(SettingsActivity.class);
        tap(settings, R.id.share);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        tap(settings, R.id.about);
        Activity about = follow(settings);
        assertTrue(about instanceof AboutActivity);
        // Zeroing Statics.mDefaultColor shows that starting AboutActivity loads the saved colour,
        // here the default grey, into it.
        Statics.mDefaultColor = 0;
        start(AboutActivity.class);
        assertEquals(settings.getColor(R.color.grey_), Statics.mDefaultColor);
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.mybutton);
        // Back on the about, history and settings screens each asks for MainActivity.
        for (Activity screen : new Activity[]{about, follow(main), settings}) {
            screen.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void manifestRegistersTheBackupAgent() {
        // The app's manifest names MyBackupAgent, which is read back through ApplicationInfo.
        assertEquals(MyBackupAgent.class.getName(), RuntimeEnvironment.getApplication().getApplicationInfo().backupAgentName);
    }
}
