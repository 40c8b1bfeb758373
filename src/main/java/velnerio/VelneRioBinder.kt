/*
 * A function object that binds an already inflated view to the shop-to-look layout's generated
 * binding.
 */
package velnerio

import android.view.View

import com.lcw.feature.precheckout.presentation.databinding.FragmentShopToLookBinding

internal object VelneRioBinder : (View) -> FragmentShopToLookBinding {
    override fun invoke(v: View): FragmentShopToLookBinding {
        return FragmentShopToLookBinding.bind(v)
    }
}
