/*
 * Resumable state for FetchRepository.fetch. On resume it stores the incoming result, marks label
 * and calls fetch again with itself as the continuation, passing null as the second argument.
 */
package app.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public FetchRepository savedRepository;
    public FetchParams savedParams;
    public String savedString;
    public Object result;
    public int label;
    /**
     * The repository that fetch is re-entered on when this continuation resumes.
     */
    public final FetchRepository repository;

    public FetchContinuation(FetchRepository fetchRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = fetchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return FetchRepository.fetch(this.repository, null, this);
    }
}
