/*
 * Suspended-call frame for OrderReturnMapper.toPageRule, holding an iterator, destination and
 * target collections and two ints. These let a collection-mapping loop continue after a
 * suspension. On resume the method is re-entered with a null argument.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;

import java.util.Collection;
import java.util.Iterator;

public final class ItemsIteratorContinuation extends CoroutineContinuation {
  public Collection destination;

  public Iterator iterator;

  public Collection target;

  public int index1;

  public int index2;

  public Object result;

  public int label;

  public final OrderReturnMapper outer;

  public ItemsIteratorContinuation(OrderReturnMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // Unlike most frames here, the outer object is an OrderReturnMapper rather than a checkout
    // mapper.
    return this.outer.toPageRule(null, this);
  }
}
