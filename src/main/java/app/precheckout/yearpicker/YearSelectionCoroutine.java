/*
 * Runs one of two coroutine bodies for the year picker fragment, chosen by variant. Variant 0
 * takes a YearPicked value, posts its year back as a fragment result and dismisses the fragment.
 * Variant 1 takes a ViewState and pushes its years into the fragment's adapter. invoke builds a
 * fresh instance through create, binding the incoming value to input, then runs invokeSuspend
 * directly; neither body suspends, so each call finishes in one pass and returns Unit.
 */
package app.precheckout.yearpicker;

import app.file.IllegalBranchException;

import kotlin.coroutines.Continuation;

import core.Pair2;
import kotlin.Unit;

import app.coroutines.internal.LambdaBase;

import app.support3.CommonUtilsKt;

import kotlin.jvm.functions.Function2;

import app.util4.CryptoHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.util.BundleFactory;

public final class YearSelectionCoroutine extends LambdaBase implements Function2<Object, Object, Object> {
    public Object input;
    // 0 handles a picked year, 1 renders a new view state
    public final int variant;
    public final YearPickerFragment fragment;

    public YearSelectionCoroutine(int variant, YearPickerFragment fragment, Continuation completion) {
        super(2, completion);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a new instance per value so each run has its own input; reusing this object would
        // let one value overwrite another's input.
        switch (this.variant) {
            case 0:
                YearSelectionCoroutine picked = new YearSelectionCoroutine(0, this.fragment, completion);
                picked.input = value;
                return picked;
            default:
                YearSelectionCoroutine rendered = new YearSelectionCoroutine(1, this.fragment, completion);
                rendered.input = value;
                return rendered;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.variant) {
            case 0: {
                // The cast throws ClassCastException if a variant 0 instance is handed anything
                // but a YearPicked.
                YearSelectionCoroutine coroutine = (YearSelectionCoroutine) create((YearPicked) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                YearSelectionCoroutine coroutine = (YearSelectionCoroutine) create((ViewState) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        YearPickerFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                YearPicked picked = (YearPicked) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before any side effect runs.
                ResultKt.throwOnFailure(result);
                if (picked instanceof YearPicked) {
                    // Puts the year under key YEAR and posts it under request key
                    // YEAR_SELECTED_RESULT, so the receiving side must read it by these same two
                    // keys.
                    CommonUtilsKt.setFragmentResult(BundleFactory.bundleOf(new Pair2[]{new Pair2("YEAR", picked.getYear())}), fragment, "YEAR_SELECTED_RESULT");
                    // Dismissal comes after the result is set, so the result is already posted
                    // when the dialog closes.
                    fragment.dismiss();
                    return unit;
                }
                throw new IllegalBranchException(0);
            default:
                ViewState state = (ViewState) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CryptoHelper cryptoHelper = YearPickerFragment.logger;
                ((YearPickerAdapter) fragment.adapter.getValue()).setItems(state.years);
                return unit;
        }
    }
}
