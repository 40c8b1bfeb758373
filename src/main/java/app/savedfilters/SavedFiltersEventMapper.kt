package app.savedfilters

import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel

// kind 0 forwards a clicked filter item, any other kind a renamed filter
class SavedFiltersEventMapper(
    private val fragment: SavedFiltersFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // For kind 0 the value must be a UserFilterUiModel. For any other kind it must be a
            // String. A mismatch throws ClassCastException.
            0 -> fragment.viewModel.onAction(
                OnAdapterItemClick((value as UserFilterUiModel))
            )

            else -> fragment.viewModel.onAction(
                EditPersonalFilterName(value as String)
            )
        }
    }
}
