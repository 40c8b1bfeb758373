/*
 * Holds the paused state of ResponseMapper.toGeoBlockingCountryUiModel while that call is
 * suspended: an address, a collection being filled through an iterator, five strings, two ints, a
 * long, the last resumed value and a step label. invokeSuspend stores the value it is given, flags
 * the label and calls straight back into the same mapper with this frame.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.ResponseMapper;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;

import java.util.Collection;
import java.util.Iterator;

public final class AddressFormContinuation extends CoroutineContinuation {
  public AddressUiModel address;

  public Collection destination;

  public Iterator iterator;

  public String text1;

  public String text2;

  public String text3;

  public String text4;

  public String text5;

  public Collection target;

  public int index1;

  public int index2;

  public long number;

  public Object result;

  public int label;

  public final ResponseMapper outer;

  public AddressFormContinuation(ResponseMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // Both arguments are null, so on re-entry the mapper can take its inputs only from this
    // frame's fields.
    return this.outer.toGeoBlockingCountryUiModel(null, null, this);
  }
}
