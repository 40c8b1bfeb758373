/*
 * Keeps the address selection state, flow step snapshot, label and result of a suspended
 * Story2.showSheet call, then re-enters showSheet for the stored owner.
 */
package app.callbacks;

import contact.flow.FlowStep;
import app.coroutines.internal.CoroutineContinuation;

public final class SheetContinuation extends CoroutineContinuation {
    public AddressSelectionResult state;
    public FlowStep snapshot;
    public Object result;
    public int label;
    public final Story2 owner;

    public SheetContinuation(Story2 story2, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = story2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return Story2.showSheet(this.owner, null, this);
    }
}
