/*
 * Builds one of the coupon view model's flows from its stored cart type and wish list id. classId
 * 0 builds the basket flow with TRUE and the delivery method id. Any other classId builds the
 * coupon flow with an empty first argument.
 */
package app.checkout2;

import kotlin.jvm.functions.Function0;

/**
 * Builds the coupon view model's basket flow or coupon flow.
 */
public final class PaymentRequestFactory implements Function0 {
  public final CouponsViewModel couponViewModel;
  public final int classId;

  public PaymentRequestFactory(CouponsViewModel couponViewModel, int i) {
    this.classId = i;
    this.couponViewModel = couponViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        return couponViewModel.basketUseCase.buildBasketFlow(Boolean.TRUE, couponViewModel.cartType, couponViewModel.deliveryMethodId, couponViewModel.wishListId);
      default:
        return couponViewModel.couponUseCase.buildCouponFlow("", couponViewModel.cartType, couponViewModel.wishListId);
    }
  }
}
