package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import mapper.CheckoutMapper;

/**
 * Resume frame for CheckoutMapper.mapCartSummary. The two strings keep text computed before a
 * suspension.
 */
public final class ItemContinuation extends CoroutineContinuation {
  public String text1;

  public String text2;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public ItemContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    return this.outer.mapCartSummary(null, this);
  }
}
