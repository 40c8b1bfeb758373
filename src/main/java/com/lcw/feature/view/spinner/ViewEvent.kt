package com.lcw.feature.view.spinner

import app.spinner.SpinnerItem

/** What the spinner's choice list reports: an item chosen, or the list to be closed. */
sealed class ViewEvent {
    data class Selected(val item: SpinnerItem) : ViewEvent()

    object HideDropdown : ViewEvent()
}
