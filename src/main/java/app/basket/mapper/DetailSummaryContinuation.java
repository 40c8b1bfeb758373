/*
 * Suspended-call frame for CheckoutMapper.toOrderSummaryItem that keeps a detail-summary model,
 * two strings, an int and a flag between steps. invokeSuspend saves the resumed value, marks the
 * label and calls that method again with a null argument and this frame.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.CheckoutMapper;

import com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryUiModel;

public final class DetailSummaryContinuation extends CoroutineContinuation {
  public DetailSummaryUiModel detailSummary;

  public String text1;

  public String text2;

  public int index;

  public boolean flag;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public DetailSummaryContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // The null argument here is the summary input, read back from detailSummary.
    return this.outer.toOrderSummaryItem(null, this);
  }
}
