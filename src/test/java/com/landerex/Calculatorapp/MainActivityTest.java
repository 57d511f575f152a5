package com.landerex.Calculatorapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void keysAddOneAndTwo() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int key : new int[]{R.id.num1, R.id.plus, R.id.num2, R.id.equal}) {
            main.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.0", ((TextView) main.findViewById(R.id.test)).getText().toString());
    }
}
