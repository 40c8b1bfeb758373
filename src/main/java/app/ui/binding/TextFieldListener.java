package app.ui.binding;

import app.valu.options.ValuOptionsViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Copies the text of one option field into the matching view model value, chosen by sourceId.
 */
public final class TextFieldListener extends androidx.databinding.p_2 {

    public final int sourceId;
    public final ValuOptionsBinding2 owner;

    public TextFieldListener(ValuOptionsBinding2 owner, int sourceId) {
        super(61);
        this.sourceId = sourceId;
        this.owner = owner;
    }

    @Override
    public final void n() {
        // Ids 0 and 1 pick options one and two. Any other id, negative ones included, goes to
        // option three.
        switch (sourceId) {
            case 0: {
                ValuOptionsBinding binding = this.owner;
                StateFlow textState = binding.optionLayout1.textState;
                ValuOptionsViewModel viewModel = binding.viewModel;
                // With no view model or no target value the edit is dropped. The text state must
                // hold a String, or the cast throws.
                if (viewModel != null) {
                    MutableStateFlow opt = viewModel.optionOne;
                    if (opt != null) opt.setValue((String) ((StateFlow) textState).getValue());
                }
                break;
            }
            case 1: {
                ValuOptionsBinding binding = this.owner;
                StateFlow textState = binding.optionLayout2.textState;
                ValuOptionsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableStateFlow opt = viewModel.optionTwo;
                    if (opt != null) opt.setValue((String) ((StateFlow) textState).getValue());
                }
                break;
            }
            default: {
                ValuOptionsBinding binding = this.owner;
                StateFlow textState = binding.optionLayout3.textState;
                ValuOptionsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableStateFlow opt = viewModel.optionThree;
                    if (opt != null) opt.setValue((String) ((StateFlow) textState).getValue());
                }
                break;
            }
        }
    }
}
