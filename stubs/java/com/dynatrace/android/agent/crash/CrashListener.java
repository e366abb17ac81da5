// Stand-in for the Dynatrace Android agent (not served here): only what the app's listener peers implement.
package com.dynatrace.android.agent.crash;

public interface CrashListener {
    void notifyCustomCrash(String name, String reason, String stacktrace, String platform);

    void notifyJavaCrash(Thread thread, Throwable throwable);
}
