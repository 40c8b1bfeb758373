package com.appdynamics.eumagent.runtime;

/**
 * Stand-in for AppDynamics' flag (the agent is not served) that an instrumented activity sets the
 * first time it is created, so that the agent's one-time start runs once.
 */
public final class a_2 {

    public static boolean a;

    private a_2() {
    }
}
