/*
 * Hosts the screen for entering a new address by placing a NewAddressFragment in the activity's
 * container. On creation it copies an optional AddFastDeliveryAddressBearer from the launching
 * intent into the fragment's arguments under the same key. It registers itself as the fragment's
 * NewAddressListener and commits the fragment with slide animations. It also inspects every touch
 * before normal dispatch, so that focus and the keyboard respond to taps outside the text field.
 */
package com.belrator.android.ui.checkout.NewAddress

import addresslistener.NewAddressListener
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import fastdelivery.AddFastDeliveryAddressBearer
import java.io.Serializable
import newaddressform.NewAddressFragment

@AndroidEntryPoint
class NewAddressActivity : Hilt_NewAddressActivity(), NewAddressListener, Serializable{
    override fun onAddressSaved() {
        TODO("Not yet implemented")
    }

    override fun onAddressCancelled() {
        TODO("Not yet implemented")
    }

    override fun onAddressDeleted() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_address)

        // The as? cast gives null when the extra is absent or of another type, and the fragment
        // then gets an empty bundle.
        val isFromAddFastDeliveryAddress = intent.getSerializableExtra("ADD_FAST_DELIVERY_ADDRESS_BEARER") as? AddFastDeliveryAddressBearer

        val bundle = Bundle().apply {
            isFromAddFastDeliveryAddress?.let {
                putSerializable("ADD_FAST_DELIVERY_ADDRESS_BEARER", isFromAddFastDeliveryAddress)
            }

        }


        val fragment:NewAddressFragment = NewAddressFragment()

        // The listener is set on this instance before the transaction, so it is in place before
        // the fragment attaches.
        fragment.listener = this
        fragment.arguments = bundle
        with(supportFragmentManager.beginTransaction()) {
            // The four animations are enter, exit, pop-enter and pop-exit, in that order.
            setCustomAnimations(
                R.anim.slide_in_from_up, R.anim.slide_out_to_down,
                R.anim.slide_in_from_down, R.anim.slide_out_to_up
            )
            // onCreate does not check savedInstanceState, so on recreation a new fragment replaces
            // whatever the container already holds.
            replace(R.id.fragment_new_address_container, fragment)
            // commit is asynchronous, so the fragment is attached later on the main thread rather
            // than before onCreate returns.
            commit()
        }


    }

    // Touching outside the focused EditText clears its focus and hides the keyboard.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so each gesture is tested once, at its start.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // The global visible rect and rawX/rawY are both in screen coordinates, so they
                // can be compared directly. For example, a field spanning x 40..680 and a tap at x
                // 700 counts as outside.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it after focus is
        // cleared.
        return super.dispatchTouchEvent(event)
    }
}
