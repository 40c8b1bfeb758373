/*
 * Collects a flow for the pending screen and turns results into navigation to a failure screen.
 * Mode 0 expects a String and, if non-null, passes it as errorText; any other mode expects an
 * InquiryResponse and, if non-null, passes a fixed retry message instead. Null values are ignored,
 * and emit returns Unit at once.
 */
package app.payment.ui;

import android.os.Bundle;

import app.functions.TextFormatter;

import kotlin.Unit;

import com.belrator.android.R;
import com.obremex.obremex_sdk.domain.model.InquiryResponse;
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PendingResultHandler implements FlowCollector {
    public final int mode;
    public final PendingFragment fragment;

    public PendingResultHandler(PendingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Bundle bundleOf;
        switch (mode) {
            case 0: {
                // A non-String value in mode 0 fails this cast with ClassCastException.
                String str = (String) obj;
                if (str != null) {
                    bundleOf = TextFormatter.bundleOf("errorText", str);
                    this.fragment.M1().navigate(R.id.navigation_open_fragment_fail, bundleOf);
                }
                return Unit.INSTANCE;
            }
            default:
                InquiryResponse inquiryResponse = (InquiryResponse) obj;
                if (inquiryResponse != null) {
                    // The response's contents are not read, so any non-null response leads to the
                    // same message.
                    bundleOf = TextFormatter.bundleOf("errorText", "Something went wrong, Please try again later.");
                    PendingFragment pendingFragment = this.fragment;

                    pendingFragment.M1().navigate(R.id.action_pendingFragment_to_fragment_fail, bundleOf);
                }
                return Unit.INSTANCE;
        }
    }
}
