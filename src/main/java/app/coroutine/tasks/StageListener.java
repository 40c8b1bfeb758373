package app.coroutine.tasks;

import com.lcw.feature.checkout.domain.model.discounts.CouponUiModel;

/**
 * Each callback receives one string, on cancel or on confirm. The coupon rows report a tap on a
 * code or on its products link; those reach onCouponClicked and onDeeplinkClicked.
 */
public interface StageListener {
    default void onCancel(String str) {
    }

    default void onConfirm(String str) {
    }

    void onCouponClicked(String couponCode);

    void onDeeplinkClicked(String deeplinkUrl);

    default void onCouponCodeClick(CouponUiModel item) {
        onCouponClicked(item.getCouponCode());
    }

    default void onViewProductsClick(CouponUiModel item) {
        onDeeplinkClicked(item.getDeepLinkURL());
    }
}
