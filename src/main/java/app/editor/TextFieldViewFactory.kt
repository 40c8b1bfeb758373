/*
 * Supplies a shared function reference that wraps a View in a new MultiRoleHolder each time it is
 * invoked.
 */
package app.editor

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

// Constructor reference that creates a holder for the given view.
class TextFieldViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val view: View = p1 as View
        return MultiRoleHolder(view)
    }

    companion object {
        /**
         * A single shared instance, described as the one-argument constructor of MultiRoleHolder
         * that takes a View.
         */
        @JvmField
        val INSTANCE: TextFieldViewFactory =
            TextFieldViewFactory(1, MultiRoleHolder::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }
}
