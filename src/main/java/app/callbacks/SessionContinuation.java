/*
 * Keeps the session, request, label and result of a suspended SessionHandler.handleSession call;
 * resuming calls handleSession with null arguments and itself.
 */
package app.callbacks;

import input.Request;
import input.Session;
import vv0.Continuation;
import app.coroutines.internal.CoroutineContinuation;

public final class SessionContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public Session session;
    public Request request;

    public SessionContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return SessionHandler.handleSession(null, null, this);
    }
}
