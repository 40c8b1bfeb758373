/*
 * Copies the current text of one of two input fields on an EasyPaisaBinding into the matching
 * state flow of its view model. The index fixed at construction picks the pair. Index 0 copies the
 * first input layout into phoneState, and any other index copies the alternate layout into
 * cnicState. Nothing is written when the view model or the target flow is null.
 */
package app.ui.binding;

import androidx.databinding.p_2;

import app.payment.easypaisa.EasyPaisaViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EasyPaisaFieldListener extends p_2 {
    public final int index;

    public final EasyPaisaBinding2 binding;

    public EasyPaisaFieldListener(EasyPaisaBinding2 binding, int index) {
        super(61);
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void n() {
        EasyPaisaBinding easyPaisaBinding;
        StateFlow field;
        EasyPaisaViewModel model;
        MutableStateFlow targetField;
        switch (this.index) {
            case 0:
                easyPaisaBinding = this.binding;
                field = easyPaisaBinding.inputLayout.getTextState();
                model = easyPaisaBinding.viewModel;
                if (model != null) {
                    targetField = model.phoneState;
                    if (targetField != null) {
                        // The cast assumes the input's text state holds a String. Any other value
                        // type throws ClassCastException here.
                        targetField.setValue((String) field.getValue());
                    }
                }
                return;
            // Any index other than 0, for example 1 or -1, takes this branch.
            default:
                easyPaisaBinding = this.binding;
                field = easyPaisaBinding.inputLayoutAlt.getTextState();
                model = easyPaisaBinding.viewModel;
                if (model != null) {
                    targetField = model.cnicState;
                    if (targetField != null) {
                        targetField.setValue((String) field.getValue());
                    }
                }
                return;
        }
    }
}
