// Stand-in for the Tingyun APM agent's NBSTraceUnit (com.networkbench): a plain, empty type for the
// agent's injected `_nbs_trace` fields. Small replacement; it records nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
