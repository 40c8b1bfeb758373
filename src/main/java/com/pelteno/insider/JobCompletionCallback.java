package com.pelteno.insider;

import android.app.job.JobParameters;

/**
 * Only onSuccess finishes the job. On empty, failure or retry, the job stays open until the system
 * stops it.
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
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onRetry() {
    }
}
