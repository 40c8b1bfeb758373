package app.checkout.sync

/** What the product evaluation screen sends to ProductEvaluationViewModel.onEvent. */
interface UiEvent
