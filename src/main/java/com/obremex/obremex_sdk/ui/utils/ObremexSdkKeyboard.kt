/*
 * Provides an on-screen numeric keypad that types digits into, and deletes through, whichever
 * InputConnection it was given. The only constructor takes an AttributeSet, so the keypad is built
 * by layout inflation. The constructor inflates the layout, sets this view as every key's click
 * listener and maps each digit key's id to its label in buttonLabels. onClick handles the delete
 * key apart from the digit keys.
 */
package com.obremex.obremex_sdk.ui.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.belrator.android.R

class ObremexSdkKeyboard :
    LinearLayout, View.OnClickListener {

    /**
     * Null until setInputConnection is called; while it is null, onClick ignores every key.
     */
    var ic: InputConnection? = null
    lateinit var btn1: AppCompatButton
    lateinit var btn2: AppCompatButton
    lateinit var btn3: AppCompatButton
    lateinit var btn4: AppCompatButton
    lateinit var btn5: AppCompatButton
    lateinit var btn6: AppCompatButton
    lateinit var btn7: AppCompatButton
    lateinit var btn8: AppCompatButton
    lateinit var btn9: AppCompatButton
    lateinit var btn0: AppCompatButton
    lateinit var deleteButton: ImageView
    private val buttonLabels =
        SparseArray<String>()


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        // attachToRoot is true, so the keys become children of this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.obremex_sdk_custom_numbers_keyboard, this, true)
        // Each lookup uses !!, so a layout missing any of these ids makes construction throw.
        btn1 = findViewById(R.id.button_1)!!
        btn1.setOnClickListener(this)
        btn2 = findViewById(R.id.button_2)!!
        btn2.setOnClickListener(this)
        btn3 = findViewById(R.id.button_3)!!
        btn3.setOnClickListener(this)
        btn4 = findViewById(R.id.button_4)!!
        btn4.setOnClickListener(this)
        btn5 = findViewById(R.id.button_5)!!
        btn5.setOnClickListener(this)
        btn6 = findViewById(R.id.button_6)!!
        btn6.setOnClickListener(this)
        btn7 = findViewById(R.id.button_7)!!
        btn7.setOnClickListener(this)
        btn8 = findViewById(R.id.button_8)!!
        btn8.setOnClickListener(this)
        btn9 = findViewById(R.id.button_9)!!
        btn9.setOnClickListener(this)
        btn0 = findViewById(R.id.button_0)!!
        btn0.setOnClickListener(this)
        deleteButton = findViewById(R.id.button_dash)!!
        deleteButton.setOnClickListener(this)

        // Only the ten digit keys get labels; onClick handles the delete key by its id instead.
        buttonLabels.put(R.id.button_1, "1")
        buttonLabels.put(R.id.button_2, "2")
        buttonLabels.put(R.id.button_3, "3")
        buttonLabels.put(R.id.button_4, "4")
        buttonLabels.put(R.id.button_5, "5")
        buttonLabels.put(R.id.button_6, "6")
        buttonLabels.put(R.id.button_7, "7")
        buttonLabels.put(R.id.button_8, "8")
        buttonLabels.put(R.id.button_9, "9")
        buttonLabels.put(R.id.button_0, "0")

    }

    override fun onClick(v: View) {
        ic?.let { inputConnection ->
            if (v.id == R.id.button_dash) {
                // Delete the selection if there is one, otherwise the character before the cursor
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                    // Removes one character before the cursor and none after it.
                    inputConnection.deleteSurroundingText(1, 0)
                } else {
                    inputConnection.commitText("", 1)
                }
            } else {
                val label: String? = buttonLabels.get(v.id)
                // A cursor position of 1 puts the cursor just after the inserted digit; for
                // example, tapping button_7 with the cursor after 12 gives 127, with the cursor at
                // the end.
                inputConnection.commitText(label, 1)
            }

        }
    }


    fun setInputConnection(inputConnection: InputConnection) {
        ic = inputConnection
    }
}
