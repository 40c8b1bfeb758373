package app.home.ui

import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel

/** What the home list tells its screen of each component it binds (HomeComponentAdapter's eventHandler). */
fun interface ComponentClickListener {
    fun onComponentClick(component: ComponentUiModel)
}
