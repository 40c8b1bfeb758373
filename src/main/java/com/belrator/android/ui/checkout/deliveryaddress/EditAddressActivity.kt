/*
 * Hosts the address-editing screen and sets up the fragment that does the editing. onCreate reads
 * delivery flags from the launching intent and parses an Address stored as JSON in shared
 * preferences. It packs the flags and the address into an EditAddressBearer and shows
 * EditAddressFragment with that bearer as a serializable argument. The bearer's mode is this
 * activity, which implements AddressActionListener. dispatchTouchEvent sees every touch on the
 * window first and drops focus and the soft keyboard when a press lands outside the focused text
 * field.
 */
package com.belrator.android.ui.checkout.deliveryaddress

import addressaction.AddressActionListener
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrator.android.R
import com.belrator.android.network.model.address.Address
import com.belrator.android.ui.profile.editaddress.EditAddressBearer
import editaddress.EditAddressFragment

class EditAddressActivity : Hilt_EditAddressActivity(), AddressActionListener {
    var isDelivery: Boolean? = null
    var isFastDelivery = false
    lateinit var selectedAddress: Address
    var isShippingStore = false

    /**
     * Created with the activity and filled in onCreate before the fragment gets it, so the
     * fragment only ever receives a populated bearer.
     */
    var bearer: EditAddressBearer = EditAddressBearer()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // The touch's raw coordinates are checked against the field's visible rectangle,
                // so a tap inside the field keeps the keyboard open.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is passed on in every case, so the tap still reaches the view it landed on.
        return super.dispatchTouchEvent(ev)
    }

    override fun onSaveAddress() {
        TODO("Not yet implemented")
    }

    override fun onDeleteAddress() {
        TODO("Not yet implemented")
    }

    override fun onSelectionChanged() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.run {
            // When an extra is missing, IS_DELIVERY falls back to true and the other flags fall
            // back to false.
            isDelivery = getBooleanExtra("IS_DELIVERY", true)
            getBooleanExtra("IS_DELIVERY_ORDER", false)
            isFastDelivery = getBooleanExtra("IS_FAST_DELIVERY", false)
            isShippingStore = getBooleanExtra("IS_SHIPPING_STORE", false)
        }
        setContentView(R.layout.activity_edit_address)
        val sharedPref = applicationContext.getSharedPreferences("",Context.MODE_PRIVATE)
        val json = sharedPref.getString("EDIT_ADDRESS", "")
        // A missing, empty or "null" value is parsed as an empty string
        val addressNullable = if (json != "null" && !json.isNullOrEmpty()) json else ""
        val gson = Gson()
        val addressType = object : TypeToken<Address>() {}.type
        selectedAddress = gson.fromJson(addressNullable, addressType)
        bearer.address=selectedAddress
        bearer.mode=this
        bearer.selected=(isDelivery?:false)
        bearer.selectionFlag=isFastDelivery
        bearer.deliveryFlag=false
        bearer.countyFlag=isShippingStore

        // getBooleanExtra returns a non-null Boolean, so isDelivery is never null here and the
        // fragment is set up on every onCreate; replace swaps out any fragment already in the
        // container.
        isDelivery?.apply {
        supportFragmentManager.run {
            beginTransaction().run {
                val bundle = Bundle()
                val editAddressFragment =
                    EditAddressFragment()
                bundle.putSerializable("EDIT_ADDRESS_BEARER",bearer)
                editAddressFragment.arguments = bundle
                // The animations are set before replace so the transaction applies them to this
                // fragment, in the order enter, exit, pop-enter, pop-exit.
                setCustomAnimations(
                    R.anim.slide_in_from_up,
                    R.anim.slide_out_to_down,
                    R.anim.slide_in_from_down,
                    R.anim.slide_out_to_up
                )
                replace(
                    R.id.edit_address_fragment_container,
                    editAddressFragment
                )
                commit()
            }
        }
        }
    }
}
