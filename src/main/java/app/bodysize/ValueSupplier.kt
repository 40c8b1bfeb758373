/*
 * Holds an owner and five loosely typed slots and runs one of five computations on invoke, chosen
 * by variant. The computations are two body-size calculations, an animation-scope update, an order
 * source request and an order lookup. Each branch casts the owner and slots back to its own types.
 * Callers must fill the slots in the order that branch reads them, or the casts throw.
 */
package app.bodysize

import app.findbody.form.ProductBodySizeViewModel as FindBodyProductBodySizeViewModel
import app.flow.collectWith
import orderdetail.ui.OrderDetailViewModel
import app.saveable.AnimationScope
import app.saveable.AnimationState
import app.saveable.AnimationTarget
import java.io.Serializable

/** Deferred computation; [variant] selects which one [invoke] runs on the captured values. */
internal class ValueSupplier(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Serializable?,
    private val variant: Int,
) : () -> Any? {
    /**
     * Always builds variant 3. Its parameters list fifth before fourth, and the named arguments
     * put each value back into its own slot.
     */
    constructor(
        owner: OrderDetailViewModel,
        first: String?,
        second: Boolean?,
        third: Long?,
        fifth: String?,
        fourth: Long?,
    ) : this(
        owner = owner,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
        variant = 3,
    )

    override fun invoke(): Any? {
        return when (variant) {
            // Reads the first two slots as Int and the other three as Long. It passes chest and
            // under-chest labels and returns whatever the repository's calculate returns.
            0 -> {
                val viewModel = owner as ProductBodySizeViewModel
                val firstInt = first as Int?
                val secondInt = second as Int?
                val firstLong = third as Long?
                val secondLong = fourth as Long?
                val thirdLong = fifth as Long?
                viewModel.productRepository.calculate(
                    firstInt,
                    secondInt,
                    firstLong,
                    secondLong,
                    thirdLong,
                    "ChestPerimeter ",
                    "UnderChestPerimeter ",
                )
            }
            1 -> {
                val animationScope = owner as AnimationScope
                val state = first as AnimationState
                val target = second as AnimationTarget
                val rule = third as String
                val speed = fifth as Array<Any?>
                // The target is compared by identity and the rule by equals. A new target object,
                // or a rule that is not equal to the stored one, sets force.
                var force = animationScope.target !== target
                animationScope.target = target
                if (animationScope.rule != rule) {
                    animationScope.rule = rule
                    force = true
                }
                animationScope.state = state
                // In this branch the fourth slot becomes speed and the array in the fifth slot
                // becomes targets.
                animationScope.speed = fourth
                animationScope.targets = speed

                // A running job is restarted only when target or rule changed.
                val currentJob = animationScope.job
                // The job is nulled before restart is called. When no job is running, nothing
                // restarts even if force is true, so that call only stores the fields.
                if (currentJob != null && force) {
                    currentJob.cancel()
                    animationScope.job = null
                    animationScope.restart()
                }
                Unit
            }
            // Same slot reading as variant 0, but on the find-body view model's navigator, with
            // height and weight labels.
            2 -> {
                val viewModel = owner as FindBodyProductBodySizeViewModel
                val firstInt = first as Int?
                val secondInt = second as Int?
                val firstLong = third as Long?
                val secondLong = fourth as Long?
                val thirdLong = fifth as Long?
                viewModel.navigator.calculate(
                    firstInt,
                    secondInt,
                    firstLong,
                    secondLong,
                    thirdLong,
                    "Height",
                    "Weight",
                )
            }
            // The request is collected at once, and each value goes to sourceCallback. The branch
            // returns what collectWith returns.
            3 -> {
                val viewModel = owner as OrderDetailViewModel
                val firstText = first as String?
                val flag = second as Boolean?
                val firstLong = third as Long?
                val secondText = fifth as String?
                val secondLong = fourth as Long?

                viewModel.orderRepository.sourceRepo.request(
                    firstText,
                    flag,
                    firstLong,
                    secondText,
                    secondLong,
                ).collectWith { viewModel.sourceCallback(it) }
            }
            else -> {
                // Any variant above 3 or below 0 lands here. Order number and email are cast to
                // non-null String, so a null in either slot throws.
                val repository = owner as OrderDetailViewModel
                val orderNumber = first as String
                val email = second as String
                val firstLong = third as Long?
                val secondLong = fourth as Long?
                val text = fifth as String?
                repository.orderRepository.orderLookupRepo.lookup(
                    orderNumber,
                    email,
                    firstLong,
                    secondLong,
                    text,
                )
            }
        }
    }
}
