/*
 * Suspended-call frame for LocationModule.mapPaymentInformation. It keeps the payment-information
 * response, four strings, two flags and a long across suspensions. On resume it saves the
 * delivered value, marks the label and re-enters that method with a null response.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import app.location.LocationModule;
import checkout.creditcard2.PickPaymentInformationResponse;

public final class ReservationContinuation extends CoroutineContinuation {
  public PickPaymentInformationResponse response;

  public String text1;

  public String text2;

  public String text3;

  public String text4;

  public boolean flag1;

  public boolean flag2;

  public long number;

  public Object result;

  public int label;

  /**
   * The outer object is a LocationModule, not one of the mapper classes used by the other frames
   * here.
   */
  public final LocationModule outer;

  public ReservationContinuation(LocationModule outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // Label 1 becomes 0x80000001 before the call.
    return this.outer.mapPaymentInformation(null, this);
  }
}
