/*
 * Continuation that keeps HelpContentLoader.loadHelpState's saved view state, four flags and step
 * label across suspension.
 */
package help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public HelpViewState L$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public Object result;
    public int label;
    public final HelpContentLoader this$0;

    public ResultContinuation(HelpContentLoader helpContentLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = helpContentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets bit 31 of label before calling loadHelpState again
        // with a null argument and this continuation; for example, label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadHelpState(null, this);
    }
}
