/*
 * Continuation object for FeatureFlagReader.isFlagEnabled. It stores the resumed result and calls
 * that method again, passing itself, so the suspend body continues from its saved state.
 */
package analytics.events;

import app.coroutines.internal.CoroutineContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeState extends CoroutineContinuation {
    /**
     * Holds the value handed to invokeSuspend, for isFlagEnabled to read when it resumes.
     */
    public Object result;
    public int state;
    public String name;
    public final FeatureFlagReader owner;

    public ResumeState(FeatureFlagReader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes instead of restarting
        this.state |= -2147483648;
        return this.owner.isFlagEnabled(null, this);
    }
}
