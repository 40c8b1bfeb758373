/*
 * Declares an empty view model that only extends BaseViewModel2.
 */
package com.belrator.android.ui.pelriro

import base.BaseViewModel2

class OutfitCombinesViewModel : BaseViewModel2(){
}
