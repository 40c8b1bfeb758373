package productviews

import android.content.Context
import android.widget.FrameLayout
import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryGroupItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject
import tracking.PeltedorTracker

/**
 * The stories' product list layer view as compose.graphics.CallbackDispatcher (kinds 8 and 9) reads
 * it: the group and story it shows, the cart, the tracker a selected product is reported to, and the
 * language and country the products are written with.
 */
class ProductListView(context: Context, val tracker: PeltedorTracker, val config: Config) : FrameLayout(context) {
    class Config(val language: String?, val country: String?)

    var peltedorGroupItem: StoryGroupItem? = null
    var story: PeltedorItem? = null
    var cart: STRCart? = null

    companion object {
        @JvmStatic
        fun currentStory(view: ProductListView): PeltedorItem? = view.story
    }
}

/** Adds [item] to a products array as one object, in the view's language and country. */
class ProductArrayFiller(
    private val item: STRProductItem,
    private val view: ProductListView,
    private val kind: Int,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        builder.add(buildJsonObject { item.serialize(this, view.config.language, view.config.country, null) })
    }
}
