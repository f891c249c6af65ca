/*
 * Runs a command string through Runtime.exec and returns the started Process, or null if exec
 * throws IOException. clearAppData builds a pm clear command for the given package.
 */
package com.obtarel.server.ctsprime.util;

import java.io.IOException;

/**
 * 执行shell命令
 */
public class ShellExecutor {

  public static Process execCommand(String command) {
    Process process = null;
    try {
      Runtime runtime = Runtime.getRuntime();
      // Does not wait for the process to end. The caller gets it and must handle a null return.
      process = runtime.exec(command);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return process;
  }

  public static Process clearAppData(String packageName) {
    String command = "pm clear " + packageName;
    return execCommand(command);
  }

}
