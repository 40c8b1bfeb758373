/*
 * Holds the suspended state of a call that builds a guest login model: the resume value, the
 * label, and the guest states, texts and flag kept across the suspension.
 */
package app.auth3;

import app.coroutines.internal.CoroutineContinuation;
import contactform.LoginFlagsRepository;

public final class LoginContinuation extends CoroutineContinuation {

    public final LoginFlagsRepository repository;
    public Object result;
    public int label;
    public GuestViewState firstGuestState;
    public GuestViewState secondGuestState;
    public String firstText;
    public String secondText;
    public boolean flag;

    public LoginContinuation(LoginFlagsRepository contactFormRepository, CoroutineContinuation continuation) {
        super(continuation);
        this.repository = contactFormRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The argument is passed as null, and this object is passed back so the repository call
        // can pick up from the saved label and fields.
        return this.repository.buildGuestLoginModel(null, this);
    }
}
