package app.language

import android.app.AlertDialog
import com.lcw.navigation.ScreenDestination

/** Shows the language screen's state: its texts, the chosen country's languages, the picked row. */
fun CoroutineCollector(e: LanguageUiState, fragment: LanguageFragment) {
    val binding = fragment.binding
    binding.hcLanguage.setTitle(e.languagePageTitle)
    binding.tvSelectLanguage.text = e.languageSelectInfo
    binding.fcLanguage.setTextAndClick(e.saveButtonTitle) { fragment.viewModel.onSaveClick() }
    binding.fcLanguage.isEnabled = e.isEnabled
    fragment.languageAdapter.selectedPosition = e.languageIndex
    fragment.languageAdapter.submitList(e.selectedCountries.supportedLanguages.toList())
    fragment.languageAdapter.notifyDataSetChanged()
}

/** Runs the language screen's effects: the confirmation from the settings, and home once saved. */
fun EventCollector(e: CheckoutArgs, fragment: LanguageFragment) {
    when (e) {
        is OpenLanguageDialog -> {
            val translates = e.selectedLanguage.translates
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(translates.continueDialogText.ifEmpty { translates.clearBasketText })
                .setPositiveButton(translates.saveButtonTitle.ifEmpty { fragment.getString(android.R.string.ok) }) { _, _ ->
                    fragment.viewModel.onEvent(OnDialogSaveClick(e.selectedLanguage))
                }
                .setNegativeButton(translates.cancelButtonTitle.ifEmpty { fragment.getString(android.R.string.cancel) }, null)
                .show()
        }
        LanguageSaved -> fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.Home)
    }
}
