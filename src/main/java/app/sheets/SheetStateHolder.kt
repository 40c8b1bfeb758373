package app.sheets

/** A sheet's state as a number (app.dispatch7.DispatchTask kind 25 sets it to 2). */
class SheetStateHolder {
    var state: Int = 0
}
