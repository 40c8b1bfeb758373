/*
 * Copies the current text of an included input field into a MutableStateFlow of the bound view
 * model, choosing among four screen bindings by switchId. n() casts owner to the binding type that
 * switchId selects and reads that binding's text state. It then writes the text into the chosen
 * flow of the binding's view model. When the view model or that flow is null, nothing is written.
 */
package app.ui.binding;

import app.payment.souhoola.SouhoolaOptionsViewModel;
import app.payment.tabby.TabbyViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import postpay.PostPayViewModel;
import tamara.TamaraViewModel;

public final class FieldTextListener extends androidx.databinding.p_2 {

    /**
     * Selects the branch in n(): 0 is PostPayFragmentBinding, 1 is SouhoolaOptionsBinding, 2 is
     * TabbyPaymentBinding, and any other value is TamaraPaymentBinding.
     */
    public final int switchId;
    /**
     * Must be an instance of the binding type that switchId selects, or the cast at the top of
     * that branch in n() throws ClassCastException.
     */
    public final androidx.databinding.ViewDataBinding owner;

    public FieldTextListener(androidx.databinding.ViewDataBinding owner, int switchId) {
        super(61);
        this.switchId = switchId;
        this.owner = owner;
    }

    @Override
    public final void n() {
        switch (switchId) {
            case 0: {
                PostPayFragmentBinding binding = (PostPayFragmentBinding) this.owner;
                StateFlow textState = binding.includedLayout.getTextState();
                PostPayViewModel vmRef = binding.viewModel;
                if (vmRef != null) {
                    MutableStateFlow state = vmRef.firstInputState;
                    // The cast needs the text state to hold a String or null. A StateFlow's
                    // setValue notifies collectors only when the new value differs from the
                    // current one, so copying the same text twice has no further effect.
                    if (state != null) state.setValue((String) textState.getValue());
                }
                break;
            }
            case 1: {
                SouhoolaOptionsBinding binding = (SouhoolaOptionsBinding) this.owner;
                StateFlow textState = binding.inputField.getTextState();
                SouhoolaOptionsViewModel vmRef = binding.viewModel;
                if (vmRef != null) {
                    MutableStateFlow state = vmRef.inputState;
                    if (state != null) state.setValue((String) textState.getValue());
                }
                break;
            }
            case 2: {
                TabbyPaymentBinding binding = (TabbyPaymentBinding) this.owner;
                StateFlow textState = binding.inputLayout.getTextState();
                TabbyViewModel vmRef = binding.viewModel;
                if (vmRef != null) {
                    MutableStateFlow state = vmRef.emailState;
                    if (state != null) state.setValue((String) textState.getValue());
                }
                break;
            }
            // Every switchId other than 0, 1 and 2 lands here, so any unexpected id is handled as
            // the TamaraPaymentBinding case and must come with an owner of that type.
            default: {
                TamaraPaymentBinding binding = (TamaraPaymentBinding) this.owner;
                StateFlow textState = binding.inputLayout.getTextState();
                TamaraViewModel vmRef = binding.viewModel;
                if (vmRef != null) {
                    // This branch reaches the flow through the getter getEmail(), while the other
                    // branches read a field of the view model.
                    MutableStateFlow state = vmRef.getEmail();
                    if (state != null) state.setValue((String) textState.getValue());
                }
                break;
            }
        }
    }
}
