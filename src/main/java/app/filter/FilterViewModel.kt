package app.filter

import androidx.lifecycle.ViewModel

/** A view model of the payment SDK's module (app.factory.DefinitionFactory, definition 19), which builds it with no state. */
class FilterViewModel : ViewModel()
