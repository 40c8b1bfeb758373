// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): what the app's ad
// provider tells once an ad it was asked for has loaded.
package com.fentavio.peltedor.ad

interface PeltedorAdViewListener {
    fun onLoad(adView: PeltedorAdView)
}
