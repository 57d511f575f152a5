/*
 * Runs the app under Robolectric without assertions. It reads the comma-separated taps system
 * property and applies each word to the screen held in current. After every word it idles the
 * looper and starts any screen the app asked for, so the next word is looked up on what a person
 * would then see. Views are found first by id, in the app's package and then in android's, across
 * the current screen's open dialogs and the screen itself, and otherwise by exact text. At the end
 * it prints the screen class, every named text field and the latest toast.
 */
package com.landerex.Calculatorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Starts the app as its host does and drives it by taps:
 * mvn -q test -Dtest=Launch -Dtaps="num7,multiply,num6,equal"
 * Each word is "back", "id=value" (types into that EditText), or a view to click, by id name or
 * else by its shown text. At the end it prints the screen, its text fields and the latest toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Controller of the screen being driven; settle replaces it each time the app starts one of
     * its own activities.
     */
    private ActivityController<? extends Activity> current;

    @Test
    public void run() {
        // Gives every data source an empty MediaInfo, because the shadow MediaPlayer needs one for
        // each source the app sets.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        current = Robolectric.buildActivity(MainActivity.class).setup();
        // With no property, split yields one empty word, which is skipped, so only the starting
        // screen is printed.
        String taps = System.getProperty("taps", "");
        for (String word : taps.split(",")) {
            word = word.trim();
            if (word.isEmpty()) {
                continue;
            }
            if (word.equals("back")) {
                current.get().onBackPressed();
            } else if (word.contains("=")) {
                // The limit of 2 keeps any further = in the typed value, so a=b=c types b=c into
                // a; the named view must be an EditText.
                String[] parts = word.split("=", 2);
                ((EditText) find(parts[0])).setText(parts[1]);
            } else {
                View view = find(word);
                if (view == null) {
                    throw new IllegalArgumentException("no view " + word);
                }
                view.performClick();
            }
            // Settling after every word lets the next word find views on a screen or dialog that
            // this word opened.
            settle();
        }
        print();
    }

    /** Idles the main looper and follows what the app started. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Loops until no start request is left, handling them in the order the shadow returns
        // them.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Only this package's activities are built; share, store and other outside intents are
            // printed as their action, data and text extra.
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                try {
                    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(screen, intent).setup();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // Idles again so the new screen's posted work finishes before the next request is
                // handled.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                System.out.println("intent: " + intent.getAction() + " " + Objects.toString(intent.getData(), "")
                        + " " + Objects.toString(intent.getStringExtra(Intent.EXTRA_TEXT), ""));
            }
        }
    }

    /** The roots a person sees: the current screen's showing dialogs, newest first, then the screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        // Reversed so the newest dialog, the one on top, is searched first.
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            // Dialogs opened by earlier screens are left out by comparing their owning activity
            // with the current one.
            if (dialog.isShowing() && owner(dialog.getContext()) == current.get()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(current.get().getWindow().getDecorView());
        return roots;
    }

    private static Activity owner(Context context) {
        // A dialog's context may wrap the activity, for example in a theme wrapper; unwrapping
        // stops at the first Activity and gives null if the chain ends elsewhere.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private View find(String name) {
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            // getIdentifier returns 0 for an unknown name, so framework ids such as an
            // AlertDialog's button1 are tried next.
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        for (View root : roots()) {
            // The id lookup runs over every root before any text search, so an id match in the
            // screen wins over a text match in a dialog.
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        for (View root : roots()) {
            View view = withText(root, name);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) {
            return null;
        }
        // Matches the whole text exactly, searching depth first and returning the first hit.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print() {
        System.out.println("screen: " + current.get().getClass().getSimpleName());
        for (View root : roots()) {
            printFields(root);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printFields(View view) {
        if (!view.isShown()) {
            return;
        }
        // Plain buttons are left out as mere labels, while switches and checkboxes, being
        // CompoundButtons, are printed with their state as name: text [on].
        boolean plainButton = view instanceof Button && !(view instanceof CompoundButton);
        // Views without an id are skipped, since each line is keyed by the id's entry name.
        if (view instanceof TextView && !plainButton && view.getId() != View.NO_ID) {
            String line = view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText();
            if (view instanceof CompoundButton) {
                line += ((CompoundButton) view).isChecked() ? " [on]" : " [off]";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printFields(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
