/*
 * Lets a workflow run be started with a result listener and cancelled.
 */
package it.dralefen.sdk.internal;

interface DralefenWorkflowTask {

    void start(DralefenWorkflowTaskListener listener);

    void cancel();

}
