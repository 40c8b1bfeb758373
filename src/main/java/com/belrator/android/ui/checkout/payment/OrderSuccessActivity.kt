/*
 * Hosts the order confirmation screen in R.id.fragment_order_success_container, driven by the a_2
 * kept in navigator and built in onCreate. d creates the OrderSuccessFragment by copying the order
 * response, summary, cart and checkout objects and the debit flag from the launch intent into the
 * fragment's arguments. onBackPressed looks at the type of the current fragment. It then steps
 * back inside navigator, restarts HomeActivity on a cleared task, or falls back to the default
 * behaviour. The tab and transaction callbacks have empty bodies.
 */
package com.belrator.android.ui.checkout.payment

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import am.a_2

import com.belrator.android.R
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.checkout.CheckoutBearer
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment

import dagger.hilt.android.AndroidEntryPoint

import jg.BaseFragment

import lh.OrderSummaryBearer

import qh.DetailFragment

import tg.ProcessOrderResponse

import zh.OrderSuccessFragment

@AndroidEntryPoint
class OrderSuccessActivity : Hilt_OrderSuccessActivity(),
    a_2.d_2,
    BaseFragment.TabNavigation,
    a_2.c_2 {

    /**
     * navigator stays null until onCreate assigns it, and onBackPressed then uses the default
     * behaviour.
     */
    private var navigator: a_2? = null

    private var processOrderResponse: ProcessOrderResponse? = null
    private var orderSummaryBearer: OrderSummaryBearer? = null
    private var shoppingCart: ShoppingCart? = null
    private var checkoutBearer: CheckoutBearer? = null

    override fun onBackPressed() {

        // Clearing the task removes this activity and everything under it, so pressing back in
        // HomeActivity does not return to the confirmation.
        fun gotoHome() {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }


        // Any exception thrown here is caught and dropped, and the back press then has no effect.
        try {
            if (navigator != null) {
                // An OrderDetailFragment or an OrderSuccessFragment sends the user home. A
                // DetailFragment is handed back to navigator, and any other fragment uses the
                // default back handling.
                when (navigator!!.e()) {
                    is DetailFragment -> {
                        navigator?.k(false)
                    }
                    is OrderDetailFragment -> {
                        gotoHome()
                    }
                    is OrderSuccessFragment -> {
                        gotoHome()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            } else {
                super.onBackPressed()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Each call reads the extras again and stores them in the fields. An extra that is missing or
     * of the wrong type becomes null through as?, and IS_DEBIT defaults to false.
     */
    override fun d(position: Int): Fragment {
        processOrderResponse = (intent.getSerializableExtra("key.process.order.response") as? ProcessOrderResponse)
        orderSummaryBearer = (intent?.getSerializableExtra("ORDER_SUMMARY_BEARER") as? OrderSummaryBearer)
        checkoutBearer = (intent?.getSerializableExtra("CHECKOUT_BEARER") as? CheckoutBearer)
        shoppingCart = (intent?.getSerializableExtra("SHOPPING_CART") as? ShoppingCart)
        val isDebit = intent.getBooleanExtra("IS_DEBIT", false)


        // The argument keys are the same strings as the intent keys, so the fragment reads the
        // same names the caller wrote.
        val bundle = Bundle().apply {
            putSerializable("key.process.order.response", processOrderResponse)
            putSerializable("ORDER_SUMMARY_BEARER", orderSummaryBearer)
            putSerializable("SHOPPING_CART", shoppingCart)
            putSerializable("CHECKOUT_BEARER", checkoutBearer)
            putBoolean("IS_DEBIT", isDebit)
        }
        val fragment = OrderSuccessFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun switchTab(position: Int) {
    }

    override fun a(fragment: Fragment, transactionType: a_2.e_2) {
    }

    override fun c(fragment: Fragment, position: Int) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_success)

        // This runs after setContentView, so the container id passed here already exists in the
        // inflated layout.
        navigator = a_2.b_2(
            savedInstanceState,
            supportFragmentManager,
            R.id.fragment_order_success_container
        ).apply {
            d = this@OrderSuccessActivity
            b(this@OrderSuccessActivity, 1)
        }.a()
    }
}
