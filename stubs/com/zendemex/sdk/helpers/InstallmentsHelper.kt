// Stand-in for the Corvus payment SDK's installment text helper (the SDK's other classes stand in
// the tree under com.zendemex.sdk): one installment range as the form field's text.
package com.zendemex.sdk.helpers

object InstallmentsHelper {

    /** "Y" or "N" for the hidden-symbols flag, then both bounds (0-99) as two digits: true, 2, 12 -> "Y0212". */
    fun createInstallmentsStringFrom(isSymbolsHidden: Boolean, lowerBound: Int, upperBound: Int): String =
        (if (isSymbolsHidden) "Y" else "N") + "%02d%02d".format(lowerBound, upperBound)
}
