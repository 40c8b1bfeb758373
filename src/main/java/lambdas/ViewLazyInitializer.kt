package lambdas

import android.content.Context
import android.view.View
import app.editor.AddressRepository

/** The lazy value of a view's helper (kind 8: the input method manager of the view's context). */
class ViewLazyInitializer(private val owner: AddressRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (owner.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
