/*
 * A helper with no fields whose methods each stand alone. Two read the clock repeatedly and print
 * which way it moved, one prints Hello, one counts to ten, two return the current Date, and four
 * fill a 20-element Fibonacci array, each in its own local array.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import java.util.Date;

public class SequenceHelper {
    public SequenceHelper() {
    }

    public void compareSystemTime() {
        // If the clock is set back between readings, the first message prints. The equal case
        // arises when the readings fall in the same millisecond.
        long systemTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeOrder() {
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
     * args is not read; the output is always the same line.
     */
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public void buildSequence() {
        int limit = 20;
        int[] values = new int[limit];
        // Seeds 1 and 1, then values[2] = 2, values[3] = 3, values[4] = 5, and so on up to
        // values[19] = 6765. The array needs at least two slots for the seeding writes.
        values[0] = 1;
        values[1] = 1;
        for (int i = 2; i < limit; i++) {
            values[i] = values[i - 2] + values[i - 1];
        }
    }

    public void generateSeries() {
        int len = 20;
        int[] array = new int[len];
        array[0] = 1;
        array[1] = 1;
        for (int i = 2; i < len; i++) {
            array[i] = array[i - 2] + array[i - 1];
        }
    }

    public Date provideDate() {
        // A new Date holding the time of this call.
        return new Date();
    }

    public void waitBriefly(){
        int counter = 0;
        // Ends after ten increments, once counter reaches 10.
        while (counter<10){
            counter++;
        }
    }

    public void fillFibonacci() {
        int limit = 20;
        int[] seq = new int[limit];
        seq[0] = 1;
        seq[1] = 1;
        for (int i = 2; i < limit; i++) {
            seq[i] = seq[i - 2] + seq[i - 1];
        }
    }

    public void computeSequence() {
        int n = 20;
        int[] buffer = new int[n];
        buffer[0] = 1;
        buffer[1] = 1;
        for (int i = 2; i < n; i++) {
            buffer[i] = buffer[i - 2] + buffer[i - 1];
        }
    }

    public Date fetchDate() {
        return new Date();
    }
}
