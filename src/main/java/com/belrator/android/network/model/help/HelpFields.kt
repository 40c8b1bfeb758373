/*
 * Tags each help field kind with a fixed integer id; ERROR is 3.
 */
package com.belrator.android.network.model.help

enum class HelpFields (val id: Int){
    ERROR (3)
}
