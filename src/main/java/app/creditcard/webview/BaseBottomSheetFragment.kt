package app.creditcard.webview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.viewBinding
import app.di.MessagingComponent
import app.locale.LocalizedStrings
import clarification.ui.ClarificationTextFragment
import com.belrator.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import components.ComponentProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import hilt.FragmentContextWrapper
import kotlin.properties.ReadOnlyProperty

/**
 * Shared Hilt base of the bottom sheets, merged into one class like the fragment bases: sheetIndex
 * picks the layout (1 ThreeDSecureBottomSheet, 2 WebViewBottomSheetFragment, 4
 * GalbeVelDialogFragment, 5 AppConsentBottomSheetFragment); the sheets built with no index
 * (CreditCardWebViewFragment, ClarificationTextFragment) are told apart by their class. As a
 * ComponentProvider it hands out the fragment component, from which the clarification sheet's
 * strings are injected on attach.
 */
abstract class BaseBottomSheetFragment(val sheetIndex: Int = 0) : BottomSheetDialogFragment(), ComponentProvider {

    private var contextWrapper: FragmentContextWrapper? = null
    private var disableGetContext = false
    private var injected = false
    private val componentManager by lazy { FragmentComponentManager(this) }

    /** A full-height sheet opens expanded. */
    open val isFullHeight: Boolean = false

    /** A full-screen sheet opens expanded. */
    open fun isFullScreen(): Boolean = false

    /** The sheet's view binding, made by [bind] from the view while it exists. */
    fun <T : Any> binding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)

    private fun layoutResId(): Int = when (sheetIndex) {
        1 -> R.layout.bottom_sheet_three_d_secure
        2 -> R.layout.bottom_sheet_webview_fragment
        4 -> R.layout.bottom_sheet_galbe_vel
        5 -> R.layout.bottom_sheet_app_consent
        else -> if (this is ClarificationTextFragment) R.layout.bottom_sheet_fragment_clarification_text
        else R.layout.fragment_credit_card_web_view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId(), container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectMembers()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Once per instance: the clarification sheet takes its strings from the graph. */
    private fun injectMembers() {
        if (injected) return
        injected = true
        if (this is ClarificationTextFragment) {
            val graph = (generatedComponent() as MessagingComponent).appModule
            stringResourceManager = graph.localizedStringsProvider.get() as LocalizedStrings
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (isFullScreen() || isFullHeight) dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }
}
