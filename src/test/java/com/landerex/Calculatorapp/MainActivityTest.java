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
    }

    @Test
    public void keysAddOneAndTwo() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num1, R.id.plus, R.id.num2, R.id.equal);
        assertEquals("3.0", text(main, R.id.test));
    }
}
