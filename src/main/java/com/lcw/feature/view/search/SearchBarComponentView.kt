/*
 * Wraps a search input layout. It shows a clear icon only while there is text, sends the text to a
 * listener when the keyboard's search key is pressed, and streams text changes to callers inside a
 * lifecycle coroutine. The init block inflates the layout, binds it, and then wires the listeners.
 * Binding must come before initComponent, which uses it.
 */
package com.lcw.feature.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.ItemRuleBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import extensions.hideKeyboard
import kotlinx.coroutines.launch

class SearchBarComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs) {

    val binding: ItemRuleBinding

    private var onSearchActionListener: ((String) -> Unit)? = null

    /**
     * Reads the field's current content each time it is accessed, so callbacks get the text as it
     * is at call time.
     */
    private val text: String
        get() = binding.searchLayout.editText?.text.toString()

    init {
        inflate(context, R.layout.lcw_search_bar_component, this)
        binding = ItemRuleBinding.bind(this@SearchBarComponentView)
        initComponent()
    }

    private fun initComponent() {
        // The clear icon starts hidden, because the field starts empty.
        binding.searchLayout.setEndIconVisible(DEFAULT_STATE)
        binding.searchLayout.editText?.addTextChangedListener {
            // Visibility follows the text. Typing "a" shows the icon, and deleting it hides the
            // icon again.
            binding.searchLayout.setEndIconVisible(it.isNullOrEmpty().not())
        }

        binding.searchLayout.setEndIconOnClickListener {
            // Clearing the text also fires the watcher above, which hides the icon for empty text.
            binding.searchLayout.editText?.text?.clear()
            binding.searchLayout.setEndIconVisible(DEFAULT_STATE)
        }

        // The returned Boolean tells the editor whether the action was consumed.
        binding.searchLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(this, actionId)
        }
    }

    fun setHint(hint: String) {
        binding.searchLayout.editText?.hint = hint
    }

    fun setText(text: String) {
        binding.searchLayout.editText?.setText(text)
        // Moves the cursor to the end. For "shoe", the cursor goes to position 4.
        binding.searchLayout.editText?.setSelection(text.length)
    }

    /** The field's hint, as the screens set it. */
    var hint: CharSequence?
        get() = binding.searchLayout.editText?.hint
        set(value) {
            binding.searchLayout.editText?.hint = value
        }

    /** The same as [launchInLifecycle], under the name the screens call it by. */
    fun observeQuery(scope: LifecycleCoroutineScope, onResult: (String) -> Unit) =
        launchInLifecycle(scope, onResult)

    /** The same as [launchInLifecycle], under the name the favourites screen calls it by. */
    fun observeTextChanges(scope: LifecycleCoroutineScope, onResult: (String) -> Unit) =
        launchInLifecycle(scope, onResult)

    /** Tells [listener] whether the field gained (true) or lost (false) the focus. */
    fun setOnInputFocusChangeListener(listener: (Boolean) -> Unit) {
        // Setting a new listener replaces any earlier focus listener on the field.
        binding.searchLayout.editText?.setOnFocusChangeListener { _, hasFocus -> listener(hasFocus) }
    }

    fun setOnSearchActionListener(listener: (String) -> Unit) {
        // Only one listener is kept, so a second call replaces the first.
        this.onSearchActionListener = listener
    }

    fun launchInLifecycle(scope: LifecycleCoroutineScope, onResult: (String) -> Unit) {
        // Each call starts a new collector. It runs until the lifecycle scope is cancelled and
        // does nothing if there is no edit text.
        scope.launch {
            binding.searchLayout.editText?.afterTextChangeFlow()?.collect {
                // Passes the field's full current text, not the value the flow emitted.
                onResult(text)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = false

        /** The search field's editor action (also the merged OnEditorActionHandler kind 3). */
        @JvmStatic
        fun onEditorAction(view: SearchBarComponentView, actionId: Int): Boolean =
            when (actionId) {
                // Drops the focus, hides the keyboard and hands the listener the current text. It
                // returns true so the editor treats the action as handled. Any other action
                // returns false and is left to default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    view.clearFocus()
                    view.clearFocus()
                    view.binding.searchLayout.editText?.hideKeyboard()
                    view.onSearchActionListener?.invoke(view.text)
                    true
                }

                else -> false
            }
    }
}
