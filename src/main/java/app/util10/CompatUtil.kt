package app.util10

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** The data-binding adapters that the obremex SDK's bindings call under this name. */
object CompatUtil {
    /** Sets the text only when it differs from the view's, so the cursor and the listeners keep still. */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /** Tells [listener] of every change of the view's text (the two-way binding of android:text). */
    @JvmStatic
    fun bindTextWatcher(view: TextView, listener: InverseBindingListener?) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener)
    }

    /** Two-way binding of the input's text: [listener] hears each change (the SDK's edit-text field). */
    @JvmStatic
    fun setInputValidator(view: TextView, listener: InverseBindingListener?) {
        bindTextWatcher(view, listener)
    }
}
