/*
 * Checks MainActivity as first started: its display fragment, the three keypad pages in order, the
 * banner, the toolbar and the laid-out keys. It also checks one sum, and how the display and the
 * ans key behave when there is no history.
 */
package com.landerex.Calculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppScreens {
    @Test
    public void startShowsDisplayKeypadPagesInOrderAndBanner() {
        MainActivity main = start(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment2) instanceof SecondFragment);
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof FirstFragment);
        assertTrue(pages.getItem(1) instanceof ThirdFragment);
        assertTrue(pages.getItem(2) instanceof FourFragment);
        assertNotNull(main.findViewById(R.id.ad_view));
        assertNotNull(main.getSupportActionBar());
        assertEquals("", text(main, R.id.title));
        // Non-zero heights show that setup laid out the pager and the keypad.
        assertTrue(main.findViewById(R.id.viewPager).getHeight() > 0);
        assertTrue(main.findViewById(R.id.num1).getHeight() > 0);
    }

    @Test
    public void keysAddOneAndTwo() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num1, R.id.plus, R.id.num2, R.id.equal);
        assertEquals("3.0", text(main, R.id.test));
    }

    @Test
    public void showLastCalculationStartsEmptyWithNoHistory() {
        // The preference is written before the start, and with no saved calculation the display
        // stays empty.
        prf().SetlastCalcVal(true);
        assertEquals("", text(start(MainActivity.class), R.id.editText2));
    }

    @Test
    public void ansKeepsTheDisplayUntilThereIsAnAnswer() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.ans);
        // With no answer yet, ans leaves editText1 as it was; after 2+3 it writes 5.0.
        assertEquals("", text(main, R.id.editText1));
        tap(main, R.id.num2, R.id.plus, R.id.num3, R.id.equal, R.id.clear, R.id.ans);
        assertEquals("5.0", text(main, R.id.editText1));
    }
}
