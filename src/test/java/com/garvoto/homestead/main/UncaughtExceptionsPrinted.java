package com.garvoto.homestead.main;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered with surefire for every test JVM: before a test runs, an exception that no worker
 * thread catches is printed, as the JVM does by default. The crash-report SDK that the app starts
 * after the consent hands such an exception on to the handler it found; with none, it ends the JVM
 * (System.exit), and the test class ends without a report.
 */
public class UncaughtExceptionsPrinted extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
