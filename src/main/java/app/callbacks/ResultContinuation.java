/*
 * Keeps the label and result of a suspended Story2.awaitResult call and resumes it through the
 * static awaitResult with the stored owner.
 */
package app.callbacks;

import app.coroutines.internal.CoroutineContinuation;

public final class ResultContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final Story2 owner;

    public ResultContinuation(Story2 story2, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = story2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return Story2.awaitResult(this.owner, this);
    }
}
