package options

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import optionmodel.OptionUiModel

/** A screen of options: a tapped option goes to its view model. */
class OptionsFragment : Fragment() {
    val viewModel: OptionsViewModel by viewModels()
}

/** Keeps the option the user picked on the options screen. */
class OptionsViewModel : ViewModel() {
    private val selected = MutableStateFlow<OptionUiModel?>(null)
    val selectedOption: StateFlow<OptionUiModel?> = selected

    fun onEvent(event: OptionSelected) {
        selected.value = event.option
    }
}
