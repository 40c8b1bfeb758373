/*
 * Builds a BottomSheetShowcaseBinding from an inflated root view, and also acts as a Kotlin
 * function reference to the binding's bind method through the shared instance. The three child
 * views are looked up recursively in a fixed order, and the lookup stops at the first one that is
 * missing.
 */
package app.product

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.BottomSheetShowcaseBinding
import views.ViewLookup as ViewFinder
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwMaterialButton
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowcaseBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
	override operator fun invoke(p0: View): BottomSheetShowcaseBinding {
		// Holds the lookup in progress, so the error below names the first missing view. For
		// example, a missing header gives "Missing required view with ID:" followed by its
		// package:id/headerComponentView resource name.
		var id = R.id.btnSeeAllProducts
		val btnSeeAllProducts = ViewFinder.findViewByIdRecursive(R.id.btnSeeAllProducts, p0) as LcwMaterialButton?
		
		if (btnSeeAllProducts != null) {
			id = R.id.headerComponentView
			val headerComponentView = ViewFinder.findViewByIdRecursive(R.id.headerComponentView, p0) as HeaderComponentView?
			
			if (headerComponentView != null) {
				id = R.id.rvFavoriteList
				val rvFavoriteList = ViewFinder.findViewByIdRecursive(R.id.rvFavoriteList, p0) as LcwRecyclerView?
				
				if (rvFavoriteList != null) {
					// The root must itself be an LcwConstraintLayout, and any other view makes
					// this cast throw ClassCastException.
					p0 as LcwConstraintLayout
					return BottomSheetShowcaseBinding(p0, btnSeeAllProducts, headerComponentView, rvFavoriteList)
				}
			}
		}
		
		val resourceName: String = p0.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	
	companion object {
		@JvmField
		val instance = ShowcaseBindingFunction(1, BottomSheetShowcaseBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lcw/feature/precheckout/presentation/databinding/BottomSheetShowcaseBinding;", 0)
	}
}
