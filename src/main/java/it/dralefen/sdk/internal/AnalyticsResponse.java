package it.dralefen.sdk.internal;

import org.json.JSONObject;

import java.util.Date;

/**
 * The analytics API's answer, as AnalyticsResponseDeserializer reads it.
 */
class AnalyticsResponse {

    private Date createdAt;

    private String createdBy;

    private String id;

    private String name;

    private JSONObject processStatus;

    private JSONObject tasks;

    private Date updatedAt;

    private String updatedBy;

    void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    void setId(String id) {
        this.id = id;
    }

    void setName(String name) {
        this.name = name;
    }

    void setProcessStatus(JSONObject processStatus) {
        this.processStatus = processStatus;
    }

    void setTasks(JSONObject tasks) {
        this.tasks = tasks;
    }

    void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
