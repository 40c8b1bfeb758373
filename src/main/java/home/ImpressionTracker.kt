package home

import app.home.component.ComponentKind
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import holder.HomeComponentAdapter

/** What reports that an item of a home component was seen (the home list, HomeComponentAdapter). */
interface ImpressionTracker {
    fun track(adapterPosition: Int, itemIndex: Int, component: ComponentUiModel, componentType: ComponentKind)

    companion object {
        /** The kind of a component, from its typeId. */
        @JvmStatic
        fun componentId(component: ComponentUiModel): ComponentKind = HomeComponentAdapter.resolveComponentType(component)
    }
}
