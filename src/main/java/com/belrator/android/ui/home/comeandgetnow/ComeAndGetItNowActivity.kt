/*
 * Hosts the come-and-get-it-now flow. On creation it reads the warehouse type bearer from the
 * launching intent and resets a stored deep link preference. It then places one fragment in the
 * container, picking the fragment by warehouse type and handing it the same bearer as an argument.
 */
package com.belrator.android.ui.home.comeandgetnow

import android.os.Bundle
import com.belrator.android.R
import com.belrator.android.ui.home.WareHouseType
import dagger.hilt.android.AndroidEntryPoint
import vi.ComeAndGetItNowFragment
import vi.WarehouseTypeParameterBearer
import xi.FastDeliveryDisasterFragment

@AndroidEntryPoint
class ComeAndGetItNowActivity : Hilt_ComeAndGetItNowActivity() {

    var warehouseTypeBearer = WarehouseTypeParameterBearer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_come_and_get_it_now)

        // The launching intent must carry this extra; if it is absent or of another type, the cast
        // throws and onCreate stops.
        warehouseTypeBearer = intent.getSerializableExtra("WAREHOUSE_TYPE_PARAMETER_BEARER") as WarehouseTypeParameterBearer
        val type = warehouseTypeBearer.warehouseType


        // Kayıtlı deeplink değeri okunur, ardından temizlenir
        val deepLink = getSharedPreferences("", MODE_PRIVATE).getString("DEEPLINK_URI", "")
        if (deepLink != "null" && deepLink != null && deepLink.isNotEmpty()) {

        }

        getSharedPreferences("", MODE_PRIVATE).edit().putString("DEEPLINK_URI", "").apply()

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // FAST_DELIVERY_DISASTER gets FastDeliveryDisasterFragment; every other type, such as
        // COME_AND_BUY_NOW, gets ComeAndGetItNowFragment.
        val fragment = if (type == WareHouseType.FAST_DELIVERY_DISASTER) { FastDeliveryDisasterFragment() }
        else ComeAndGetItNowFragment()
        val mBundle = Bundle()
        mBundle.putSerializable("WAREHOUSE_TYPE_PARAMETER_BEARER", warehouseTypeBearer)
        fragment.arguments = mBundle

        // The animations are set before replace so that they apply to that replace operation.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_up, R.anim.slide_out_to_down, R.anim.slide_in_from_down, R.anim.slide_out_to_up)
        fragmentTransaction.replace(R.id.come_and_get_now_container, fragment)
        fragmentTransaction.commit()

    }

}
