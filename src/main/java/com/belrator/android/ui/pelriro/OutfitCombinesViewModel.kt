package com.belrator.android.ui.pelriro

import jg.BaseViewModel2

/**
 * Adds no state or requests of its own to BaseViewModel2.
 */
class OutfitCombinesViewModel : BaseViewModel2(){
}
