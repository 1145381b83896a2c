// Stand-in for the Tingyun APM agent's NBSActionInstrumentation (com.networkbench). Small
// replacement: the click, key and page hooks do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view, Object target) { }

    public static void onClickEventExit() { }

    public static void onKeyDownAction(int keyCode, String name) { }

    public static void onPageSelectedEnter(int position, Object target) { }

    public static void onPageSelectedExit() { }
}
