/*
 * Collects ReturnState values for the complete-return fragment and turns each into one UI action:
 * a slide-down message, a web view bottom sheet, navigation to the Home destination, or a QR-code
 * share sheet. Every branch works through the fragment held in this$0, reading its binding,
 * navigator, nav controller or child fragment manager. A state of any other type throws
 * IllegalBranchException. emit never suspends and returns Unit once the action has been started.
 */
package app.checkout.ui;

import app.file.IllegalBranchException;
import app.nav.NavController;
import app.navigation2.AppNavigator;
import app.qrcode.ShareQrCodeFragment;
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel;
import com.lcw.navigation.DefaultAppNavigator;
import com.lcw.navigation.ScreenDestination;
import com.lcw.uicomponent.slidedown.SliderDownMessageView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Reacts to the one-off events of the complete-return screen. */
public final class ReturnEventCollector implements FlowCollector<ReturnState> {
    /**
     * Fragment whose views, navigator and child fragment manager each branch of emit acts on.
     */
    public final CompleteReturnFragment this$0;

    public ReturnEventCollector(CompleteReturnFragment completeReturnFragment) {
        this.this$0 = completeReturnFragment;
    }

    /**
     * The instanceof checks run in a fixed order, and exactly one branch runs for each emitted
     * state.
     */
    @Override
    public final Object emit(ReturnState returnState, Continuation<? super Unit> continuation2) {
        CompleteReturnFragment completeReturnFragment = this.this$0;
        if (returnState instanceof ReturnState.ShowSlideDown) {
            // 0 is View.VISIBLE, so the message view is shown before it is given the text.
            completeReturnFragment.getBinding().slideDownMessage.setVisibility(0);
            SliderDownMessageView.showMessage(completeReturnFragment.getBinding().slideDownMessage,
                    ((ReturnState.ShowSlideDown) returnState).message);
        } else if (returnState instanceof ReturnState.NavigateToWebView) {
            ReturnState.NavigateToWebView navigateToWebView = (ReturnState.NavigateToWebView) returnState;
            // The destination gets the event's title and url; the remaining constructor arguments
            // are passed as written.
            AppNavigator.navigate(completeReturnFragment.getNavigator(), completeReturnFragment.getNavController(),
                    new ScreenDestination.WebViewBottomSheet(navigateToWebView.title, navigateToWebView.url, false, null, 12, null));
        } else if (returnState instanceof ReturnState.HomeEvent) {
            AppNavigator navigator = completeReturnFragment.getNavigator();
            NavController navController = completeReturnFragment.getNavController();
            String strF = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home.INSTANCE);
            ((DefaultAppNavigator) navigator).navigateIfDifferent(navController, strF, false);
        } else {
            // Any ReturnState subtype without a branch of its own ends here and throws, so a new
            // subtype needs a new branch above.
            if (!(returnState instanceof ReturnState.ShowQRCodeBottomSheet)) {
                throw new IllegalBranchException(0);
            }
            ReturnState.ShowQRCodeBottomSheet showQRCodeBottomSheet = (ReturnState.ShowQRCodeBottomSheet) returnState;
            QrResultUiModel qrResultUiModel = showQRCodeBottomSheet.qrResultUiModel;
            String refundCode = showQRCodeBottomSheet.refundCode;
            ShareQrCodeFragment.Companion companion = ShareQrCodeFragment.Companion;
            String base64String = qrResultUiModel.base64String;
            String qrData = qrResultUiModel.qrData;
            companion.getClass();
            // The sheet gets the QR image as base64, the raw QR data and the refund code, and it
            // is added to the child fragment manager under the tag "ShareQRCodeBottomSheet".
            ShareQrCodeFragment.Companion.newInstance(base64String, qrData, refundCode)
                    .show(completeReturnFragment.getChildFragmentManager(), "ShareQRCodeBottomSheet");
        }
        // Returns Unit directly because no branch suspends.
        return Unit.INSTANCE;
    }
}
