// Stand-in for the stories SDK's shrunk catalog opener (outside code, not served) as
// app.scatter.MultiActionLambda (kind 12) calls it: b opens the catalog of a layer with the url of
// its first product and the products; the view's listener gets them.
@file:Suppress("ClassName")

package xt

import cg.p_2

object b_2 {
    /** Receives the catalog to open: the view, its layer item, the url and the products. */
    @JvmStatic
    var onCatalogOpen: ((p_2, Any?, String?, List<*>?) -> Unit)? = null

    @JvmStatic
    fun b(view: p_2, item: Any?, url: String?, products: List<*>?) {
        onCatalogOpen?.invoke(view, item, url, products)
    }
}
