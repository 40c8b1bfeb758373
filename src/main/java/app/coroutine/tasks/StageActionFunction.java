/*
 * Runs one of three actions for a MyDiscountsFragment as a gw0.a callback, chosen by the classId
 * fixed at construction.
 */
package app.coroutine.tasks;

import coupon.CouponAdapter;

import qv0.d0_2;

public final class StageActionFunction implements gw0.a {
    public final int classId;
    public final MyDiscountsFragment viewModel;

    public StageActionFunction(MyDiscountsFragment myDiscountsFragment, int i) {
        this.classId = i;
        this.viewModel = myDiscountsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        d0_2 unit = d0_2.a;
        MyDiscountsFragment myDiscountsFragment = this.viewModel;
        switch (i) {
            case 0:
                // classId 0 builds a CouponAdapter from the stringResourceManager in the view
                // model's current MyDiscountsViewState, with the fragment as second argument.
                return new CouponAdapter(((MyDiscountsViewState) myDiscountsFragment.getViewModel().state.modelId.getValue()).stringResourceManager, myDiscountsFragment);
            case 1:
                myDiscountsFragment.getViewModel().onEvent(MyDiscountsRefreshEvent.INSTANCE);
                return unit;
            // Any classId other than 0 or 1 sends the dismiss event.
            default:
                myDiscountsFragment.getViewModel().onEvent(MyDiscountsDismissEvent.INSTANCE);
                return unit;
        }
    }
}
