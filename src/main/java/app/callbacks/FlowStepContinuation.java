/*
 * Keeps the block, float value, flow, label and result of a suspended FlowRunner.run call;
 * resuming re-enters run on the same owner with this object, passing null for the other two
 * arguments.
 */
package app.callbacks;

import gw0.Function0;
import app.coroutines.internal.CoroutineContinuation;

public final class FlowStepContinuation extends CoroutineContinuation {
    public Function0 block;
    public float value;
    public qv0.e_2 flow;
    public Object result;
    public int label;
    public final FlowRunner owner;

    public FlowStepContinuation(FlowRunner flowRunner, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = flowRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
