/*
 * Assembles the JSON body of an execute-workflow message. The nested Builder collects the fields,
 * and build() passes them to the private constructor. The constructor writes each field into this
 * object, which is itself a JSONObject. buildAnchor turns the optional anchor into an x/y object
 * before it is stored.
 */
package it.dralefen.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

class WorkflowRequest extends JSONObject {

    private WorkflowRequest(Float[] anchor,
                            JSONObject workflowOptions,
                            String countryCode,
                            String fingerprint,
                            String imageBytes,
                            String imageUrl,
                            String languageCode,
                            boolean demoMode) {

        // Keys are put in order, and a JSONException from any put ends the sequence silently, so
        // later keys are absent. A null value leaves its key out, because org.json drops a key
        // that is set to null.
        try {
            put("anchor", buildAnchor(anchor));
            put("demo_mode", demoMode);
            put("country_code", countryCode);
            // Only the fingerprint is mapped from null to an empty string, so this key is present
            // even when no fingerprint was set.
            put("fingerprint", fingerprint == null ? "" : fingerprint);
            put("image_bytes", imageBytes);
            put("image_url", imageUrl);
            put("language_code", languageCode);
            put("msg_type", "execute-workflow");
            put("workflow_options", workflowOptions);
        } catch (JSONException ignore) {
        }
    }

    private JSONObject buildAnchor(Float[] anchor) {
        JSONObject anchorObject = null;

        // Only a two-element array with both entries set gives an anchor. For example, {0.5f,
        // 0.25f} becomes x 0.5 and y 0.25, while {0.5f, null} or a three-element array yields null
        // and so no anchor key.
        if (anchor != null && anchor.length == 2 && anchor[0] != null && anchor[1] != null) {
            try {
                anchorObject = new JSONObject();
                anchorObject.put("x", anchor[0]);
                anchorObject.put("y", anchor[1]);
            } catch (JSONException ignored) {
            }
        }
        return anchorObject;
    }

    static class Builder {

        private Float[] anchor;
        private String countryCode;
        private String fingerprint;
        private String imageBytes;
        private String imageUrl;
        /**
         * Stays false when setDemoMode is never called; every other unset field stays null.
         */
        private boolean demoMode;
        private String languageCode;
        private JSONObject workflowOptions;

        public Builder setAnchor(Float[] a) {
            anchor = a;
            return this;
        }

        public Builder setCountryCode(String cc) {
            countryCode = cc;
            return this;
        }

        public Builder setFingerprint(String fp) {
            fingerprint = fp;
            return this;
        }

        public Builder setImageBytes(String ib) {
            imageBytes = ib;
            return this;
        }

        public Builder setImageUrl(String iu) {
            imageUrl = iu;
            return this;
        }

        public Builder setDemoMode(boolean dm) {
            demoMode = dm;
            return this;
        }

        public Builder setLanguageCode(String lc) {
            languageCode = lc;
            return this;
        }

        public Builder setWorkflowOptions(JSONObject wo) {
            workflowOptions = wo;
            return this;
        }

        public WorkflowRequest build() {
            return new WorkflowRequest(anchor,
                                       workflowOptions,
                                       countryCode,
                                       fingerprint,
                                       imageBytes,
                                       imageUrl,
                                       languageCode,
                                       demoMode);
        }
    }
}
