/*
 * Resumable frame for ResponseMapper.toSuperAppMenuUiModel, with slots for collections, an
 * iterator, the current CategoryUiModel and two ints, plus the result and label.
 */
package app.mapper2;

import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel;

import app.coroutines.internal.CoroutineContinuation;

import java.util.Collection;
import java.util.Iterator;

public final class CategoryItemsContinuation extends CoroutineContinuation {
    public Collection L$0;
    public Iterator L$1;
    public CategoryUiModel L$2;
    public Collection L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ResponseMapper this$0;

    public CategoryItemsContinuation(ResponseMapper $this, CoroutineContinuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, and the method is re-entered with a null argument, so it has
        // to continue from what this frame holds.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toSuperAppMenuUiModel(null, this);
    }
}
