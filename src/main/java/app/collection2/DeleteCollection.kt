/*
 * List event whose only payload is an Android Bundle.
 */
package app.collection2

import android.os.Bundle

data class DeleteCollection(val bundle: Bundle) : CollectionListEvent
