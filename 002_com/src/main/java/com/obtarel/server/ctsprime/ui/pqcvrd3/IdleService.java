/*
 * An Android service that refuses binding, since onBind returns null, and adds nothing to the base
 * onCreate. Its helper methods are independent of each other and of the service lifecycle. One
 * throws a wrapped exception, two print Hello, three return new Date objects, and four loops
 * compute last digits, splits of 100, parities or a Fibonacci series.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Date;

public class IdleService extends Service {

    public IdleService() {
    }

    public void throwFailure() {
        try {
            // Rethrown wrapped in a RuntimeException, so callers see an unchecked exception whose
            // cause has the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public void checkSevenMultiples() {
        for (int i = 1; i < 101; i++) {
            // Numbers that are multiples of 7 or in the seventies are skipped. Example: 35 is
            // skipped, and 41 gives a last digit of 1.
            if (i % 7 != 0 && i / 10 != 7) {
                int lastDigit = i % 10;
            }
        }
    }

    public Date createTimestamp() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void findDivisibleSplits() {
        // For x from 1 to 20 and y from 1 to 33, z is what remains of 100. count is z / 3 only
        // when z is divisible by 3. Example: x = 1 and y = 3 give z = 96 and count = 32.
        for (int x = 1; x < 21; x++) {
            for (int y = 1; y < 34; y++) {
                int z = (100 - x - y);
                if (z % 3 == 0) {
                    int count = z / 3;
                }
            }
        }
    }

    public void scanParity() {
        for (int i = 1; i < 100; i++) {
            int evenOdd = i % 2;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public Date currentTime() {
        return new Date();
    }

    public void computeFibonacci() {
        int n = 20;
        int[] series = new int[n];
        // The first two terms are set by hand and each later term is the sum of the two before it,
        // so series ends with series[19] = 6765.
        series[0] = 1;
        series[1] = 1;
        for (int i = 2; i < n; i++) {
            series[i] = series[i - 2] + series[i - 1];
        }
    }
}
