/*
 * Turns the captcha client's failure callback into a coroutine resume: a failure raises no error
 * but resumes the waiting continuation with a newly constructed Captcha, and the failure text is
 * dropped.
 */
package app.captcha2;

import app.login.model.Captcha;

import com.geetest.captcha.GTCaptcha4Client;

import kotlinx.coroutines.CancellableContinuation;

public final class CaptchaFailureListener implements GTCaptcha4Client.OnFailureListener {
    public final CancellableContinuation continuation;

    public CaptchaFailureListener(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(String str) {
        Captcha captcha = new Captcha();
        this.continuation.resumeWith(captcha);
    }
}
