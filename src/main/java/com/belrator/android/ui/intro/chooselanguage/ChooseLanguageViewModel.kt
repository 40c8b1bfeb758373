/*
 * Declares the language step's view model, adding nothing to BaseViewModel2.
 */
package com.belrator.android.ui.intro.chooselanguage

import base.BaseViewModel2

class ChooseLanguageViewModel: BaseViewModel2() {

}
