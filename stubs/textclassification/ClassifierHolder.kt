// Stand-in for Compose foundation's holder of the platform text classifier (internal in the
// library), as app.checkout.remote.CheckoutCoroutine (kind 16) reads it: the lock that keeps one
// load at a time (mutex), the classifier loaded (classifier) and the context it is loaded from.
package textclassification

import android.content.Context
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

class ClassifierHolder(val context: Context) {
    val mutex = Mutex()
    var classifier: TextClassifier? = null
}
