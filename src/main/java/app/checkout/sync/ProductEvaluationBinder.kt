/*
 * Wraps the generated binding's static bind call as a View-to-binding function value.
 */
package app.checkout.sync

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentProductEvaluationBinding

class ProductEvaluationBinder : Function1<View, FragmentProductEvaluationBinding> {
    override fun invoke(p0: View): FragmentProductEvaluationBinding = FragmentProductEvaluationBinding.bind(p0)
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    companion object { val BINDER = ProductEvaluationBinder() }
}
