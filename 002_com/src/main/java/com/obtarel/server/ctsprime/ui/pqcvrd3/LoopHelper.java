/*
 * A helper object with no fields whose methods each run alone. One throws a RuntimeException
 * wrapping an Exception, two compare clock readings and print the outcome, two count to ten, two
 * fill a 20-element Fibonacci array, two scan 1 to 100 skipping multiples of 7 and the seventies,
 * and one returns the current Date.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import java.util.Date;

public class LoopHelper {
    public LoopHelper() {
    }

    public void throwTestFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void monitorClock() {
        // Each condition reads the clock anew, so the else-if compares a third reading against
        // this first one.
        long systemTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void trackClockShift() {
        long systemTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void pauseLoop(){
        int counter = 0;
        // Stops once counter reaches 10.
        while (counter<10){
            counter++;
        }
    }

    public void calculateFibonacci() {
        int m = 20;
        int[] f = new int[m];
        // f[0] and f[1] seed the series, which runs 1, 1, 2, 3, 5 and ends with f[19] = 6765, well
        // inside the int range.
        f[0] = 1;
        f[1] = 1;
        for (int i = 2; i < m; i++) {
            f[i] = f[i - 2] + f[i - 1];
        }
    }

    public Date obtainDate() {
        return new Date();
    }

    public void buildFibSeries() {
        int n = 20;
        int[] arr = new int[n];
        arr[0] = 1;
        arr[1] = 1;
        for (int i = 2; i < n; i++) {
            arr[i] = arr[i - 2] + arr[i - 1];
        }
    }

    public void countSkippedValues() {
        for (int i = 1; i < 101; i++) {
            // Example: 49 is skipped as a multiple of 7, 72 is skipped as one of the seventies,
            // and 58 gives r = 8.
            if (i % 7 != 0 && i / 10 != 7) {
                int r = i % 10;
            }
        }
    }

    public void idleTick(){
        int counter = 0;
        while (counter<10){
            counter++;
        }
    }

    public void tallyValidValues() {
        for (int i = 1; i < 101; i++) {
            if (i % 7 != 0 && i / 10 != 7) {
                int y = i % 10;
            }
        }
    }
}
