/*
 * A broadcast receiver whose onReceive does nothing when a broadcast arrives. Its other methods
 * only print fixed text or run short counting loops, and none of them touches a field. The clock
 * methods read the current time once, read it again, and print one of three messages depending on
 * whether the later reading is earlier, equal or later. The loop methods keep their computed
 * values in local variables only.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EmptyReceiver extends BroadcastReceiver {
    public EmptyReceiver() {
    }

    public void inspectClockSkew() {
        // Each condition calls the clock anew, so the else-if compares a third reading against the
        // first. Readings are in milliseconds, so the equal case comes up whenever the calls fall
        // in the same millisecond.
        long systemTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockFlow() {
        long systemTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * args is not read; each call prints the same single line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public void spinTenTimes() {
        int counter = 0;
        // Ends once counter reaches 10, after ten increments.
        while (counter<10){
            counter++;
        }
    }

    public void idleLoop() {
        int counter = 0;
        while (counter<10){
            counter++;
        }
    }

    public void iterateParity() {
        for (int i = 1; i < 100; i++) {
            // isOdd is 1 for odd i and 0 for even i, for i from 1 to 99.
            int isOdd = i % 2;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void skipSevenCases() {
        for (int i = 1; i < 101; i++) {
            // Skips multiples of 7 and every number from 70 to 79, over the range 1 to 100.
            // Example: 14 and 75 are skipped, and 23 gives a last digit of 3.
            if (i % 7 != 0 && i / 10 != 7) {
                int last = i % 10;
            }
        }
    }

    public void filterSevenDigits() {
        for (int i = 1; i < 101; i++) {
            if (i % 7 != 0 && i / 10 != 7) {
                int last = i % 10;
            }
        }
    }
}
