package app.categories.ui

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentCategoriesBinding

/**
 * Binds the categories fragment's views from its root view.
 */
internal class CategoriesBindingFunction :
    (View) -> FragmentCategoriesBinding {

    override fun invoke(view: View): FragmentCategoriesBinding = FragmentCategoriesBinding.bind(view)

    companion object {

        // One stateless instance, reused for every bind call.
        val BINDER = CategoriesBindingFunction()
    }

}
