package com.appdynamics.eumagent.runtime;

import android.content.Context;

/**
 * Stand-in for the AppDynamics agent's start settings (the agent is not served): the builder that
 * v1's LcwApplication fills for Instrumentation.start, which reports nothing.
 */
public final class AgentConfiguration {

    private AgentConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withContext(Context context) {
            return this;
        }

        public Builder withInteractionCaptureMode(int mode) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration();
        }
    }
}
