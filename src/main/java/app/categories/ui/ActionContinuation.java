/*
 * Resumption object for ActionRepository.perform. On resume it records the delivered value and
 * sets the top bit of label, then calls perform again with itself as the continuation.
 */
package app.categories.ui;

import app.coroutines.internal.CoroutineContinuation;
import app.core.ActionRepository;

public final class ActionContinuation extends CoroutineContinuation {

    public CategoriesSearchState machine;
    public boolean flag;
    public Object result;
    public int label;
    public final ActionRepository repository;

    public ActionContinuation(ActionRepository repository, CoroutineContinuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low bits and sets bit 31, so a label of 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return this.repository.perform(null, this);
    }
}
