package app.sorting

/** A one-time effect that the selection view model sends to its bottom sheet. */
interface SelectionEffect

/** An effect that ends in a UI change of the sheet (apply and dismiss, open the info page). */
interface UiEvent : SelectionEffect

/** A user action on the selection list. */
interface ItemEvent

/** The index of the selected item in the list (-1 when none is selected). */
data class ItemSelectedAction(val index: Int) : SelectionEffect, ItemEvent

/** The index of the selected sort option (-1 when none matches). */
data class SortIndexEffect(val index: Int)
