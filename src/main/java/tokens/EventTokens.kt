package tokens

import android.graphics.Bitmap
import covers.Cover

/** The analytics SDK's event and parameter tokens, and its product and image callbacks. */
interface EventTokens {
    fun B(): String
    fun D(): String
    fun E(): String
    fun F(): String
    fun G(): String
    fun H(): String
    fun I(): String
    fun K(): String
    fun L(): String
    fun M(): String
    fun N(): String
    fun O(): String
    fun P(): String
    fun R(): String
    fun S(): String
    fun T(): String
    fun d(): String
    fun h(): String
    fun i(): String
    fun j(): String
    fun m(): String
    fun r(): String
    fun s(): String
    fun v(): String
    fun w(): String
    fun x(): String
    fun y(): String
    fun z(): String

    fun C(productId: String?, value: String?, stock: Int?, type: String?, page: String?, fisticCommandStatus: String?)

    fun e(bitmap: Bitmap?, coverUrl: Cover?)
}
