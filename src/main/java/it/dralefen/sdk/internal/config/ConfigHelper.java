/*
 * Looks up entries in the current client Config held by the injected ConfigManager, answering null
 * or false whenever the id is empty or any step of the lookup is missing. Chained together, the
 * lookups resolve a lens id to its workflow id, and that workflow id to the endpoint stored under
 * the "ws" key.
 */
package it.dralefen.sdk.internal.config;

import android.text.TextUtils;

import it.dralefen.sdk.internal.MappingSpec;
import it.dralefen.sdk.internal.Workflow;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.Map;

public class ConfigHelper {

//region Dependencies

    @DralefenInject
    public ConfigManager configManager;

//endregion

    public ConfigHelper() {
        // Fills the public configManager field with the process-wide ConfigManager kept by
        // DralefenInjector, so every helper reads the same Config.
        new DralefenInjector().inject(this);
    }

    public MappingSpec getMappingSpecFromMappingId(String mappingId) {
        MappingSpec mapping = null;

        if (!TextUtils.isEmpty(mappingId)) {
            // The Config is fetched on every call rather than cached, so a Config later replaced
            // through the manager is seen at once.
            Config config = configManager.getConfig();
            if (config != null) {
                Map<String, MappingSpec> mappingSpecs = config.getMappingSpecs();
                if (mappingSpecs != null) {
                    mapping = mappingSpecs.get(mappingId);
                }
            }
        }

        return mapping;
    }

    public String getWorkflowEndpointFromWorkflowId(String workflowId) {
        String endpoint = null;

        if (!TextUtils.isEmpty(workflowId) && configManager != null) {
            Config config = configManager.getConfig();
            if (config != null) {
                Map<String, Workflow> workflowMap = config.getWorkflows();
                if (workflowMap != null) {
                    Workflow workflow = workflowMap.get(workflowId);
                    if (workflow != null) {
                        Map<String, String> endpointMap = workflow.getEndpoints();
                        if (endpointMap != null) {
                            // Only the endpoint under the "ws" key is returned; other entries in
                            // the workflow's endpoint map are ignored.
                            endpoint = endpointMap.get("ws");
                        }
                    }
                }
            }
        }

        return endpoint;
    }

    public String getWorkflowIdFromLensId(String lensId) {
        String workflowId = null;

        if (!TextUtils.isEmpty(lensId) && configManager != null) {
            Config config = configManager.getConfig();
            if (config != null) {
                Map<String, LensSpec> lensSpecs = config.getLensSpecs();
                if (lensSpecs != null) {
                    LensSpec lensSpec = lensSpecs.get(lensId);
                    if (lensSpec != null) {
                        workflowId = lensSpec.getWorkflow();
                    }
                }
            }
        }

        return workflowId;
    }

    public boolean isValidLensId(String lensId) {
        boolean isValidated = false;
        if (!TextUtils.isEmpty(lensId) && configManager != null) {
            Config config = configManager.getConfig();
            if (config != null) {
                Map<String, LensSpec> lensSpecs = config.getLensSpecs();
                if (lensSpecs != null) {
                    // A lens id counts as valid only when it maps to a non-null LensSpec, so a key
                    // mapped to null counts as invalid.
                    isValidated = lensSpecs.get(lensId) != null;
                }
            }
        }

        return isValidated;
    }
}
