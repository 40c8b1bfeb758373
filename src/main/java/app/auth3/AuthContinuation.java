/*
 * Holds the suspended state of a call that builds a Facebook login model: the resume value, the
 * label, and the flags, texts and login state kept across the suspension.
 */
package app.auth3;

import app.coroutines.internal.CoroutineContinuation;
import contactform.LoginFlagsRepository;

public final class AuthContinuation extends CoroutineContinuation {

    public final LoginFlagsRepository repository;
    public Object result;
    public int label;
    public boolean firstFlag;
    public boolean secondFlag;
    public LoginViewState loginState;
    public String firstText;
    public String secondText;

    public AuthContinuation(LoginFlagsRepository contactFormRepository, CoroutineContinuation continuation) {
        super(continuation);
        this.repository = contactFormRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The flags and text are passed as false, false and null, and this object is passed back
        // so the repository call can pick up from the saved label and fields.
        return this.repository.buildFacebookLoginModel(false, false, null, this);
    }
}
