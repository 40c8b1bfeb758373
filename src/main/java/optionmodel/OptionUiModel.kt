package optionmodel

/** An option that an options screen lists and the user picks ([options.OptionSelected]). */
class OptionUiModel
