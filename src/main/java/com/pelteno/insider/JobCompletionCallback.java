/*
 * Adapts SessionCallback to the job service. Whichever of the four callbacks runs, the job named
 * by the stored parameters is ended through SessionPayloadJobService.finishJobFor. Because
 * finishJob passes false to jobFinished, even onRetry does not lead to a reschedule.
 */
package com.pelteno.insider;

import android.app.job.JobParameters;

/**
 * Finishes the job on success, empty, failure or retry.
 */
class JobCompletionCallback implements SessionCallback {
    final SessionPayloadJobService service;
    final JobParameters parameters;

    public JobCompletionCallback(SessionPayloadJobService service, JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void onSuccess() {
        SessionPayloadJobService.finishJobFor(service, parameters);
    }

    @Override
    public void onEmpty() {
        SessionPayloadJobService.finishJobFor(service, parameters);
    }

    @Override
    public void onFailure() {
        SessionPayloadJobService.finishJobFor(service, parameters);
    }

    @Override
    public void onRetry() {
        SessionPayloadJobService.finishJobFor(service, parameters);
    }
}
