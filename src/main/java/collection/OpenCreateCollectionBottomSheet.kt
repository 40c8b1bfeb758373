/*
 * Collection-list event that carries only a Bundle of arguments.
 */
package collection

import android.os.Bundle

data class OpenCreateCollectionBottomSheet(val bundle: Bundle) : CollectionListEvent
