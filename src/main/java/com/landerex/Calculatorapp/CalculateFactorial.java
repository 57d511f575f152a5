package com.landerex.Calculatorapp;

/**
 * Holds up to MAX digits in res, and res_size counts the valid ones. For factorial(5) the array
 * starts 0,2,1 and res_size is 3, which is 120.
 */
public class CalculateFactorial {

    public static final int MAX = 1000;
    private int[] res = new int[MAX];
    private int res_size;

    /**
     * Starts at 1 to match the single digit 1 that factorial writes first.
     */
    CalculateFactorial() {
        this.res_size = 1;
    }

    /**
     * Entries in the array at or beyond this count are not part of the result.
     */
    public int getDigitCount() {
        return res_size;
    }

    // Computes n! as decimal digits stored least significant first
    public int[] factorial(int n) {
        res[0] = 1;
        for (int x = 2; x <= n; x++)
            res_size = multiply(x, res_size);
        return res;
    }

    /**
     * This parameter shadows the field, so the caller must store the returned size.
     */
    private int multiply(int x, int res_size) {
        int carry = 0;  // Initialize carry
        // One by one multiply x with individual
        // digits of res[]
        for (int i = 0; i < res_size; i++) {
            int prod = res[i] * x + carry;
            res[i] = prod % 10;  // Store last digit of prod
            // in res[]
            carry = prod / 10;  // Put rest in carry
        }
        // Put carry in res and increase result size
        while (carry != 0) {
            res[res_size] = carry % 10;
            carry = carry / 10;
            res_size++;
        }
        return res_size;
    }
}
