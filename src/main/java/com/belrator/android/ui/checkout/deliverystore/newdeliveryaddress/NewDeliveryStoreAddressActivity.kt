/*
 * Shows NewDeliveryStoreFragment in this activity's container and passes on the PREVIOUS_SCREEN
 * extra and the IS_MP_STORES flag from the launching intent. Tapping the close icon finishes the
 * activity.
 */
package com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import deliverystore.NewDeliveryStoreFragment

@AndroidEntryPoint
class NewDeliveryStoreAddressActivity : Hilt_NewDeliveryStoreAddressActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var isMpStores: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_delivery_store_address)
        // This is null only when there is no intent, and a missing extra yields false. The flag is
        // put in the bundle only when it is non-null.
        isMpStores = intent?.getBooleanExtra("IS_MP_STORES", false)

        supportFragmentManager.run {
            beginTransaction().run {
                val bundle = Bundle().apply {
                    putString("PREVIOUS_SCREEN", intent.getStringExtra("PREVIOUS_SCREEN"))
                    isMpStores?.let { putBoolean("IS_MP_STORES", it) }
                }
                setCustomAnimations(
                    R.anim.slide_in_from_up,
                    R.anim.slide_out_to_down,
                    R.anim.slide_in_from_down,
                    R.anim.slide_out_to_up
                )
                // The fragment manager creates the fragment from its class and sets the bundle as
                // its arguments.
                add(R.id.newDeliveryAddressContainer, NewDeliveryStoreFragment::class.java, bundle, null)
                commit()
            }
        }

        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
    }
}
