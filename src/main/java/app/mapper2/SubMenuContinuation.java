package app.mapper2;

import com.lcw.feature.precheckout.domain.model.LcwText;
import com.lcw.feature.precheckout.domain.model.home.FontUiModel;
import com.lcw.feature.precheckout.domain.model.home.SubMenuItemUiModel;

import app.coroutines.internal.CoroutineContinuation;

/**
 * Keeps the locals of toComponentItem across suspension: text, font and string values, five longs,
 * two ints and two flags.
 */
public final class SubMenuContinuation extends CoroutineContinuation {
    public SubMenuItemUiModel L$0;
    public String L$1;
    public LcwText L$2;
    public FontUiModel L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final CategoryComponentMapper this$0;

    public SubMenuContinuation(CategoryComponentMapper $this, CoroutineContinuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resumption. The null first argument means the values come
        // from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toComponentItem(null, this);
    }
}
