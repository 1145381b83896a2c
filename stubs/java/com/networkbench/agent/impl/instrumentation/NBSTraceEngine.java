// Stand-in for the Tingyun APM agent's NBSTraceEngine (com.networkbench). Small replacement: the
// tracing call does nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) { }
}
