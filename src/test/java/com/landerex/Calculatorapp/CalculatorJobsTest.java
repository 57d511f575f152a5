/*
 * Drives MainActivity through AppScreens by tapping keys and reading its text fields, where test
 * shows the result and editText1 and editText2 show what was typed. Several tests also read
 * DBHelper rows, the memory saved by prfManager, and the pager with its first page's MediaPlayer.
 * One test calls ExtendedDoubleEvaluator directly.
 */
package com.landerex.Calculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest extends AppScreens {

    @Test
    public void equalShowsResultCarriesItOnAndStoresHistory() {
        MainActivity main = start(MainActivity.class);
        // Each id is clicked in turn with the main looper idled after it, so the result is already
        // on screen when the assertions run.
        tap(main, R.id.num7, R.id.multiply, R.id.num6, R.id.equal);
        assertEquals("42.0", text(main, R.id.test));
        assertEquals("42.0", text(main, R.id.editText1));
        DBHelper db = new DBHelper(main);
        // History rows are kept per calculator name; this calculator writes under STANDARD,
        // storing the typed text and the result string.
        assertEquals(Arrays.asList("7*6"), db.showHistory("STANDARD"));
        assertEquals(Arrays.asList("42.0"), db.showresult("STANDARD"));
    }

    @Test
    public void sineOfZeroInRadians() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num0, R.id.sin);
        // A function key wraps the number already typed in its call.
        assertEquals("sin(0)", text(main, R.id.editText2));
        tap(main, R.id.equal);
        // sin(0) is 0 in radians and degrees alike, so this checks the wrapping and evaluation
        // rather than the unit.
        assertEquals("0.0", text(main, R.id.test));
    }

    @Test
    public void memoryAddThenRecall() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num5, R.id.Mplus);
        assertEquals("Memory: 5.0", text(main, R.id.textUpdate));
        tap(main, R.id.clear, R.id.MR);
        assertEquals("5.0", text(main, R.id.editText2));
        assertEquals("5.0", prf().GetMemory());
        tap(main, R.id.clear, R.id.num4, R.id.sqrt, R.id.Mplus);
        // sqrt of 4 is 2, and adding it to the stored 5 gives 7.
        assertEquals("Memory: 7.0", text(main, R.id.textUpdate));
        tap(main, R.id.openBracket, R.id.Mminus);
        // An open bracket leaves the expression unbalanced, so M- reports Error and the stored
        // memory stays 7.0.
        assertEquals("Error", text(main, R.id.test));
        assertEquals("7.0", prf().GetMemory());
    }

    @Test
    public void factorialPlainInEFormAndTooBig() {
        MainActivity main = start(MainActivity.class);
        // next_btn first moves the pager one page on; 5! is shown as the plain integer 120.
        tap(main, R.id.next_btn, R.id.num5, R.id.factor_btn);
        assertEquals("120", text(main, R.id.editText2));
        tap(main, R.id.clear, R.id.num2, R.id.num5, R.id.factor_btn);
        // 25! = 15511210043330985984000000 is shown in E-form with every significant digit kept.
        assertEquals("1.5511210043330985984E25", text(main, R.id.editText2));
        tap(main, R.id.clear, R.id.num5, R.id.num0, R.id.num0, R.id.factor_btn);
        assertEquals("Result too big!", text(main, R.id.editText2));
    }

    @Test
    public void nextAndPreviousMoveThePager() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        MediaPlayer firstPagePlayer = ((FirstFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0)).mp;
        tap(main, R.id.next_btn);
        assertEquals(1, pager.getCurrentItem());
        // The pager has three pages, so the extra next stays on index 2.
        tap(main, R.id.next_btn, R.id.next_btn);
        assertEquals(2, pager.getCurrentItem());
        // Once the pager is two pages away from the first page, that page's player has been
        // released and sits in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPagePlayer).getState());
        tap(main, R.id.prev_btn);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void historyListsNewestFirstAndDeleteEmptiesIt() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num1, R.id.plus, R.id.num2, R.id.equal, R.id.clear,
                R.id.num4, R.id.multiply, R.id.num5, R.id.equal, R.id.mybutton);
        Activity history = follow(main);
        RecyclerView rows = history.findViewById(R.id.RV);
        // Rows come newest first: the 4*5 calculation, made second, is at position 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("4*5", text(rows.getChildAt(0), R.id.operation));
        assertEquals("20.0", text(rows.getChildAt(0), R.id.result));
        assertEquals("1+2", text(rows.getChildAt(1), R.id.operation));
        tap(history, R.id.deletehistory);
        assertEquals(0, rows.getAdapter().getItemCount());
        // Delete clears both the list and the STANDARD rows in the database.
        assertTrue(new DBHelper(history).showHistory("STANDARD").isEmpty());
    }

    @Test
    public void operatorDotAndErrorRules() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num5, R.id.plus, R.id.multiply);
        // A second operator replaces the first instead of being appended.
        assertEquals("5*", text(main, R.id.editText1));
        tap(main, R.id.num1, R.id.dot, R.id.dot, R.id.num5);
        // The second dot is ignored.
        assertEquals("1.5", text(main, R.id.editText2));
        tap(main, R.id.minus, R.id.num2, R.id.dot, R.id.num5);
        assertEquals("2.5", text(main, R.id.editText2));
        tap(main, R.id.equal);
        // 5*1.5-2.5 = 7.5-2.5 = 5.0, so multiplication is done before the subtraction.
        assertEquals("5.0", text(main, R.id.test));
        tap(main, R.id.clear, R.id.num5, R.id.closeBracket, R.id.equal);
        // An unmatched closing bracket makes the expression fail to evaluate.
        assertEquals("Error", text(main, R.id.test));
    }

    @Test
    public void backspacePercentAndSign() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num3, R.id.square);
        assertEquals("(3)^2", text(main, R.id.editText2));
        // Backspace removes the ^2 as one unit, and the next press removes all of (3).
        tap(main, R.id.backSpace);
        assertEquals("(3)", text(main, R.id.editText2));
        tap(main, R.id.backSpace);
        assertEquals("", text(main, R.id.editText2));
        tap(main, R.id.num5, R.id.num0, R.id.per);
        assertEquals("50%", text(main, R.id.editText1));
        // 50% becomes 50/100 = 0.5 in editText2, while editText1 keeps the typed form.
        assertEquals("0.5", text(main, R.id.editText2));
        tap(main, R.id.posneg);
        assertEquals("-0.5", text(main, R.id.editText2));
        tap(main, R.id.posneg);
        assertEquals("0.5", text(main, R.id.editText2));
        tap(main, R.id.clear, R.id.num1, R.id.num6, R.id.sqrt, R.id.per);
        // sqrt(16) = 4, and percent divides by 100 to give 0.04.
        assertEquals("0.04", text(main, R.id.editText2));
    }

    @Test
    public void hypWritesTheHyperbolicNameOnce() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.num1, R.id.hyp, R.id.sin);
        assertEquals("sinh(1)", text(main, R.id.editText2));
        tap(main, R.id.cos);
        // hyp affects only the next function key: cos is written plain and wraps what is already
        // there.
        assertEquals("cos(sinh(1))", text(main, R.id.editText2));
    }

    @Test
    public void evaluatorAddsFunctionsAndReadsEForm() {
        ExtendedDoubleEvaluator evaluator = new ExtendedDoubleEvaluator();
        assertEquals(4.0, evaluator.evaluate("sqrt(16)"), 1e-12);
        assertEquals(3.0, evaluator.evaluate("cbrt(27)"), 1e-12);
        assertEquals(1.0, evaluator.evaluate("asinh(sinh(1))"), 1e-12);
        assertEquals(2.0, evaluator.evaluate("acosh(cosh(2))"), 1e-12);
        assertEquals(0.5, evaluator.evaluate("atanh(tanh(0.5))"), 1e-12);
        assertEquals(2.00001, evaluator.evaluate("1.0E-5+2"), 1e-12);
        // A tolerance of 1e12 is about 3e-14 of a value near 3.1E25, so only rounding in the last
        // digits is allowed.
        assertEquals(3.1022420086661972E25, evaluator.evaluate("1.5511210043330985984E25*2"), 1e12);
    }

    @Test
    public void dbHelperKeepsEachCalculatorsRowsApart() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.insert("STANDARD", "1+1", "2.0", "2026/01/01 00:00:00");
        db.insert("OTHER", "2*3", "6.0", "2026/01/02 00:00:00");
        assertEquals(Arrays.asList("1+1"), db.showHistory("STANDARD"));
        assertEquals(Arrays.asList("2026/01/02 00:00:00"), db.showDate("OTHER"));
        db.deleteRecords("STANDARD");
        assertTrue(db.showHistory("STANDARD").isEmpty());
        // Deleting the STANDARD rows leaves the OTHER rows in place.
        assertEquals(Arrays.asList("6.0"), db.showresult("OTHER"));
    }
}
