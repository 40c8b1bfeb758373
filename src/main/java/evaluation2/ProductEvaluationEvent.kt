package evaluation2

/** What the evaluation success screen sends to EvaluationViewModel.handleAction. */
interface ProductEvaluationEvent
