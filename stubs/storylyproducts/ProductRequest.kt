// Stand-in for the stories SDK's product request (outside code, not served): a product layer of a
// story asks for the products of its group; the page (app.dispatch8.StoryLayerView) hands it to
// the app's handler and loads the group's items.
package storylyproducts

/** The products a story layer asks for: its product group, if it has one. */
class ProductRequest(val productGroup: ProductGroup?)

/** A story's product group: the items it shows. */
class ProductGroup(val items: List<Any?>)
