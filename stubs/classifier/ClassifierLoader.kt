// Stand-in for Compose foundation's text classifier load (a suspend lambda of the library, internal)
// as app.checkout.remote.CheckoutCoroutine (kind 16) runs it: takes the classifier of the platform's
// TextClassificationManager, keeps it in the holder and gives it back.
package classifier

import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import textclassification.ClassifierHolder

class ClassifierLoader(
    private val holder: ClassifierHolder,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> TextClassifier? {
    override suspend fun invoke(scope: CoroutineScope): TextClassifier? {
        val manager = holder.context.getSystemService(TextClassificationManager::class.java)
        return manager?.textClassifier.also { holder.classifier = it }
    }
}
