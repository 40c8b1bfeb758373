package app.calberel

/** What the user does on the combine suggestions screen; CalbeRelViewModel.onAction takes each. */
interface CalbeRelUiAction

/** What the combine suggestions screen does once: navigate, open a sheet, refresh a row. */
interface CalbeRelEffect
