package options

import optionmodel.OptionUiModel

/** The user picked [option] on the options screen. */
data class OptionSelected(val option: OptionUiModel)
