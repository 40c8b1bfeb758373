/*
 * Hosts a FragmentNavigator in fragment_container and builds its tab fragments from the launching
 * intent. onCreate creates the navigator with tab 1 as the default and this activity as both its
 * listener and its tab factory. createTabFragment copies the product extras into an argument
 * bundle and picks the simple or the full detail fragment from a stored country id. onBackPressed
 * resets the navigator's back stack for a fixed set of fragment types, selects tab 2 from the
 * basket, and otherwise falls back to the default back handling.
 */
package com.belrator.android.ui.productdetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import am.FragmentNavigator
import com.belrator.android.R
import com.belrator.android.model.EventProductDetail
import com.belrator.android.network.model.product.FilterItem
import dagger.hilt.android.AndroidEntryPoint
import jg.TabController
import jj.BasketFragment
import jj.OrderFragment
import lj.WebContentFragment
import mj.ProductDetailSimpleFragment
import oj.ProductGalleryFragment
import ol.SearchResultFragment
import ri.AddressFragment
import ri.CheckoutFragment
import ri.PaymentFragment
import tl.ProductFilterFragment
import zj.ProductInfoFragment
import zj.ProductSectionFragment

@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(), FragmentNavigator.Listener,
    FragmentNavigator.TabFactory, TabController.OpenTabListener {
    /**
     * Stays null until onCreate builds it; the safe calls make resetNavigation, showFragment and
     * openTab do nothing before then.
     */
    private var navigator: FragmentNavigator? = null

    fun resetNavigation() {
        navigator?.setBackStackEnabled(false)
    }

    fun showFragment(fragment: Fragment, animate: Boolean) {
        navigator?.replaceFragment(fragment, animate)
    }

    override fun openTab(index: Int) {
        navigator?.selectTab(index, options = null, animate = false)
    }

    /**
     * The index is never read, so every tab gets the same fragment type with the same arguments.
     */
    override fun createTabFragment(index: Int): Fragment {

        val bundle = Bundle()

        // Bundle.getInt returns 0 for a missing key, so modelId and optionId are null only when
        // the intent has no extras at all. For example, a missing "optionId" still puts optionId 0
        // into the bundle.
        val modelId = intent.extras?.getInt("modelId")
        val optionId = intent.extras?.getInt("optionId")
        // As with getInt, a missing key reads as false here, so the flag is put into the bundle
        // whenever extras exist.
        val comingFromBasket = intent.extras?.getBoolean("coming.from.basket")
        val title = intent.extras?.getString("title")
        val selectedSize = intent.extras?.getSerializable("selectedSize") as FilterItem?
        val productIndex: EventProductDetail? =
            intent.extras?.getSerializable("productIndex") as EventProductDetail?

        if (productIndex != null){
            bundle.putSerializable("productIndex", productIndex)
        }

        modelId?.let {
            bundle.putInt("modelId", it)
        }

        optionId?.let {
            bundle.putInt("optionId", it)
        }

        selectedSize?.let {
            bundle.putSerializable("selectedSize", it)
        }

        bundle.putString("previousScreen", intent.extras?.getString("previousScreen"))
        bundle.putString("FIREBASE_PREV_SCREEN", intent.extras?.getString("FIREBASE_PREV_SCREEN"))

        // Must run after the previousScreen copy above, because a true flag overwrites that value
        // with "cart".
        comingFromBasket?.let {
            bundle.putBoolean("coming.from.basket", it)
            if (it){
                bundle.putString("previousScreen", "cart")
            }
        }

        title?.let {
            bundle.putString("title", title)
        }

        // A missing or "null" country id falls back to "1"
        val preferences = getSharedPreferences("", MODE_PRIVATE)
        // Example: a stored "null" or empty string becomes "1" and opens
        // ProductDetailSimpleFragment, while a stored "2" opens ProductDetailFragment.
        val countryId = preferences.getString("DEFAULT_COUNTRY_ID", "1").let { countryId ->
            if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId
        }

        val fragment: Fragment  = if (countryId == "1") {
            ProductDetailSimpleFragment()
        } else {
            ProductDetailFragment()
        }

        fragment.arguments = bundle

        return fragment
    }

    override fun onBackPressed() {
        val currentFragment = navigator?.currentFragment

        // Only exact type checks are made; any fragment type not listed here reaches
        // super.onBackPressed.
        when {
            currentFragment is ProductSectionFragment -> {
                resetNavigation()
            }
            currentFragment is SearchResultFragment -> {
                resetNavigation()
            }
            currentFragment is ProductInfoFragment -> {
                resetNavigation()
            }
            currentFragment is AddressFragment -> {
                resetNavigation()
            }
            currentFragment is PaymentFragment -> {
                resetNavigation()
            }
            currentFragment is CheckoutFragment -> {
                resetNavigation()
            }

            currentFragment is OrderFragment -> {
                resetNavigation()
            }

            currentFragment is BasketFragment -> {
                // Selects tab 2 without animation instead of leaving the basket through the back
                // stack.
                openTab(2)
            }

            currentFragment is WebContentFragment -> {
                resetNavigation()
            }

            currentFragment is ProductFilterFragment ->{
                resetNavigation()
            }
            currentFragment is ProductGalleryFragment -> {
                resetNavigation()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)

        val builder = FragmentNavigator.Builder(
            savedInstanceState,
            supportFragmentManager,
            R.id.fragment_container
        )

        builder.listener = this
        // Makes tab 1 the default tab, so createTabFragment supplies its first fragment.
        builder.setDefaultTab(this, 1)

        navigator = builder.build()
    }

    /**
     * FragmentNavigator.Listener requires this method; a fragment selection triggers nothing here.
     */
    override fun onFragmentSelected(
        fragment: Fragment,
        selection: FragmentNavigator.FragmentSelection
    ) {
    }

    /**
     * Reselecting a tab also triggers nothing here.
     */
    override fun onTabReselected(fragment: Fragment, index: Int) {
    }

}
