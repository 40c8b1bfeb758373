// Stand-in for the shrinker's merged activity result contract (androidx.fragment.app.g1_2): kind 3
// requests one permission, kind 4 starts an activity for its result, kind 6 takes a picture into a
// Uri; each hands on to androidx.activity's own contract.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST", "ClassName")
class g1_2<I, O>(kind: Int) : ActivityResultContract<I, O>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        3 -> ActivityResultContracts.RequestPermission()
        4 -> ActivityResultContracts.StartActivityForResult()
        6 -> ActivityResultContracts.TakePicture()
        else -> throw IllegalArgumentException("No activity result contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O
}
