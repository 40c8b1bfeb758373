/*
 * Shows a dialog with a title, close and OK controls and a message list, with its dependencies
 * supplied by Hilt through a fragment component manager. On attach it wraps the context and
 * injects the navigator and localized strings, once only. onCreateView binds the required views.
 * onViewCreated then wires the click listeners and the adapter, and it launches three collectors
 * in the view lifecycle scope. The binding exists only between onCreateView and onDestroyView,
 * while the adapter is created lazily and kept for as long as the fragment object lives.
 */
package app.checkout.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.navigation2.AppNavigator
import app.locale.LocalizedStrings
import app.text.spans.SpanUtils
import app.view.binding.StoreComponentBinding
import app.ui.adapter3.DialogMessageAdapter
import app.di.MessagingComponent
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import lookup.StringLookupScreen
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch

class WishlistDialogFragment : DialogFragment(), GeneratedComponentManager<Any>, StringLookupScreen {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    var binding: StoreComponentBinding? = null

    /**
     * Built on the first attach or getContext call and then reused; it wraps the host context
     * through FragmentComponentManager.
     */
    var contextWrapper: ContextWrapper? = null

    /**
     * Fragment.onAttach(Context) calls onAttach(Activity) when the fragment is hosted by an
     * activity, so both overrides run; this flag makes the field injection happen only once.
     */
    var injected = false

    val viewModel: PelsaBexWishListDialogViewModel by viewModels()

    /**
     * Set from FragmentGetContextFix after wrapping. When it is true, getContext keeps returning
     * the wrapper even if the base context is null.
     */
    var contextReady = false
    /**
     * Together with componentLock, this volatile field supports the double-checked creation in
     * generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()

    /**
     * Lazy, so the adapter from WishlistAdapterLambda is built on first read. The same instance is
     * handed to every later view, including after the view is recreated.
     */
    val wishlistAdapterDelegate = lazy(WishlistAdapterLambda(this, 0))

    lateinit var navigator: AppNavigator

    override lateinit var stringResourceManager: LocalizedStrings

    /** The message list's adapter, as the state collector updates it. */
    val adapter: DialogMessageAdapter get() = wishlistAdapterDelegate.value

    /**
     * Returns null while detached unless contextReady is set; otherwise it builds the wrapper if
     * needed and returns it instead of the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        injectContext()
        return contextWrapper
    }

    /**
     * Routes viewModels() through Hilt's fragment factory, with the default factory as the
     * fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        injectFragment()
    }

    private fun injectContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            // The injected navigator and strings come from providers on the component's graph, and
            // each provider result is cast to its field type.
            val messagingComponent = (generatedComponent() as WishlistDialogInjector) as MessagingComponent
            val factory = messagingComponent.graph
            navigator = factory.appNavigatorProvider.get() as AppNavigator
            stringResourceManager = factory.localizedStringsProvider.get() as LocalizedStrings
        }
    }

    /**
     * Each view is found by a recursive lookup. A missing view throws NullPointerException naming
     * its resource, and id is reassigned before each lookup so the message names the view that
     * failed.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_buy_for_me_wishlist_dialog, group, false)
        val btnOk: LcwButtonPrimary
        val ivClose: LcwImageView
        val rvMessageList: LcwRecyclerView
        val tvTitle: LcwTextView
        var id = R.id.btnOk
        btnOk = SpanUtils.findViewByIdRecursive(R.id.btnOk, view) as LcwButtonPrimary?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.ivBfm
        SpanUtils.findViewByIdRecursive(R.id.ivBfm, view) as LcwImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.ivClose
        ivClose = SpanUtils.findViewByIdRecursive(R.id.ivClose, view) as LcwImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.rvMessageList
        rvMessageList = SpanUtils.findViewByIdRecursive(R.id.rvMessageList, view) as LcwRecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.tvTitle
        tvTitle = SpanUtils.findViewByIdRecursive(R.id.tvTitle, view) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The layout root must be an LcwConstraintLayout, or this cast throws.
        val layout = view as LcwConstraintLayout
        binding = StoreComponentBinding(layout, btnOk, ivClose, rvMessageList, tvTitle, 0)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The inflater is cloned into a Hilt context wrapper so that views it inflates see the
     * component context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val local = super.onGetLayoutInflater(bundle)
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (binding!!.ivClose as LcwImageView).setOnClickListener(WishlistClickListener(this, 0))
        (binding!!.btnOk as LcwButtonPrimary).setOnClickListener(WishlistClickListener(this, 1))
        (binding!!.rvMessageList as LcwRecyclerView).setAdapter(wishlistAdapterDelegate.value)

        val destroyedState = Lifecycle.State.DESTROYED

        // All three collectors are launched through repeatWhenStarted in the view lifecycle scope,
        // so they are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = repeatWhenStarted(this, collectUiState(this)))

        viewLifecycleOwner.lifecycleScope.launch(block = repeatWhenStarted(this, collectEvents(this)))

        viewLifecycleOwner.lifecycleScope.launch(block = repeatWhenStarted(this, collectViewState(this)))
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a manager exists, and the
     * second check inside synchronized stops concurrent callers from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails when an existing wrapper belongs to a different activity, which means the fragment
        // was attached again to another host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        injectContext()
        injectFragment()
    }

}
