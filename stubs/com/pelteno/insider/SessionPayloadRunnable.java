// Stand-in for the Insider SDK's runnable that the session payload job starts its work on (not
// served): kind 2, the one that the job creates, sends the stored session payload.
package com.pelteno.insider;

import android.app.job.JobParameters;

class SessionPayloadRunnable implements Runnable {
    private final int kind;
    private final SessionPayloadJobService service;
    private final JobParameters parameters;

    SessionPayloadRunnable(int kind, SessionPayloadJobService service, JobParameters parameters) {
        this.kind = kind;
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        if (kind == 2) {
            SessionPayloadJobService.sendSessionPayloadFor(service, parameters);
        } else {
            SessionPayloadJobService.finishJobFor(service, parameters);
        }
    }
}
