// Stand-in for the Tingyun APM agent's NBSApplicationStateMonitor (com.networkbench). Small
// replacement: a singleton whose start/stop hooks do nothing.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) { }

    public void activityStopped(String name) { }
}
