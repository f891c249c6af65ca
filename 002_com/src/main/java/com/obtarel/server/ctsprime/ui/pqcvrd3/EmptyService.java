/*
 * An Android service that allows no binding, since onBind returns null, and whose onCreate only
 * runs the base setup. Its other methods stand alone. Four throw a RuntimeException wrapping a
 * checked Exception with the message Failed, one prints a clock comparison, two print Hello, two
 * return the current Date, and one computes parities in a loop.
 */
package com.obtarel.server.ctsprime.ui.pqcvrd3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Date;

public class EmptyService extends Service {

    public EmptyService() {
    }

    public void throwWrappedError() {
        // The checked exception is caught and rethrown as an unchecked one, so callers need no
        // throws clause; getCause on the thrown exception returns the original.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection() {
        // Each branch test reads the clock again, so the result depends on how the readings fall
        // across millisecond boundaries.
        long systemTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public Date makeDate() {
        // Each call returns a new Date set to the moment of the call.
        return new Date();
    }

    public Date buildDate() {
        return new Date();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void scanOddEven() {
        for (int i = 1; i < 100; i++) {
            // remainder is 1 for odd i and 0 for even i, for i from 1 to 99.
            int remainder = i % 2;
        }
    }
}
