package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productdetail2.ProductDetailFragment
import app.productdetail2.ProductDetailScrollTask

/**
 * Re-evaluates a screen's header background as its list scrolls; [kind] 1 is the product detail
 * page, whose header stays transparent while the product image row is on screen.
 */
class HeaderScrollListener(
    private val kind: Int,
    private val fragment: Any,
    private val header: View,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The product page's header update is its scroll task's kind 0.
        ProductDetailScrollTask(fragment as ProductDetailFragment, 0).run()
    }
}
