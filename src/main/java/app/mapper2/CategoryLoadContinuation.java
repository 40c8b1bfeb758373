/*
 * Resumable frame for CategoryComponentMapper.toCategoryComponent, with slots for a
 * CategoryUiModel, three strings, lists, an iterator, two longs, a boolean and two ints.
 */
package app.mapper2;

import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel;

import app.coroutines.internal.CoroutineContinuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CategoryLoadContinuation extends CoroutineContinuation {
    public CategoryUiModel L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public ArrayList L$4;
    public Collection L$5;
    public Iterator L$6;
    public Collection L$7;
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final CategoryComponentMapper this$0;

    public CategoryLoadContinuation(CategoryComponentMapper $this, CoroutineContinuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the sign bit without touching the lower bits, then calls toCategoryComponent with
        // a null input, so its state comes only from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toCategoryComponent(null, this);
    }
}
