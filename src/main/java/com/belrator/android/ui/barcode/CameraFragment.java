/*
 * Runs the camera scanning tab. onCreateView creates stateListener and a CaptureManager around the
 * scanner view and passes this fragment to the view as the barcode callback. Scanner resumption is
 * posted when the fragment resumes, while pausing is delayed by 2000 ms on a shared Handler, and a
 * resume request cancels any pause still waiting there. Each scanned result is sent as a barcode
 * lookup tagged with the request uuid, behind a cancellable loading dialog. Matching bus events
 * either open the product detail screen or show an error dialog whose dismissal makes the same
 * capture-manager call as resumeScanner.
 */
package com.belrator.android.ui.barcode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrator.android.R;
import com.belrator.android.base.barcode.listener.ScannerStateListener;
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
import com.belrator.android.utils.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.m;

import retrofit2.Call;

public class CameraFragment extends BaseFragment implements BarcodeCallback {
    @BindView(R.id.zxing_barcode_scanner)
    CompoundBarcodeView barcodeScannerView;
    /**
     * captureManager is null until onCreateView; only pauseScanner checks for null before using
     * it.
     */
    public CaptureManager captureManager;
    /**
     * stateListener is set in onCreateView and is called from BarcodeFragment's page-change
     * listener.
     */
    public ScannerStateListener stateListener;
    /**
     * lastBarcode holds the text of the most recent scan, which is the value sent in the lookup
     * request.
     */
    private String lastBarcode;
    /**
     * This one Handler carries the delayed pause, so removeCallbacksAndMessages(null) on it drops
     * every pending post.
     */
    private Handler handler = new Handler();

    public static CameraFragment newInstance( ) {
        return new CameraFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The capture manager wraps barcodeScannerView, so it is created only after
        // super.onCreateView has produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initStateListener();
        captureManager = new CaptureManager(getActivity(), barcodeScannerView);
        // No intent is passed; savedInstanceState hands back what onSaveInstanceState stored on a
        // previous run.
        captureManager.initializeFromIntent(null, savedInstanceState);
        barcodeScannerView.b(this);
        return view;
    }

    private void initStateListener( ) {
        stateListener = new ScannerStateListener() {
            @Override
            public void resumeRequested( ) {
                // Drop a pending delayed pause before resuming the scanner
                handler.removeCallbacksAndMessages(null);
                // Calling onResume directly reuses its permission check and the posted
                // resumeScanner.
                onResume();
            }

            @Override
            public void pauseRequested( ) {
                // Pausing goes through onPause, so it takes effect only after 2000 ms. Switching
                // to the keypad and back within that time cancels the pause.
                onPause();
            }
        };
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public String getAnalyticsName(BaseFragment.ScreenInfo screenInfo) {
        return "barkod-okut-kamera";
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getActivity() == null) {
            return;
        }
        if (!PermissionUtils.hasCameraPermission(getActivity())) {
            return;
        }
        if (hidden) {
            captureManager.d();
        } else {
            captureManager.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.hasCameraPermission(getActivity())) {
            // The post defers resumeScanner to a later message on a new Handler rather than the
            // handler field, so resumeRequested's cancellation never removes it.
            new Handler().post(this::resumeScanner);
        }
    }

    private void resumeScanner( ) {
        captureManager.c();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PermissionUtils.hasCameraPermission(getActivity())) {
            // The pause is posted on the shared handler so that resumeRequested can still cancel
            // it within the 2000 ms.
            handler.postDelayed(this::pauseScanner, 2000);
        }
    }

    private void pauseScanner( ) {
        // The delayed runnable is guarded against captureManager never having been created.
        if (captureManager != null) {
            captureManager.d();
        }
    }

    @Override
    public void onDestroy() {
        // The capture manager is touched only with permission held, as in onResume, onPause and
        // onSaveInstanceState.
        if (PermissionUtils.hasCameraPermission(getActivity())) {
            captureManager.e();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (PermissionUtils.hasCameraPermission(getActivity())) {
            // This state is read back through initializeFromIntent when the view is created again.
            captureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        barcodeScannerView.a();
        lastBarcode = result.getText();

        // The CallBackWrapper carries getRequestUuid, so the resulting bus event can be matched to
        // this fragment's request in onEvent.
        Call call = LcwApplication.getService().barcodeDetail(new BarcodeRequset(lastBarcode));
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));
        // Cancelling the loading dialog cancels the in-flight call.
        showLoading(true, dialogInterface -> cancelCall(call, dialogInterface), null);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    private static void cancelCall(Call call, DialogInterface dialogInterface) {
        // dialogInterface is unused; the parameter lets the method serve as the loading dialog's
        // cancel callback.
        call.cancel();
    }

    @m(b = true)
    public void onEvent(GetProductDetailResponse response) {
        // KeyPadFragment receives the same event types, so any event whose uuid does not match
        // this fragment's request is dropped.
        if (response.getUuid() != getRequestUuid()) {
            return;
        }
        // The response is stored, a tracking event carrying the model code is sent, the detail
        // screen is started, and only then is the loading dialog hidden.
        getStore().setResponse(response);
        AnalyticsTracker.trackEvent(getActivity(), "barkod-okut", "kamera", response.getProductModel().getModelCode(), getAnalyticsName(BaseFragment.ScreenInfo.GTM));
        startActivity(ProductDetailActivity.createResponseIntent(getActivity(), response));
        hideLoading();
    }

    @m(b = true)
    public void onEvent(LookupErrorEvent response) {
        if (response.getUuid() != getRequestUuid()) {
            return;
        }
        getStore().setResponse(response);
        AnalyticsTracker.trackEvent(getActivity(), "barkod-okut", "kamera", "basarisiz", getAnalyticsName(BaseFragment.ScreenInfo.GTM));
        // The dialog shows the server's message, and closing it in any way triggers
        // onDialogDismissed.
        AlertDialog.Builder dialog1Builder = DialogUtils.createDialogBuilder(getActivity(), true, response.getMessage());
        dialog1Builder.a(R.string.alert_positive_text, null);
        dialog1Builder.setOnDismissListener(this::onDialogDismissed);
        dialog1Builder.c();
        hideLoading();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // This makes the same call as resumeScanner, once the error dialog closes.
        captureManager.c();
    }
}
