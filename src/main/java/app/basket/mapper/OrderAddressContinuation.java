/*
 * Holds the paused state of app.mapper2.CheckoutMapper.toOrderDetail: the order-detail response, a
 * string, two order-info models, two addresses, two untyped values, destination and target
 * collections, two ints and a long. invokeSuspend saves the value it was resumed with, sets the
 * label's sign bit and re-enters toOrderDetail with a null response. This frame is the re-entered
 * call's only source of state.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.CheckoutMapper;
import checkout.orderdetail.OrderDetailResponse;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel;

import java.util.Collection;

public final class OrderAddressContinuation extends CoroutineContinuation {
  /**
   * Replaces the response argument, which is null on every re-entry.
   */
  public OrderDetailResponse response;

  public String text;

  public OrderInfoDetailUiModel orderInfoDetail;

  public Collection destination;

  /**
   * value1 and value2 are typed Object, so they can carry intermediate results of any type across
   * a suspension.
   */
  public Object value1;

  public AddressUiModel address1;

  public AddressUiModel address2;

  public Object value2;

  public OrderInfoDetailUiModel orderInfoDetail2;

  public Collection target;

  public int index1;

  public int index2;

  public long number;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public OrderAddressContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    return this.outer.toOrderDetail(null, this);
  }
}
