/*
 * Runs a standard calculator screen, with e2 holding the entry being typed, e1 the expression
 * built so far with its operators, and e3 the result. The host sends each key name to
 * updateTextField, which edits these fields and calls operationClicked to move the entry into e1,
 * or calculation to evaluate e1 plus e2 with ExtendedDoubleEvaluator and store the result in the
 * STANDARD history through DBHelper. Angle mode, the one-shot hyperbolic toggle and memory live in
 * Statics and are saved through prfManager, so other screens see the same values. onCreateView
 * must run before any key is handled, since it binds the views and creates dbHelper.
 */
package com.landerex.Calculatorapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SecondFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach; the host activity must implement the interface.
     */
    private OnFragmentInteractionListener2 mListener2;
    private DBHelper dbHelper;
    /**
     * Acts as a flag allowing one '.' per number: "dot" sets it, and clear, an operator or
     * deleting a '.' resets it to 0.
     */
    private int count = 0;
    /**
     * The last expression that calculation evaluated; when e2 is empty, calculation evaluates this
     * again rather than building a new one.
     */
    private String expression = "";
    private EditText updateText, e1,e2,e3;
    private String text = "";
    private Double result  = 0.0;
    double new_value;
    private TextView MemoryValue;
    /**
     * Working copy of memory; the lasting value is the string in Statics.MemoryVal and prfManager,
     * which each memory key reads back first.
     */
    double memory = 0.0;
    String Mem = "";
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        dbHelper = new DBHelper(getContext());
        MemoryValue = view.findViewById(R.id.textUpdate);

        e1 = view.findViewById(R.id.editText1);
        e2 = view.findViewById(R.id.editText2);
        e3=view.findViewById(R.id.test) ;

        // A saved value of "deg" selects degrees and "rad" radians; any other value leaves
        // Statics.modeAngleUnit as it was.
        Statics.Anglemode = new prfManager(getActivity().getApplicationContext()).GetAngleUnit();
        if (Statics.Anglemode.equals("deg")) {
            Statics.modeAngleUnit = true;
        } else if (Statics.Anglemode.equals("rad")) {
            Statics.modeAngleUnit = false;
        }

        Mem = new prfManager(getActivity().getApplicationContext()).GetMemory();
        Statics.MemoryVal = Mem;
        if (Statics.MemoryVal != "")
            MemoryValue.setText("Memory: "+Statics.MemoryVal);


        // Restoring the last calculation reads the newest STANDARD history row; with no such row
        // the display is left empty.
        if(new prfManager(getActivity().getApplicationContext()).GetlastCalcVal()){
            ArrayList<String> expressions = dbHelper.showHistory("STANDARD");
            int ID_max_row = expressions.size();
            e2.setText(ID_max_row > 0 ? expressions.get(ID_max_row-1) : "");
        } else{
            e2.setText("");
        }

        // The flag is cleared right after the calculation, so it runs once and not again on each
        // later view creation.
        if (Statics.equal_status) {
            calculation();
            Statics.equal_status = false;
        }

        return view;
    }

    public void updateTextField(String button) {
        switch (button) {
            // Resetting expression matters: without it, "equal" on an empty entry would evaluate
            // the expression from before the clear.
            case "clear":
                e1.setText("");
                e2.setText("");
                e3.setText("");
                count =0;
                expression ="";
                break;
// ----------------- Memory Calculation ---------------------
            case "mc":
                // Saves "0.0", so after mc the saved memory reads "0.0", not empty.
                memory = 0.0;
                MemoryValue.setText("Memory: " + memory);
                Statics.MemoryVal = "" + memory;
                new prfManager(getActivity().getApplicationContext()).SaveMemory(Statics.MemoryVal);
                break;

            case "mp":
                if (e2.length() != 0) {
                    // The entry may hold an expression, so it is evaluated; one that can't be
                    // evaluated shows "Error" and leaves the memory as it is.
                    Double entry = evaluateEntry(e2.getText().toString());
                    if (entry == null) break;
                    new_value = entry;
                    // Memory is read back from Statics.MemoryVal; an empty value, before any memory
                    // was saved, counts as 0.
                    memory = Statics.MemoryVal.isEmpty() ? 0.0 : Double.valueOf(Statics.MemoryVal);
                    memory = memory + new_value;
                    Statics.MemoryVal = "" + memory;

                    new prfManager(getActivity().getApplicationContext()).SaveMemory(Statics.MemoryVal);
                    MemoryValue.setText("Memory: " + memory);
                }
                else{
                    // Only the field is reset; the saved memory string is left as it was, so the
                    // next memory key reads the old value back.
                    memory = 0.0;
                }
                break;
            case "mm":
                if (e2.length() != 0) {
                    Double entry = evaluateEntry(e2.getText().toString());
                    if (entry == null) break;
                    new_value = entry;
                    memory = Statics.MemoryVal.isEmpty() ? 0.0 : Double.valueOf(Statics.MemoryVal);
                    memory = memory - new_value;
                    Statics.MemoryVal = "" + memory;
                    MemoryValue.setText("Memory: " + memory);

                    new prfManager(getActivity().getApplicationContext()).SaveMemory(Statics.MemoryVal);
                }

                else {
                    // On an empty entry, minus clears the saved memory as well, unlike plus.
                    memory = 0.0;

                    Statics.MemoryVal = "" + memory;
                    new prfManager(getActivity().getApplicationContext()).SaveMemory(Statics.MemoryVal);
                }
                break;
            case "mr":
                  // Replaces the whole entry with the saved memory string; if nothing was saved,
                  // the entry becomes whatever GetMemory returns.
                  e2.setText(new prfManager(getActivity().getApplicationContext()).GetMemory());
                break;
// --------------- Toggle between Hyperbolic and non Hyper trig functions------------------------
            case "hyp":
                // Setting modeToggle to false arms hyperbolic for the next trig key only; that key
                // wraps with the "h" form and sets the toggle back to true.
                Statics.hypermode = "off";
                Statics.modeToggle = false;
                new prfManager(getActivity().getApplicationContext()).Savehypmode("off");
                break;
// --------------------PREVIOUS ANASWER-------------------------------------
            case "ans":
                // The previous answer is the newest STANDARD result row; with no such row the
                // display stays as it is.
                ArrayList<String> results = dbHelper.showresult("STANDARD");
                int ID_max_row = results.size();
                if (ID_max_row > 0) e1.setText(results.get(ID_max_row-1));
                break;
            case "open":
                e2.setText(e2.getText() + "(");
                break;
            case "close":
                e2.setText(e2.getText() + ")");
                break;
            case "sin":
                if (e2.length() != 0) {
                    text = e2.getText().toString();

                    // In degree mode the entry is evaluated first and converted to radians before
                    // wrapping, so "30" becomes "sin(0.5235987755982988)"; an entry that can't be
                    // evaluated shows "Error". In radian mode the text is wrapped as typed.
                    if (Statics.modeAngleUnit) {
                        Double value = evaluateEntry(text);
                        if (value == null) break;
                        String angle = String.valueOf(Math.toRadians(value));
                        if (Statics.modeToggle) {
                            e2.setText("sin(" + angle + ")");
                        } else {
                            e2.setText("sinh(" + angle + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }

                    } else {
                        if (Statics.modeToggle) {
                            e2.setText("sin(" + text + ")");
                        } else {
                            e2.setText("sinh(" + text + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    }
                }
                break;
            case "cos":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    if (Statics.modeAngleUnit) {
                        Double value = evaluateEntry(text);
                        if (value == null) break;
                        String angle = String.valueOf(Math.toRadians(value));
                        if (Statics.modeToggle) {
                            e2.setText("cos(" + angle + ")");
                        } else {
                            e2.setText("cosh(" + angle + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }

                    } else {
                        if (Statics.modeToggle) {
                            e2.setText("cos(" + text + ")");
                        } else {
                            e2.setText("cosh(" + text + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    }
                }
                break;
            case "tan":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    if (Statics.modeAngleUnit) {
                        Double value = evaluateEntry(text);
                        if (value == null) break;
                        String angle = String.valueOf(Math.toRadians(value));
                        if (Statics.modeToggle) {
                            e2.setText("tan(" + angle + ")");
                        } else {
                            e2.setText("tanh(" + angle + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }

                    } else {
                        if (Statics.modeToggle) {
                            e2.setText("tan(" + text + ")");
                        } else {
                            e2.setText("tanh(" + text + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    }
                }
                break;
            case "log":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("log(" + text + ")");
                }
                break;
            case "asin":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    if (Statics.modeAngleUnit) {
                        // In degree mode the result is turned from radians into degrees, so "0.5"
                        // becomes "(asin(0.5)*180/pi)", which gives 30.
                        if (Statics.modeToggle) {
                            // The entry text goes in unevaluated; only the result of the inverse
                            // function is scaled to degrees, inside the expression itself.
                            e2.setText("(asin(" + text + ")*180/pi)");
                        } else {
                            e2.setText("(asinh(" + text + ")*180/pi)");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    } else {
                        if (Statics.modeToggle) {
                            e2.setText("asin(" + text + ")");

                        } else {
                            e2.setText("asinh(" + text + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    }
                }
                break;
            case "acos":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    if (Statics.modeAngleUnit) {
                        if (Statics.modeToggle) {
                            e2.setText("(acos(" + text + ")*180/pi)");
                        } else {
                            e2.setText("(acosh(" + text + ")*180/pi)");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    } else {
                        if (Statics.modeToggle) {
                            e2.setText("acos(" + text + ")");
                        } else {
                            e2.setText("acosh(" + text + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    }
                }
                break;
            case "atan":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    if (Statics.modeAngleUnit) {
                        if (Statics.modeToggle) {
                            e2.setText("(atan(" + text + ")*180/pi)");
                        } else {
                            e2.setText("(atanh(" + text + ")*180/pi)");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    } else {
                        if (Statics.modeToggle) {
                            e2.setText("atan(" + text + ")");
                        } else {
                            e2.setText("atanh(" + text + ")");
                            Statics.modeToggle = true;
                            new prfManager(getActivity().getApplicationContext()).Savehypmode("on");
                        }
                    }
                }
                break;
            case "ln":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("ln(" + text + ")");
                }
                break;
            case "sqrt":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("sqrt(" + text + ")");
                }
                break;
            case "cuberoot":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("cbrt(" + text + ")");
                }
                break;
            case "square":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("(" + text + ")^2");
                }
                break;
            case "cube":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("(" + text + ")^3");
                }
                break;
            case "e":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("e^(" + text + ")");
                }
                break;
            case "abs":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("abs(" + text + ")");
                }
                break;
            case "inv":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("1/(" + text + ")");
                }
                break;
            case "exp":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    e2.setText("e^(" + text + ")");
                }
                break;
            case "i":
                break;
            case "pi":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    // The key only acts on a non-empty entry, and then replaces it entirely with
                    // "pi" rather than appending.
                    e2.setText("pi");
                }
                break;
            case "pow":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    // Leaves a trailing "^" so the next digits become the exponent: "2" becomes
                    // "(2)^", then the key "3" makes "(2)^3".
                    e2.setText("(" + text + ")^");
                }
                break;
            case "factor":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    try {
                        CalculateFactorial calc = new CalculateFactorial();
                        // intValue truncates the evaluated entry, so "5.7" gives the factorial of
                        // 5.
                        int operand = new ExtendedDoubleEvaluator().evaluate(text).intValue();
                        // For 5 this gives digits {0,2,1} with digitCount 3, which the loop below
                        // prints as "120".
                        int[] digits = calc.factorial(operand);
                        int digitCount = calc.getDigitCount();
                        String res = "";
                        // The digits are read from index digitCount - 1 down to
                        // 0, so that index holds the leading digit.
                        if (digitCount > 20) {
                            int pow = digitCount-1;
                            // With more than 20 digits only the top 20 are printed in scientific
                            // form; for digitCount = 26, indices 25 down to 6 are printed, a
                            // "." goes after the first digit, and the exponent is 25.
                            for (int i = digitCount-1; i >= digitCount - 20; i--) {
                                if (i == digitCount - 2) {
                                    res = res + ".";
                                }
                                res = res + digits[i];
                            }
                            res = res + "E" + (pow);
                        } else {
                            for (int i = digitCount - 1; i >= 0; i--) {
                                res = res + digits[i];
                            }
                        }
                        e2.setText(res);
                    } catch (Exception e) {
                        // An out-of-bounds exception from the factorial routine is reported as an
                        // oversized result; any other failure, including one from evaluating the
                        // entry, shows "Invalid!!".
                        if (e.toString().contains("ArrayIndexOutOfBoundsException")) {
                            e2.setText("Result too big!");
                        } else {
                            e2.setText("Invalid!!" );
                        }
                        e.printStackTrace();
                    }

                }
                break;

            case "equal":
                // With e2 empty this evaluates the previous expression again.
                calculation();
                break;

            case "backSpace":

                text = e2.getText().toString();

                if (text.length() > 0) {
                    // Deleting a '.' allows a new one, so count is reset.
                    if (text.endsWith(".")) {
                        count = 0;
                    }

                    String newString = text.substring(0, text.length() - 1);
                    // A closing bracket removes the whole group back to its matching '(':
                    // "sin(30)" becomes "sin" and "(1+2)" becomes "". If no match is found, index
                    // stays at length - 2, so "12)" becomes "1".
                    if (text.endsWith(")")) {
                        char[] c = text.toCharArray();//to convert string to character array
                        int index = c.length - 2;
                        int bktCount = 1;
                        // remove the whole bracketed group ending at the last ')'
                        for (int i = c.length - 2; i >= 0; i--) {
                            // Nested brackets raise the count, so "f(g(1))" scans back to the '('
                            // after f.
                            if (c[i] == ')') {
                                bktCount++;
                            } else if (c[i] == '(') {
                                bktCount--;
                            } else if (c[i] == '.') {
                                // A '.' inside the removed group also resets count, since that
                                // group's dot is gone.
                                count = 0;
                            }

                            if (bktCount == 0) {
                                index = i;
                                break;
                            }
                        }
                        newString = text.substring(0, index);
                    }

                    // A lone "-" or a bare "sqrt" left after a bracket removal has no operand, so
                    // the entry is emptied; "sqrt(9)" therefore deletes to "".
                    if (newString.equals("-") || newString.endsWith("sqrt")) {
                        newString = "";
                    }
                    // A trailing "^" from pow goes with its exponent: "(2)^3" becomes "(2)^" and
                    // then "(2)".
                    if (newString.endsWith("^")) {
                        newString = newString.substring(0, newString.length() - 1);
                    }

                    e2.setText(newString);
                }
                break;

            case "0":
                e2.setText(e2.getText() + "0");

                break;

            case "1":
                e2.setText(e2.getText() + "1");

                break;
            case "2":
                e2.setText(e2.getText() + "2");

                break;
            case "3":
                e2.setText(e2.getText() + "3");

                break;

            case "4":
                e2.setText(e2.getText() + "4");

                break;
            case "5":
                e2.setText(e2.getText() + "5");

                break;

            case "6":
                e2.setText(e2.getText() + "6");

                break;
            case "7":
                e2.setText(e2.getText() + "7");

                break;

            case "8":
                e2.setText(e2.getText() + "8");

                break;
            case "9":
                e2.setText(e2.getText() + "9");

                break;
            case "dot":
                // A dot cannot start an empty entry, and a second dot is refused until count is
                // reset.
                if (count == 0 && e2.length() != 0) {
                    e2.setText(e2.getText() + ".");
                    count++;
                }
                break;
            case "plus":
                operationClicked("+");
                break;

            case "minus":
                operationClicked("-");
                break;

            case "divide":
                operationClicked("/");
                break;

            case "multiply":
                operationClicked("*");
                break;

            case "per":
                if (e2.length() != 0) {
                    text = e2.getText().toString();
                    // The entry is evaluated, so "50" gives e1 "50%" and e2 "0.5"; one that can't
                    // be evaluated shows "Error".
                    Double percent = evaluateEntry(text);
                    if (percent == null) break;
                    // e1 is replaced, not appended to, so any pending expression in e1 is lost.
                    e1.setText(text + "%");
                    e2.setText(String.valueOf(percent / 100));
                }
                break;
            case "posneg": {

                if (e2.length() != 0) {
                    String str = e2.getText().toString();
                    char[] c = str.toCharArray();
                    // Toggles a leading minus on the whole entry: "5" becomes "-5" and "-5"
                    // becomes "5"; "2+3" becomes "-2+3", with no brackets added.
                    if (c[0] == '-') {
                        str = str.substring(1, str.length());
                        e2.setText(str);
                    } else {
                        e2.setText("-" + str);
                    }
                }
                break;

            }
        }

        // With auto-calculate on, every button press that leaves e2 non-empty evaluates
        // immediately; the result is only shown, and e1 and e2 stay for the next key.
        if (new prfManager(getActivity().getApplicationContext()).GetAutoCalcVal()) {
            // calculation clears e1 and e2 on success and writes a history row, so each key press
            // here with a non-empty entry adds a STANDARD row, unless the expression is "0.0".
            if (e2.length() != 0) {
                String left = e1.getText().toString();
                String entry = e2.getText().toString();
                // On failure this also shows "Error" in e3 and clears expression, though both
                // fields are restored below.
                calculation();
                e1.setText(left);
                e2.setText(entry);
            }
        }
    }
    /**
     * The value of an entry for a key that needs it, or null when the entry can't be evaluated,
     * after showing "Error".
     */
    private Double evaluateEntry(String entry) {
        // Only IllegalArgumentException is caught; any other exception from the evaluator reaches
        // the caller.
        try {
            return new ExtendedDoubleEvaluator().evaluate(entry);
        } catch (IllegalArgumentException e) {
            e3.setText("Error");
            return null;
        }
    }
    private static double roundDouble(double num, int places) {
        // Going through Double.toString rounds the printed decimal rather than the exact binary
        // value, so 2.675 at 2 places gives 2.68, not 2.67.
        BigDecimal result = new BigDecimal(Double.toString(num));
        result = result.setScale(places, RoundingMode.HALF_UP);
        return result.doubleValue();
    }
    private void calculation() {

        if (e2.length() != 0) {
            text = e2.getText().toString();
            // e1 ends with an operator from operationClicked, so e1 "2+" and e2 "3" give "2+3".
            expression = e1.getText().toString() + text;
        }

        if (expression.length() == 0) {
            // An empty expression evaluates to 0, and the check below keeps it out of the history.
            expression = "0.0";
        }
        try {
            // Code for rounded result
            if(new prfManager(getActivity().getApplicationContext()).GetRoundres()){
                // The precision is read each time, so a change in settings applies to the next
                // calculation.
                Statics.DecPrecision = new prfManager(getActivity().getApplicationContext()).Getdecpre();
                result = new ExtendedDoubleEvaluator().evaluate(expression);
                result = roundDouble(result,Statics.DecPrecision);
            } else{
                result = new ExtendedDoubleEvaluator().evaluate(expression);
            }

            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Calendar c = Calendar.getInstance();
            date  = df.format(c.getTime());

            // For these two exact results only e3 changes, and e1 and e2 keep the expression; the
            // history row below still records result.
            if(String.valueOf(result).equals("6.123233995736766E-17")){
                result = 0.0;
                e3.setText("" + result);

            }else if(String.valueOf(result).equals("1.633123935319537E16")) {
                e3.setText("infinity");
            } else {
                // In the general case the result moves into e1 with e2 empty, so the next operator
                // or "equal" continues from it.
                e1.setText("");
                e2.setText("");
                e3.setText("" + result);
                e1.setText(""+ result);
            }
            // The "0.0" check compares the text of the expression, so only an empty-input
            // evaluation, or one typed as exactly "0.0", is skipped.
            if (!expression.equals("0.0")) {
                dbHelper.insert("STANDARD", expression, "" + result, "" +date);
            }
        } catch (Exception e) {
            // Any failure, including the evaluator's or the database insert's, lands here;
            // clearing expression makes the next "equal" on an empty entry evaluate "0.0".
            e3.setText("Error");
            expression = "";
            e.printStackTrace();
        }
    }
    private void operationClicked(String operation) {

        if (e2.length() != 0) {
            String str = e2.getText().toString();
            // Example: e1 "2+" with entry "3" and key plus gives e1 "2+3+" and an empty e2; count
            // resets because a new number starts.
            e1.setText(e1.getText() + str + operation);
            e2.setText("");
            count = 0;
        } else {

            String str = e1.getText().toString();
            if (str.length() > 0) {
                // With no entry, the last character of e1 is swapped for the new operator, so "2+"
                // followed by minus becomes "2-".
                str = str.substring(0, str.length() - 1) + operation;
                e1.setText(str);
            }
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast makes the host's type a precondition: an activity without the interface
            // fails at attach, not later.
            mListener2 = (OnFragmentInteractionListener2) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the detached activity.
        mListener2 = null;
    }

    /**
     * Callback the host activity must implement; it takes one string.
     */
    public interface OnFragmentInteractionListener2 {
        void onFragmentInteraction2(String data);
    }
}
