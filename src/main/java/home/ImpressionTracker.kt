package home

import app.home.component.ComponentKind
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel

/** What reports that an item of a home component was seen (the home list, HomeComponentAdapter). */
interface ImpressionTracker {
    fun track(adapterPosition: Int, itemIndex: Int, component: ComponentUiModel, componentType: ComponentKind)

    companion object {
        /** The kind of a component, from its typeId (UNKNOWN when no kind has it). */
        @JvmStatic
        fun componentId(component: ComponentUiModel): ComponentKind =
            ComponentKind.entries.firstOrNull { it.viewType == component.typeId.toInt() } ?: ComponentKind.UNKNOWN
    }
}
