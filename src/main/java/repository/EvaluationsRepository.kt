package repository

import com.lcw.feature.product.data.service.EvaluationService
import javax.inject.Inject

/**
 * The customer's evaluations' source that the evaluations screen's view model holds; it calls
 * none of its members yet, so the class holds only its service.
 */
class EvaluationsRepository @Inject constructor(val evaluationService: EvaluationService)
