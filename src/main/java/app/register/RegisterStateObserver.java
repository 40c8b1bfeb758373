/*
 * Collects one of two flows for RegisterFragment, chosen by variant. With 0, SetError events set
 * the email or phone field error or open an area-code selection sheet. With any other value, each
 * RegisterState redraws the three password-rule rows and shows or hides the contract error. Both
 * paths read the fragment's binding and view model on each emission and return Unit.INSTANCE
 * without suspending.
 */
package app.register;

import androidx.compose.runtime.w0;

import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import app.addressselect.AddressEntitySelectionSheet;
import app.address4.AddressFragmentFactory;
import app.codec2.DoubleParser;
import app.file.IllegalBranchException;
import app.text.spans.SpanUtils;
import app.view.binding.RegisterBinding;

import core.Triple2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import coroutines.flow.FlowCollector;

import java.util.ArrayList;

public final class RegisterStateObserver implements FlowCollector {

    /**
     * 0 means the items are SetError; any other value means they are RegisterState.
     */
    public final int variant;
    public final RegisterFragment fragment;

    public RegisterStateObserver(RegisterFragment registerFragment, int i) {
        this.variant = i;
        this.fragment = registerFragment;
    }

    @Override // coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        if (this.variant == 0) {
            SetError setError = (SetError) obj;
            boolean z = setError instanceof SetEmailError;
            RegisterFragment registerFragment = this.fragment;
            if (z) {
                registerFragment.getBinding().emailInput.setError(((SetEmailError) setError).emailError);
            } else if (setError instanceof SetPhoneError) {
                registerFragment.getBinding().phoneInput.setErrorValue(((SetPhoneError) setError).phoneError);
            } else {
                // Any SetError other than the three handled kinds throws
                // IllegalBranchException(0).
                if (!(setError instanceof ShowAreaCodeSelection)) {
                    throw new IllegalBranchException(0);
                }
                // The list given to the sheet's factory comes from the current view state, while
                // the sheet itself is built from the event's own geoPhoneList.
                ArrayList list = ((RegisterViewState) registerFragment.getViewModel().uiState.modelId.getValue()).geoPhoneList;
                ShowAreaCodeSelection showAreaCodeSelection = (ShowAreaCodeSelection) setError;
                AddressEntitySelectionSheet selectionSheet = AddressFragmentFactory.newLocationSelectionFragment$default(AddressEntitySelectionSheet.defaultConfig, showAreaCodeSelection.geoPhoneList, null, 2);
                selectionSheet.viewModelFactory = new w0(1, list, registerFragment);
                // Shown on the child fragment manager under the tag PhoneCodeSelector.
                selectionSheet.show(registerFragment.getChildFragmentManager(), "PhoneCodeSelector");
            }
            return Unit.INSTANCE;
        }
        // An item that is not a RegisterState throws ClassCastException here.
        RegisterState registerState = (RegisterState) obj;
        Integer numValueOf = Integer.valueOf(R.drawable.ic_check_new_16dp);
        Integer numValueOf2 = Integer.valueOf(R.drawable.ic_new_dot_container);
        int iIntValue = numValueOf.intValue();
        int iIntValue2 = numValueOf2.intValue();
        Integer numValueOf3 = Integer.valueOf(R.color.lcw_3c8826);
        Integer numValueOf4 = Integer.valueOf(R.color.lcwNewBlack);
        int iIntValue3 = numValueOf3.intValue();
        int iIntValue4 = numValueOf4.intValue();
        RegisterFragment registerFragment2 = this.fragment;
        // The view state is read fresh on each emission, so the accessibility texts follow its
        // latest value.
        RegisterViewState registerViewState = (RegisterViewState) registerFragment2.getViewModel().uiState.modelId.getValue();
        // Each rule maps to a triple. Met gives the check icon, color lcw_3c8826 and the met
        // accessibility text; unmet gives the dot icon, lcwNewBlack and the unmet text. For
        // example, letterConditionMet false yields (ic_new_dot_container, lcwNewBlack,
        // passwordLetterConditionUnmetAccessibility).
        Triple2 triple2 = registerState.letterConditionMet ? new Triple2(new Integer(iIntValue), new Integer(iIntValue3), registerViewState.passwordLetterConditionMetAccessibility) : new Triple2(new Integer(iIntValue2), new Integer(iIntValue4), registerViewState.passwordLetterConditionUnmetAccessibility);
        int iIntValue5 = ((Number) triple2.first).intValue();
        int iIntValue6 = ((Number) triple2.second).intValue();
        String str = (String) triple2.third;
        Triple2 triple22 = registerState.digitConditionMet ? new Triple2(new Integer(iIntValue), new Integer(iIntValue3), registerViewState.passwordDigitConditionMetAccessibility) : new Triple2(new Integer(iIntValue2), new Integer(iIntValue4), registerViewState.passwordDigitConditionUnmetAccessibility);
        int iIntValue7 = ((Number) triple22.first).intValue();
        int iIntValue8 = ((Number) triple22.second).intValue();
        String str2 = (String) triple22.third;
        Triple2 triple23 = registerState.minLengthConditionMet ? new Triple2(new Integer(iIntValue), new Integer(iIntValue3), registerViewState.passwordLengthConditionMetAccessibility) : new Triple2(new Integer(iIntValue2), new Integer(iIntValue4), registerViewState.passwordLengthConditionUnmetAccessibility);
        int iIntValue9 = ((Number) triple23.first).intValue();
        int iIntValue10 = ((Number) triple23.second).intValue();
        String str3 = (String) triple23.third;
        RegisterBinding binding = registerFragment2.getBinding();
        LcwTextView lcwTextView = binding.letterConditionView;
        LcwTextView lcwTextView2 = binding.lengthConditionView;
        LcwTextView lcwTextView3 = binding.digitConditionView;
        // The pairing is not in declaration order: the letter triple goes to letterConditionView,
        // the digit triple to digitConditionView (lcwTextView3) and the length triple to
        // lengthConditionView (lcwTextView2).
        DoubleParser.setDrawableStart(lcwTextView, iIntValue5);
        SpanUtils.setTextColorRes(lcwTextView, iIntValue6);
        lcwTextView.setContentDescription(str);
        DoubleParser.setDrawableStart(lcwTextView3, iIntValue7);
        SpanUtils.setTextColorRes(lcwTextView3, iIntValue8);
        lcwTextView3.setContentDescription(str2);
        DoubleParser.setDrawableStart(lcwTextView2, iIntValue9);
        SpanUtils.setTextColorRes(lcwTextView2, iIntValue10);
        lcwTextView2.setContentDescription(str3);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden error takes no layout space.
        binding.contractErrorView.setVisibility(registerState.contractErrorVisible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
