// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the app's ad
// provider, which the stories ask for an ad and which answers through the listener it is given.
package com.fentavio.peltedor.ad

interface PeltedorAdViewProvider {
    fun onRequest(listener: PeltedorAdViewListener)
}
