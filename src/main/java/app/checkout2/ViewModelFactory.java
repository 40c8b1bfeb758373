/*
 * Supplies one of two fragment actions, chosen by classId. Ids 0 and 1 dismiss the bottom sheet
 * and return Unit. Id 2 and every other id return a new CouponAdapter. Because each call builds a
 * fresh adapter, it reads the view model's current view state and the fragment's view lifecycle
 * owner, so it can only be called while those are available.
 */
package app.checkout2;

import checkout.coupon.CouponAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    public final int classId;
    public final CouponBottomSheetFragment fragment;

    public ViewModelFactory(CouponBottomSheetFragment couponBottomSheetFragment, int i) {
        this.classId = i;
        this.fragment = couponBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        CouponBottomSheetFragment couponBottomSheetFragment = this.fragment;
        // The Companion locals are only read and never used in any case.
        switch (i) {
            case 0: {
                CouponBottomSheetFragment.Companion companion = CouponBottomSheetFragment.Companion;
                couponBottomSheetFragment.dismiss();
                return unit;
            }
            case 1: {
                CouponBottomSheetFragment.Companion companion = CouponBottomSheetFragment.Companion;
                couponBottomSheetFragment.dismiss();
                return unit;
            }
            case 2: {
                CouponBottomSheetFragment.Companion companion = CouponBottomSheetFragment.Companion;
                // The adapter gets the labels of the view state current at this call, plus the
                // fragment's view lifecycle owner.
                return new CouponAdapter(couponBottomSheetFragment.getViewModel().getViewStateFlow().getValue().getLabelsByResId(), couponBottomSheetFragment.getViewLifecycleOwner());
            }
            default: {
                CouponBottomSheetFragment.Companion companion = CouponBottomSheetFragment.Companion;
                return new CouponAdapter(couponBottomSheetFragment.getViewModel().getViewStateFlow().getValue().getLabelsByResId(), couponBottomSheetFragment.getViewLifecycleOwner());
            }
        }
    }
}
