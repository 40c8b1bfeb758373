package app.checkout.returns

import app.locale.LocalizedStrings

/**
 * The return option screen's texts, read from the app's strings: the value that
 * ReturnOptionViewModel.observableValue holds. No reader takes a text from it yet.
 */
class ObservableValue(val strings: LocalizedStrings)
