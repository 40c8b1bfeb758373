/*
 * Per-lens settings: the lens id, the id of the workflow it runs, its local detector names and its
 * local detection mode.
 */
package it.dralefen.sdk.internal.config;

import java.util.List;

public class LensSpec {

    private String lensID;
    private String workflow;
    private List<String> localDetectors;
    /**
     * Defaults to CONTINUOUS when no mode is set; setLocalDetectionMode stores whatever it is
     * given, null included.
     */
    private LensLocalDetectionMode localDetectionMode = LensLocalDetectionMode.CONTINUOUS;

    /**
     * Leaves every field except the mode at null, lensID included.
     */
    private LensSpec() {
    }

    public LensSpec(String lensId) {
        this.lensID = lensId;
    }

    public String getLensID() {
        return this.lensID;
    }

    public List<String> getLocalDetectors() {
        return localDetectors;
    }

    public void setLocalDetectors(List<String> localDetectors) {
        this.localDetectors = localDetectors;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }

    public LensLocalDetectionMode getLocalDetectionMode() {
        return localDetectionMode;
    }

    public void setLocalDetectionMode(LensLocalDetectionMode mode) {
        this.localDetectionMode = mode;
    }
}
