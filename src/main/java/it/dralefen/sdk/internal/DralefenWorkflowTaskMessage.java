package it.dralefen.sdk.internal;

import org.json.JSONObject;

/**
 * A message of a running workflow: its type ("tag-found", "workflow-executed", ...), the job it
 * belongs to and its payload.
 */
class DralefenWorkflowTaskMessage {

    private final String type;

    private final String jobId;

    private final JSONObject payload;

    DralefenWorkflowTaskMessage(String type, String jobId, JSONObject payload) {
        this.type = type;
        this.jobId = jobId;
        this.payload = payload;
    }

    String getType() {
        return type;
    }

    String getJobId() {
        return jobId;
    }

    JSONObject getPayload() {
        return payload;
    }
}
