/*
 * Resumable frame for CategoryComponentMapper.buildComponents. It carries a CategoryUiModel,
 * several lists, an LcwComponentItem array, an iterator, an untyped object and five int slots
 * alongside the result and label. Resuming stores the incoming value and calls buildComponents on
 * the owning mapper with a null argument and this frame.
 */
package app.mapper2;

import com.lcw.feature.precheckout.domain.model.LcwComponentItem;
import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel;

import app.coroutines.internal.CoroutineContinuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CategoryListContinuation extends CoroutineContinuation {
    public CategoryUiModel L$0;
    public ArrayList L$1;
    public LcwComponentItem[] L$2;
    public ArrayList L$3;
    public Object L$4;
    public Iterator L$5;
    public ArrayList L$6;
    public Collection L$7;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public Object result;
    public int label;
    /**
     * Mapper whose buildComponents is re-entered on every resume.
     */
    public final CategoryComponentMapper this$0;

    public CategoryListContinuation(CategoryComponentMapper $this, CoroutineContinuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildComponents(null, this);
    }
}
