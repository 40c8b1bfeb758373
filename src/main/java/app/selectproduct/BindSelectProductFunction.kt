/*
 * Builds a FragmentSelectProductBinding from an inflated root view, acting as a one-argument
 * function reference named "bind". invoke searches the view tree for seven child views by ID, in a
 * fixed order. It stops at the first one that is absent and throws a NullPointerException naming
 * that resource. When all seven are present, it casts the root and passes it with six of the
 * children to the binding constructor. The companion BINDER is one shared instance that can be
 * passed wherever a (View) -> Any? is expected.
 */
package app.selectproduct

import android.view.View
import app.binding2.FragmentSelectProductBinding
import views.findViewByIdRecursive
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * invoke narrows the Any? result required by Function1 to FragmentSelectProductBinding, so callers
 * of the concrete class get the typed binding directly.
 */
class BindSelectProductFunction(arity: Int, receiverType: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiverType, name, signature, flags), Function1<View, Any?> {
    override fun invoke(p1: View): FragmentSelectProductBinding {
        val rootView = p1
        // Each lookup casts to the expected widget class. A view that exists under this ID but has
        // a different type fails with ClassCastException here, not with the "Missing required
        // view" error.
        val btCombine = findViewByIdRecursive(R.id.btCombine, rootView) as LcwButtonSecondary?

        if (btCombine == null) {
            // getResourceName turns the numeric ID into its full resource name, so the message
            // identifies the missing view in readable form.
            val missingId = rootView.resources.getResourceName(R.id.btCombine)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val btNewPhoto = findViewByIdRecursive(R.id.btNewPhoto, rootView) as LcwTextView?

        if (btNewPhoto == null) {
            val missingId = rootView.resources.getResourceName(R.id.btNewPhoto)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val btProducts = findViewByIdRecursive(R.id.btProducts, rootView) as LcwButtonPrimary?

        if (btProducts == null) {
            val missingId = rootView.resources.getResourceName(R.id.btProducts)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val clImage = findViewByIdRecursive(R.id.clImage, rootView) as LcwConstraintLayout?

        if (clImage == null) {
            val missingId = rootView.resources.getResourceName(R.id.clImage)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val clSelectProductFooter = findViewByIdRecursive(R.id.clSelectProductFooter, rootView) as LcwConstraintLayout?

        if (clSelectProductFooter == null) {
            val missingId = rootView.resources.getResourceName(R.id.clSelectProductFooter)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val hvSelectProduct = findViewByIdRecursive(R.id.hvSelectProduct, rootView) as HeaderComponentView?

        if (hvSelectProduct == null) {
            val missingId = rootView.resources.getResourceName(R.id.hvSelectProduct)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val ivUploaded = findViewByIdRecursive(R.id.ivUploaded, rootView) as LcwImageView?

        if (ivUploaded == null) {
            val missingId = rootView.resources.getResourceName(R.id.ivUploaded)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The root itself must be an LcwConstraintLayout, or this cast throws. The arguments are
        // positional, so their order must match the binding constructor's parameter order.
        return FragmentSelectProductBinding(
            p1 as LcwConstraintLayout,
            btCombine,
            btNewPhoto,
            btProducts,
            clImage,
            hvSelectProduct,
            ivUploaded
        )
    }

    companion object {
        /**
         * Arity 1 and the JVM signature describe bind(View) returning the binding; flags 0 is
         * passed unchanged to FunctionReferenceImpl.
         */
        val BINDER = BindSelectProductFunction(
            1,
            FragmentSelectProductBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lapp/binding2/FragmentSelectProductBinding;",
            0
        )
    }
}
