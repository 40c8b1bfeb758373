/*
 * Event descriptors for workflow execution requests: the two factories fix the action text for a
 * queued or a failed request, and every instance reports the same category.
 */
package it.dralefen.sdk.internal;

class WorkflowRequestDescriptor extends BaseEventDescriptor {
    protected WorkflowRequestDescriptor(String action) {
        super(action);
    }

    static WorkflowRequestDescriptor createQueued() {
        return new WorkflowRequestDescriptor("Workflow Execution Request - queued");
    }

    static WorkflowRequestDescriptor createError() {
        return new WorkflowRequestDescriptor("Workflow Execution Request - error");
    }

    @Override
    String getCategory() {
        return "Workflow Request";
    }
}
