/*
 * Renders the coupon bottom sheet from four kinds of emitted values, using one class whose label
 * picks the behaviour. Label 0 takes a CouponsUIState and fills the two coupon lists. Labels 1 and
 * 2 take a CouponsViewState and copy its texts into the title, subtitle and footer. Any other
 * label takes a CouponEvent and turns it into a slider message or a fragment callback. For each
 * value, invoke calls create, which makes a fresh instance holding that value, and then runs
 * invokeSuspend on it. All work happens on the fragment passed in at construction, through its
 * binding30 views and its lazy adapters.
 */
package app.checkout2;

import android.view.View;

import app.checkout.event.BasketActionCallback;
import app.checkout.event.CheckoutEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import app.immutable.ListUtils;
import app.view.binding.TwoListBinding;
import checkout.coupon.CouponAdapter;
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import com.lcw.widget.LcwRecyclerView;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.List;

/** Collects the coupon sheet's UI state, view state and events into the fragment's views. */
public final class CheckoutCollector extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Set only by create to the value being handled, and read back by invokeSuspend, which casts
     * it to the type its label expects.
     */
    public Object value;
    /**
     * Labels 0, 1 and 2 select their own branch; create turns any other label into 3, which
     * invokeSuspend handles in its default branch.
     */
    public final int label;
    public final CouponBottomSheetFragment fragment;

    /**
     * The 2 matches the two arguments that invoke takes.
     */
    public CheckoutCollector(int label, CouponBottomSheetFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.label = label;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance, so every emitted value gets its own holder and
        // instances never share a value. The cases differ only in the label they copy.
        switch (this.label) {
            case 0: {
                CheckoutCollector collector = new CheckoutCollector(0, fragment, continuation);
                collector.value = obj;
                return collector;
            }
            case 1: {
                CheckoutCollector collector = new CheckoutCollector(1, fragment, continuation);
                collector.value = obj;
                return collector;
            }
            case 2: {
                CheckoutCollector collector = new CheckoutCollector(2, fragment, continuation);
                collector.value = obj;
                return collector;
            }
            default: {
                CheckoutCollector collector = new CheckoutCollector(3, fragment, continuation);
                collector.value = obj;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the type for this label, so a value of the wrong type
        // fails with ClassCastException before any view is touched. invokeSuspend is run with
        // Unit, and invoke returns Unit whatever it yields.
        switch (this.label) {
            case 0: {
                CheckoutCollector collector = (CheckoutCollector) create((CouponsUIState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CheckoutCollector collector = (CheckoutCollector) create((CouponsViewState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CheckoutCollector collector = (CheckoutCollector) create((CouponsViewState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                CheckoutCollector collector = (CheckoutCollector) create((CouponEvent) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        CouponBottomSheetFragment couponBottomSheetFragment = this.fragment;
        switch (label) {
            case 0: {
                CouponsUIState uiState = (CouponsUIState) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if obj is a failed Result; the Unit passed by invoke goes through.
                ResultKt.throwOnFailure(obj);
                Lazy gestureHandlers = couponBottomSheetFragment.lifecycleHelper;
                TwoListBinding binding30 = couponBottomSheetFragment.getBinding30();
                View subtitleView = binding30.subtitleView;
                LcwRecyclerView secondRecyclerView = binding30.secondRecyclerView;
                LcwRecyclerView firstRecyclerView = binding30.firstRecyclerView;
                List applicableCoupons = uiState.applicableCoupons;
                List notApplicableCoupons = uiState.notApplicableCoupons;
                // The empty-state subtitle shows only when both lists are empty.
                subtitleView.setVisibility(applicableCoupons.isEmpty() && notApplicableCoupons.isEmpty() ? View.VISIBLE : View.GONE);
                // Example: no applicable coupons and two others give subtitle GONE, first list
                // GONE, and footer and second list VISIBLE.
                firstRecyclerView.setVisibility(!applicableCoupons.isEmpty() ? View.VISIBLE : View.GONE);
                // The lazy builds the adapter on first access and returns that same instance
                // later, so each emission reattaches and refills one adapter.
                CouponAdapter couponAdapter = (CouponAdapter) gestureHandlers.getValue();
                Lazy gestureHandlers2 = couponBottomSheetFragment.couponViewModel;
                firstRecyclerView.setAdapter(couponAdapter);
                ((CouponAdapter) gestureHandlers.getValue()).submitList(applicableCoupons);
                View footerView = binding30.footerView;
                // The footer and the second list share one condition, so the footer heading never
                // shows without its list.
                footerView.setVisibility(!notApplicableCoupons.isEmpty() ? View.VISIBLE : View.GONE);
                secondRecyclerView.setVisibility(!notApplicableCoupons.isEmpty() ? View.VISIBLE : View.GONE);
                secondRecyclerView.setAdapter((CouponAdapter) gestureHandlers2.getValue());
                ((CouponAdapter) gestureHandlers2.getValue()).submitList(notApplicableCoupons);
                return unit;
            }
            case 1: {
                CouponsViewState couponsViewState = (CouponsViewState) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TwoListBinding binding30 = couponBottomSheetFragment.getBinding30();
                // Labels 1 and 2 run the same code: they copy the same three texts from the view
                // state.
                binding30.subtitleView.setText(couponsViewState.noCouponFoundMessage);
                binding30.titleView.setText(couponsViewState.couponSelectionTitle);
                binding30.footerView.setText(couponsViewState.nonApplicableCouponsTitle);
                return unit;
            }
            case 2: {
                CouponsViewState couponsViewState = (CouponsViewState) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TwoListBinding binding30 = couponBottomSheetFragment.getBinding30();
                binding30.subtitleView.setText(couponsViewState.noCouponFoundMessage);
                binding30.titleView.setText(couponsViewState.couponSelectionTitle);
                binding30.footerView.setText(couponsViewState.nonApplicableCouponsTitle);
                return unit;
            }
            default: {
                CouponEvent couponEvent = (CouponEvent) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A successful apply first shows the basket's discount messages in the slider,
                // then notifies the fragment with the basket and the applied code.
                if (couponEvent instanceof OnSuccessAppliedCoupon) {
                    SliderDownMessageView sliderDownMessageView = couponBottomSheetFragment.getBinding30().sliderMessageView;
                    OnSuccessAppliedCoupon onSuccessAppliedCoupon = (OnSuccessAppliedCoupon) couponEvent;
                    BasketUiModel basketUiModel = onSuccessAppliedCoupon.basketUiModel;
                    // The discount messages go to ListUtils.join with "\n" as the separator, and
                    // the result is shown as one message.
                    SliderDownMessageView.showMessage(sliderDownMessageView, ListUtils.join(basketUiModel.getShoppingCart().getDiscountMessages(), "\n", null, null, null, 62));
                    CheckoutEventHandler onCouponApplied = couponBottomSheetFragment.onCouponApplied;
                    // The callback is optional. When it is null the message still shows, but
                    // nothing is notified.
                    if (onCouponApplied != null) {
                        onCouponApplied.invoke(basketUiModel, onSuccessAppliedCoupon.code);
                    }
                } else {
                    // Any event other than these two types ends in IllegalBranchException.
                    if (!(couponEvent instanceof OnRemoveCoupon)) {
                        throw new IllegalBranchException(0);
                    }
                    BasketActionCallback couponListState = couponBottomSheetFragment.couponListState;
                    // Removing a coupon shows no message; it only passes the event's basket to the
                    // callback if one is set.
                    if (couponListState != null) {
                        couponListState.invoke(((OnRemoveCoupon) couponEvent).basketUiModel);
                    }
                }
                return unit;
            }
        }
    }
}
