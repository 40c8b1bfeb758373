/*
 * Event sent by openEditCollectionFragment, carrying the caller's Bundle unchanged.
 */
package collection

import android.os.Bundle

data class OpenEditCollectionFragment(val bundle: Bundle) : CollectionListEvent
