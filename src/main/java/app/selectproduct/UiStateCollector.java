/*
 * Coroutine body that applies emitted screen state to SelectProductFragment. Index 0 handles
 * UiState values, and any other index handles ViewState values. invoke makes a fresh instance
 * through create, which stores the emitted value in prevDirection, then runs invokeSuspend on it
 * with Unit. The ViewState path fills the header and texts and decodes the image. It then posts
 * MainThreadTask kind 0, so the container size reaches the view model.
 */
package app.selectproduct;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lcw.feature.view.header.HeaderComponentView;

import app.checkout.address.ActionRunner;

import app.coroutines.internal.LambdaBase;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UiStateCollector extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted UiState or ViewState, depending on index, for invokeSuspend to read.
     */
    public Object prevDirection;
    public final int index;
    public final SelectProductFragment fragment;

    public UiStateCollector(int index, SelectProductFragment selectProductFragment, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.fragment = selectProductFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                {
                    UiStateCollector collector = new UiStateCollector(0, this.fragment, continuation);
                    collector.prevDirection = obj;
                    return collector;
                }
            default:
                {
                    UiStateCollector collector = new UiStateCollector(1, this.fragment, continuation);
                    collector.prevDirection = obj;
                    return collector;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    UiStateCollector collector = (UiStateCollector) create((UiState) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    UiStateCollector collector = (UiStateCollector) create((ViewState) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        SelectProductFragment selectProductFragment = this.fragment;
        switch (index) {
            case 0:
                {
                    UiState uiState = (UiState) this.prevDirection;
                    ResultKt.throwOnFailure(obj);
                    // The guard reads the view model's current state, not the emitted one. If the
                    // current number is -1, nothing is selected even when the emitted state
                    // carries 3; otherwise the emitted number is selected.
                    if (((UiState) selectProductFragment.getViewModel().stateHolder.flow.getValue()).selectedObjectNo != -1) {
                        selectProductFragment.selectDetectedObject(uiState.selectedObjectNo);
                    }
                    return unit;
                }
            default:
                {
                    ViewState state = (ViewState) this.prevDirection;
                    ResultKt.throwOnFailure(obj);
                    HeaderComponentView.bindDefault(selectProductFragment.getBinding().header, state.titleText, null, new ActionRunner(selectProductFragment, 22), false, 58);
                    selectProductFragment.getBinding().newPhotoText.setText(state.newPhotoText);
                    selectProductFragment.getBinding().similarProductsButton.setText(state.similarProductsButtonText);
                    selectProductFragment.getBinding().combineButton.setText(state.combineButtonText);
                    // Flag 0 is Base64.DEFAULT, and malformed input throws
                    // IllegalArgumentException. Bytes that are not a decodable image make
                    // decodeByteArray return null, and that null then clears the image view.
                    byte[] bArr = Base64.decode(state.image, 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                    selectProductFragment.getBinding().image.setImageBitmap(bitmap);
                    // Posted after setImageBitmap, so the container size is read when the queued
                    // task runs rather than during this call.
                    selectProductFragment.getBinding().image.post(new MainThreadTask(selectProductFragment, 0));
                    return unit;
                }
        }
    }
}
