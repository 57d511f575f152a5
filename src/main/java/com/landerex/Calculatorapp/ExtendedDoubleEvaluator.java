/*
 * Evaluates calculator expressions as doubles. The constructor gives DoubleEvaluator its default
 * parameter set plus five one-argument functions, which the static block registers once. evaluate
 * answers those five by identity and passes every other function to the parent. Scientific
 * notation is switched on, so operands such as 1.5511210043330985984E25 parse as numbers.
 */
package com.landerex.Calculatorapp;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

import java.util.Iterator;

/**
 * DoubleEvaluator with the functions the keypad writes that it lacks (sqrt, cbrt, asinh, acosh,
 * atanh), reading numbers in E-form such as the results and n! values the display shows.
 */
public class ExtendedDoubleEvaluator extends DoubleEvaluator {
    private static final Function SQRT = new Function("sqrt", 1);
    private static final Function CBRT = new Function("cbrt", 1);
    private static final Function ASINH = new Function("asinh", 1);
    private static final Function ACOSH = new Function("acosh", 1);
    private static final Function ATANH = new Function("atanh", 1);
    private static final Parameters PARAMS = DoubleEvaluator.getDefaultParameters();

    static {
        PARAMS.add(SQRT);
        PARAMS.add(CBRT);
        PARAMS.add(ASINH);
        PARAMS.add(ACOSH);
        PARAMS.add(ATANH);
    }

    public ExtendedDoubleEvaluator() {
        // The second argument enables scientific notation, so 1.0E-5+2 reads as 2.00001.
        super(PARAMS, true);
    }

    @Override
    protected Double evaluate(Function function, Iterator<Double> arguments, Object evaluationContext) {
        // Comparing references works because the parser hands back the same Function constants
        // that were added to PARAMS.
        if (function == SQRT) {
            return Math.sqrt(arguments.next());
        } else if (function == CBRT) {
            return Math.cbrt(arguments.next());
        } else if (function == ASINH) {
            double x = arguments.next();
            return Math.log(x + Math.sqrt(x * x + 1));
        } else if (function == ACOSH) {
            double x = arguments.next();
            // Defined for x >= 1: at x = 1 it gives log(1) = 0, and below 1 the square root is
            // NaN.
            return Math.log(x + Math.sqrt(x * x - 1));
        } else if (function == ATANH) {
            double x = arguments.next();
            // At x = 0.5 this is 0.5*log(1.5/0.5) = 0.5*log 3, about 0.549; at x = 1 it divides by
            // zero.
            return 0.5 * Math.log((1 + x) / (1 - x));
        }
        return super.evaluate(function, arguments, evaluationContext);
    }
}
