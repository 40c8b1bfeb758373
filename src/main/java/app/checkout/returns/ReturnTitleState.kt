package app.checkout.returns

import resources.StringResourceManager

/**
 * The new IBAN form's texts, read from the app's strings: the value that
 * ReturnOptionViewModel2.titleState holds. No reader takes a text from it yet.
 */
class ReturnTitleState(val strings: StringResourceManager)
