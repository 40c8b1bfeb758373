package com.appdynamics.eumagent.runtime;

/**
 * Stand-in for the AppDynamics agent's entry point (the agent is not served): start reports
 * nothing.
 */
public final class Instrumentation {

    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
    }
}
