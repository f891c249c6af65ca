/*
 * Keeps one worker thread, so background tasks run one at a time in the order given. post and
 * execute are other names for runOnBackground.
 */
package com.obtarel.server.ctsprime.function.weather.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the weather pages' work off the main thread, one task after another, and view work back on
 * the main thread.
 */
public final class BackgroundExecutor {

  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "weather-background");
    // Daemon, so this thread does not keep the process alive.
    thread.setDaemon(true);
    return thread;
  });

  private BackgroundExecutor() {
  }

  public static void runOnBackground(Runnable task) {
    EXECUTOR.execute(task);
  }

  public static void post(Runnable task) {
    runOnBackground(task);
  }

  public static void execute(Runnable task) {
    runOnBackground(task);
  }

  public static void runOnUi(Runnable task) {
    // Always queues the task on the main looper, so it runs later even when called from the main
    // thread.
    new Handler(Looper.getMainLooper()).post(task);
  }
}
