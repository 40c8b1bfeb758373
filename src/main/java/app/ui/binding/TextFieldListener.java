/*
 * Copies the text of one of three included option fields of a ValuOptionsBinding into the matching
 * MutableStateFlow of its ValuOptionsViewModel. sourceId chooses the field: 0 is cash back, 1 is
 * down payment and any other value is gift card. The copy is skipped when the view model or the
 * flow is null.
 */
package app.ui.binding;

import app.valu.options.ValuOptionsViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class TextFieldListener extends androidx.databinding.p_2 {

    public final int sourceId;
    /**
     * Typed as ValuOptionsBinding2 but read through ValuOptionsBinding variables in n(), so it
     * must be assignable to ValuOptionsBinding.
     */
    public final ValuOptionsBinding2 owner;

    public TextFieldListener(ValuOptionsBinding2 owner, int sourceId) {
        super(61);
        this.sourceId = sourceId;
        this.owner = owner;
    }

    @Override
    public final void n() {
        switch (sourceId) {
            case 0: {
                ValuOptionsBinding binding = this.owner;
                StateFlow textState = binding.optionLayout1.getTextState();
                ValuOptionsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableStateFlow opt = viewModel.getCashBackText();
                    // The cast requires the text state to hold a String or null, otherwise
                    // ClassCastException is thrown. An equal value does not notify the flow's
                    // collectors again.
                    if (opt != null) opt.setValue((String) textState.getValue());
                }
                break;
            }
            case 1: {
                ValuOptionsBinding binding = this.owner;
                StateFlow textState = binding.optionLayout2.getTextState();
                ValuOptionsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableStateFlow opt = viewModel.getDownPaymentText();
                    if (opt != null) opt.setValue((String) textState.getValue());
                }
                break;
            }
            // Every sourceId other than 0 and 1 lands here and copies the third option field.
            default: {
                ValuOptionsBinding binding = this.owner;
                StateFlow textState = binding.optionLayout3.getTextState();
                ValuOptionsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableStateFlow opt = viewModel.getGiftCardText();
                    if (opt != null) opt.setValue((String) textState.getValue());
                }
                break;
            }
        }
    }
}
