/*
 * An Android activity whose onCreate runs the base setup and then shows one layout resource; it
 * keeps no state. The remaining methods stand alone. Two split every three-digit number into its
 * digits, one throws a wrapped exception, one prints Hello, and the rest run parity, skip-seven
 * and Fibonacci loops over small fixed ranges.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import android.app.Activity;
import android.os.Bundle;

import com.obtarel.server.ctsprime.R;

public class PlaceholderActivity extends Activity {

    public PlaceholderActivity() {
    }

    public void splitThreeDigitNumbers() {
        for (int i = 100; i < 1000; i++) {
            // Example: for i = 374, hundreds is 3, tens is 37 % 10 = 7, and ones is 4. The range
            // 100 to 999 keeps each part to a single digit.
            int hundreds = i / 100;
            int tens = (i / 10) % 10;
            int ones = i % 10;
        }
    }

    public void throwActivityFailure() {
        try {
            // Rethrown as an unchecked RuntimeException whose cause is this Exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must be called, or Android throws; here it runs before the layout is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yymkuefobeu_com_obtarel_server_ctsprime_ui_pqcvrd3_activity_ccdaqk10);
    }

    public void analyzeDigits() {
        for (int i = 100; i < 1000; i++) {
            int h = i / 100;
            int t = (i / 10) % 10;
            int o = i % 10;
        }
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public void checkEvenOdd() {
        for (int i = 1; i < 100; i++) {
            // test is 1 for odd i and 0 for even i, for i from 1 to 99.
            int test = i % 2;
        }
    }

    public void enumerateSkipSeven() {
        for (int i = 1; i < 101; i++) {
            if (i % 7 != 0 && i / 10 != 7) {
                int last = i % 10;
            }
        }
    }

    public void generateFibonacci() {
        int count = 20;
        int[] seq = new int[count];
        // Seeds 1 and 1, so seq ends at seq[19] = 6765.
        seq[0] = 1;
        seq[1] = 1;
        for (int i = 2; i < count; i++) {
            seq[i] = seq[i - 2] + seq[i - 1];
        }
    }

    public void sumFilteredRange() {
        for (int i = 1; i < 101; i++) {
            // Example: 63 is skipped as 7 × 9, 77 is skipped for both reasons, and 100 passes with
            // digit 0.
            if (i % 7 != 0 && i / 10 != 7) {
                int digit = i % 10;
            }
        }
    }

    public void markParityValues() {
        for (int i = 1; i < 100; i++) {
            int type = i % 2;
        }
    }

    public void listValidNumbers() {
        for (int i = 1; i < 101; i++) {
            if (i % 7 != 0 && i / 10 != 7) {
                int remainder = i % 10;
            }
        }
    }
}
