/*
 * Handles keyboard editor actions for five kinds of view, chosen by classId: the order list search
 * field, the search screen, the barcode input, a search bar component and a phone edit text. The
 * first three branches read the field's text and pass it to their view model only for particular
 * action ids. They return true in every case, so those fields never fall back to the default IME
 * handling.
 */
package app.checkout.orderlist;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.barcode.BarcodeScannerFragment;
import app.barcode.SearchWithBarcode;
import kotlin.reflect.KProperty;
import app.view2.ViewUtilsKt;

import com.lcw.feature.view.search.SearchBarComponentView;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;

import kotlin.jvm.functions.Function1;

import search.Search;
import search.SearchFragment;

import kotlin.text.StringsKt;

public final class OnEditorActionHandler implements TextView.OnEditorActionListener {
    public final int classId;
    public final Object target;

    public OnEditorActionHandler(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        Object target = this.target;
        switch (this.classId) {
            case 0:
                OrderListFragment orderListFragment = (OrderListFragment) target;
                KProperty[] properties = OrderListFragment.properties;
                // The text is trimmed before any check, so a query made only of spaces becomes an
                // empty string; only action id 3 sends it.
                String query = StringsKt.trim(String.valueOf(orderListFragment.getBinding().getSearchInput().getText())).toString();
                if (actionId == 3) {
                    ViewUtilsKt.showClearIcon(orderListFragment.getBinding().getSearchInput());
                    orderListFragment.getViewModel().onEvent(new SearchTextChanged(query));
                }
                return true;
            case 1:
                SearchFragment searchFragment = (SearchFragment) target;
                KProperty[] searchProperties = SearchFragment.propertyDelegates;
                // The trimmed text must have at least 3 characters, but the untrimmed text is what
                // gets sent. For example, "  ab " trims to 2 characters and opens the popup
                // instead.
                if (actionId == 3 && StringsKt.trim(String.valueOf(searchFragment.getBinding().etSearch.getText())).toString().length() >= 3) {
                    searchFragment.getViewModel().onAction(new Search(String.valueOf(searchFragment.getBinding().etSearch.getText())));
                } else {
                    // This branch is also reached for any action id other than 3, so every editor
                    // action on this field either searches or shows the popup.
                    searchFragment.layoutManager.getValue().show(searchFragment.getChildFragmentManager(), "PopupDialog");
                }
                return true;
            case 2:
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) target;
                KProperty[] barcodeProperties = BarcodeScannerFragment.PROPERTIES;
                // Only action id 6 sends the trimmed barcode text; other actions are consumed
                // without effect.
                if (actionId == 6) {
                    Editable text = barcodeScannerFragment.getBinding().barcodeInput.getText();
                    barcodeScannerFragment.getViewModel().onEvent(new SearchWithBarcode(String.valueOf(text != null ? StringsKt.trim(text) : null)));
                }
                return true;
            case 3:
                // The component's own return value decides whether the action is consumed.
                return SearchBarComponentView.onEditorAction((SearchBarComponentView) target, actionId);
            default:
                // Without a listener the action is not consumed, and the default IME handling
                // applies; the phone field's listener returns nothing, so a listener consumes it.
                Function1 listener = ((LcwPhoneEditText) target).editorActionListener;
                if (listener == null) return false;
                listener.invoke(Integer.valueOf(actionId));
                return true;
        }
    }
}
