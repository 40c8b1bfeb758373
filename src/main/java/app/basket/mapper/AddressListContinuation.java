/*
 * Holds the paused state of ResponseMapper.toGeoBlockingCountryAddressRule: an address, a source
 * iterator, destination and target collections, two ints and the step label. Each resume saves the
 * incoming value in result, sets the label's sign bit and re-enters that method with this frame.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.ResponseMapper;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;

import java.util.Collection;
import java.util.Iterator;

public final class AddressListContinuation extends CoroutineContinuation {
  public AddressUiModel address;

  public Collection destination;

  public Iterator iterator;

  public Collection target;

  public int index1;

  public int index2;

  public Object result;

  public int label;

  public final ResponseMapper outer;

  public AddressListContinuation(ResponseMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // The two nulls stand in for the original arguments, which the re-entered call must read back
    // from this frame.
    return this.outer.toGeoBlockingCountryAddressRule(null, null, this);
  }
}
