/*
 * Provides a numeric keypad for typing a barcode. Digit buttons append to the text up to 13
 * characters, back removes the last character, and a long press on back clears everything. Search
 * accepts exactly 13 characters and sends a lookup tagged with the request uuid behind a
 * cancellable loading dialog. Bus events, received between onStart and onStop, open the product
 * detail screen or show an error dialog when their uuid matches.
 */
package com.belrator.android.ui.barcode;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.LookupErrorEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.BarcodeRequset;
import com.belrator.android.network.response.GetProductDetailResponse;
import com.belrator.android.ui.productdetails.ProductDetailActivity;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.views.LcwTextView;

import org.greenrobot.eventbus.m;

import retrofit2.Call;

public class KeyPadFragment extends BaseFragment {
    @BindView(R.id.barcode_text)
    LcwTextView barcodeText;

    public static KeyPadFragment newInstance( ) {
        return new KeyPadFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keypad;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {

    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public String getAnalyticsName(BaseFragment.ScreenInfo screenInfo) {
        return "barkod-okut-klavye";
    }

    @Override
    public void onStart() {
        super.onStart();
        registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBus();
    }

    @OnClick({R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4, R.id.keypad_5, R.id.keypad_6
            , R.id.keypad_7, R.id.keypad_8, R.id.keypad_9, R.id.keypad_back, R.id.keypad_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.keypad_search: {
                // The search event is tracked before validation, so rejected searches are counted
                // too.
                AnalyticsTracker.trackEvent(getActivity(), "barkod-okut", "klavye", "search", getAnalyticsName(BaseFragment.ScreenInfo.GTM));
                // Only exactly 13 characters pass; for example, 12 digits show the barcode_length
                // dialog and send no request.
                if (barcodeText.getText().length() != 13) {
                    AlertDialog.Builder dialog1Builder = DialogUtils.createDialogBuilder(getActivity(), true, R.string.barcode_length);
                    dialog1Builder.a(R.string.alert_positive_text, null);
                    dialog1Builder.c();
                    return;
                }

                // The typed text is sent unchanged; only its length was checked.
                Call call = LcwApplication.getService().barcodeDetail(new BarcodeRequset(barcodeText.getText().toString()));
                call.enqueue(new CallBackWrapper<>(getRequestUuid()));
                // Cancelling the loading dialog cancels the in-flight call.
                showLoading(true, dialogInterface -> cancelCall(call, dialogInterface), null);
                break;
            }
            case R.id.keypad_back: {
                if (barcodeText.getText().length() > 0) {
                    // For example, "123" becomes "12"; on empty text nothing happens.
                    barcodeText.setText(barcodeText.getText().subSequence(0, barcodeText.getText().length() - 1));
                }
                break;
            }
            default:
                // The default case covers the digit buttons: each appends its own label, so every
                // digit view must be a TextView. Once 13 characters are present, further presses
                // are ignored.
                if (barcodeText.getText().length() < 13)
                    barcodeText.setText(barcodeText.getText().toString() + ((TextView) view).getText().toString());
                break;
        }
    }

    private static void cancelCall(Call call, DialogInterface dialogInterface) {
        call.cancel();
    }

    @m(b = true)
    public void onEvent(GetProductDetailResponse response) {
        // CameraFragment receives the same event types, so only events carrying this fragment's
        // request uuid are handled.
        if (response.getUuid() != getRequestUuid()) {
            return;
        }
        AnalyticsTracker.trackEvent(getActivity(), "barkod-okut", "klavye", response.getProductModel().getModelCode(), getAnalyticsName(BaseFragment.ScreenInfo.GTM));
        getStore().setResponse(response);
        startActivity(ProductDetailActivity.createResponseIntent(getActivity(), response));
        hideLoading();
    }

    @m(b = true)
    public void onEvent(LookupErrorEvent response) {
        if (response.getUuid() != getRequestUuid()) {
            return;
        }
        // Unlike CameraFragment, this dialog gets no dismiss listener.
        getStore().setResponse(response);
        AnalyticsTracker.trackEvent(getActivity(), "barkod-okut", "klavye", "basarisiz", getAnalyticsName(BaseFragment.ScreenInfo.GTM));
        AlertDialog.Builder dialog1Builder = DialogUtils.createDialogBuilder(getActivity(), true, response.getMessage());
        dialog1Builder.a(R.string.alert_positive_text, null);
        dialog1Builder.c();
        hideLoading();
    }

    @OnLongClick(R.id.keypad_back)
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.keypad_back)
            barcodeText.setText("");
        // Returning false leaves the long click unconsumed, so the normal click may follow; its
        // back handling then finds empty text and does nothing.
        return false;
    }
}
