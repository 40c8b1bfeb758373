/*
 * Adjust event tracked under the selected country handler's sub-category click token, looked up on
 * each access.
 */
package clicks.events

import adjust.AdjustHelper
import analytics.AdjustEvent

data class SubCategoryClick(
    val adjustHelper: AdjustHelper
) : AdjustEvent {
    override val trackingName: String
        get() = adjustHelper.selectCountryHandler().subCategoryClickToken()
}
