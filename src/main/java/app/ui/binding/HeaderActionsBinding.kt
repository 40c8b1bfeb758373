/*
 * Binds the header layout: a title, a logo icon and an included toggle-actions binding, fed from
 * HeaderData and a fragment. setFragment and setHeaderData store their value, set dirty bit 1 or 4
 * under the lock and request a rebind, and invalidateAll sets bit 8. executeBindings takes and
 * clears the bits, works out the icon, title and enabled states only when mask 0xC (header or full
 * invalidation) is set, applies them, and then runs the included binding. A header with a nonzero
 * logo shows the icon and hides the title; with no logo it shows the title and hides the icon.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBindings
import androidx.lifecycle.LifecycleOwner
import com.belrator.android.R
import app.util10.CompatUtil
import ui.header.BaseSdkFragment
import ui.header.HeaderData

/**
 * The bindings array comes from mapBindings: slot 0 is the header layout, 1 the title, 2 the icon
 * and 3 the included actions binding.
 */
class HeaderActionsBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : MainHeaderBinding(
    /* dataBindingComponent = */ null,
    /* root = */
    root,
    /* headerLayout = */
    bindings[0] as ConstraintLayout,
    /* imageView = */
    bindings[2] as ImageView,
    /* titleView = */ bindings[1] as TextView,
) {

    /**
     * Starting at -1 marks every bit dirty; the invalidateAll call in init replaces it with 8.
     */
    private var dirtyFlags: Long = -1L

    private val actionsBinding: ImageToggleBindingImpl

    /**
     * mapBindings collects 4 slots from root, and includedLayouts tells it that slot 3 is an
     * include.
     */
    constructor(root: View) : this(root, ViewDataBindings.mapBindings(null, root, 4, includedLayouts, null))

    init {
        headerLayout.tag = null
        imageView.tag = null
        actionsBinding = bindings[3] as ImageToggleBindingImpl
        // setContainedBinding links the included binding to this one as its container.
        setContainedBinding(actionsBinding)
        titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the bits under the lock means a setter that runs during binding
        // leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment = this.fragment
        val headerData: HeaderData? = this.headerData
        // 0xC combines bit 4 (setHeaderData) with bit 8 (invalidateAll).
        val headerDirty = dirtyFlags and 0xCL
        var iconResource: Int? = null
        var title: String? = null
        var iconVisibility = 0
        val visible: Boolean
        val titleVisibility: Int
        val enabled: Boolean
        val iconRes: Int

        // Example: HeaderData with logo 0 gives iconRes 0, so the title is VISIBLE, the icon is
        // GONE and setImageResource is skipped; a nonzero logo gives the reverse.
        if (headerDirty != 0L) {
            var hasIcon = true
            // Without HeaderData the title is cleared and both actions are disabled.
            if (headerData != null) {
                enabled = headerData.returnable
                title = headerData.appName
                iconResource = headerData.logo
                visible = true
            } else {
                title = null
                enabled = false
                visible = false
            }

            iconRes = iconResource ?: 0

            val noIcon = iconRes == 0
            if (iconRes == 0) {
                hasIcon = false
            }

            if (headerDirty != 0L) {
                // Bits 16 to 128 only record which branches this pass took; no code here reads
                // them afterwards.
                dirtyFlags = dirtyFlags or if (noIcon) 128L else 64L
            }
            if ((dirtyFlags and 0xCL) != 0L) {
                dirtyFlags = dirtyFlags or if (hasIcon) 32L else 16L
            }

            titleVisibility = if (noIcon) View.VISIBLE else View.GONE

            if (!hasIcon) {
                iconVisibility = View.GONE
            }
        } else {
            // These defaults are never applied, because the block that writes to the views runs
            // only under the same 0xC mask.
            iconRes = 0
            enabled = false
            visible = false
            titleVisibility = 0
        }

        if ((dirtyFlags and 0xCL) != 0L) {
            imageView.visibility = iconVisibility

            // Resource id 0 means no logo, so the previous image stays in place while the view is
            // hidden.
            if (iconRes != 0) {
                imageView.setImageResource(iconRes)
            }

            actionsBinding.setFirstEnabled(enabled)
            actionsBinding.setSecondEnabled(visible)

            CompatUtil.setTextIfChanged(titleView, title)

            titleView.visibility = titleVisibility
        }

        // 0x9 is the fragment bit or the full-invalidation bit.
        if ((dirtyFlags and 0x9L) != 0L) {
            actionsBinding.setViewModel(fragment)
        }

        // The included binding runs after its setters above, so it applies their values in this
        // same pass.
        executeBindingsOn(actionsBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (actionsBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 8 is part of every mask that executeBindings checks, so a full invalidation refreshes
     * every view. The included binding is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }

        actionsBinding.invalidateAll()

        requestRebind()
    }

    /**
     * There are no observable fields, so no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for every id, so values arrive only through the typed setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        actionsBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setFragment(fragment: BaseSdkFragment<*, *>?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setHeaderData(headerData: HeaderData?) {
        this.headerData = headerData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    companion object {
        // Included Layouts
        // The single include sits at binding slot 3.
        private val includedLayouts: Any = ViewDataBindings.includedLayouts(
                /* count = */ 4,
                /* index = */0,
                /* names = */
                arrayOf("obremex_sdk_fragment_header_actions"),
                /* indexes = */
                intArrayOf(3),
                /* layoutIds */
                intArrayOf(R.layout.obremex_sdk_fragment_header_actions),
            )
    }
}
