/*
 * Drives a float animation that lives in a CloseEvent from composable code. rememberFloatAnimation
 * creates or reuses the CloseEvent for a transition and passes it to animateFloatState on each
 * call. That call copies the target value and spec factory into the state's observable fields. It
 * then registers an effect tied to the state. animateFloatState takes one of two paths, chosen by
 * the transition's visible state. ItemAnimationSpec is a spec factory whose instances are equal
 * when their index and spec match.
 */
package app.animation

import androidx.compose.runtime.b_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.u_2
import androidx.recyclerview.widget.y2_2
import app.checkout.address.SwitchLambda
import checkout.basket.FragmentSavedFiltersBinding
import media.snapshot.SnapshotUtils

const val InitialIndex = 0

private val initializer = lazy(LazyThreadSafetyMode.NONE, FragmentSavedFiltersBinding(13))

// Pushes the new target value and spec into the animation state and restarts it when needed.
fun animateFloatState(
    transition: TransitionState,
    animationState: CloseEvent,
    initialValue: Float?,
    targetValue: Float?,
    specFactory: SpecFactory,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer as u_2
    composer2.W(867041821)
    // dirty starts from the caller's changed bits. Each parameter owns a three-bit group. When its
    // group is zero, the composer is asked about the argument and a flag is ORed in. For
    // transition (mask 6) that flag is 4 when changed and 2 when not.
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = changed or (if (composer2.f(transition)) 4 else 2)
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composer2.f(animationState)) 32 else 16)
    }
    if (changed and 384 == 0) {
        // The bit just above the group (512 here) selects h instead of f for the check.
        val argChanged = if (changed and 512 == 0) {
            composer2.f(initialValue)
        } else {
            composer2.h(initialValue)
        }
        dirty = dirty or (if (argChanged) 256 else 128)
    }
    if (changed and 3072 == 0) {
        val argChanged = if (changed and 4096 == 0) {
            composer2.f(targetValue)
        } else {
            composer2.h(targetValue)
        }
        dirty = dirty or (if (argChanged) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        val argChanged = if (changed and 32768 == 0) {
            composer2.f(specFactory)
        } else {
            composer2.h(specFactory)
        }
        dirty = dirty or (if (argChanged) 16384 else 8192)
    }
    // Always true; it is only read when fraction() is -3.0f, so reversed becomes true exactly in
    // that case.
    val resetToTarget = true
    // 9362 is the sum of every "unchanged" flag (2+16+128+1024+8192). If all five arguments were
    // unchanged and bit 0 is clear, dirty and 9363 equals 9362 and false is passed to N.
    if (composer2.N(dirty and 1, dirty and 9363 != 9362)) {
        if ((transition.visibleState as q2_2).value as Boolean) {
            (animationState.targetState as q2_2).value = targetValue
            (animationState.specState as q2_2).value = specFactory
            // Restarts only when the new initial or target value differs from the current spec's
            // endpoints, so an unchanged pair leaves the running animation alone.
            if (animationState.currentSpec().initialValue != initialValue || animationState.currentSpec().targetValue !=
                targetValue
            ) {
                animationState.startAnimation(initialValue, false)
            }
        } else {
            val pendingStart = animationState.pendingStart
            val reversedState = animationState.reversed
            val targetState = animationState.targetState
            val currentValueState = animationState.currentValueState
            // Skipped when a start is pending and targetValue is null. Otherwise it needs a new
            // target or a fraction other than -1.0f.
            if ((!pendingStart || targetValue != null) &&
                ((targetState as q2_2).value != targetValue || animationState.fraction() != -1.0f)
            ) {
                (targetState as q2_2).value = targetValue
                (animationState.specState as q2_2).value = specFactory
                // Starts from targetValue when fraction() is -3.0f, otherwise from the current
                // value. It passes the opposite of the stored reversed flag.
                animationState.startAnimation(
                    if (animationState.fraction() == -3.0f) targetValue else (currentValueState as q2_2).value,
                    !((reversedState as q2_2).value as Boolean),
                )
                val reversed: Boolean = if (animationState.fraction() != -3.0f) false else resetToTarget
                (reversedState as q2_2).value = reversed
                // A non-negative fraction seeks into the spec. For example, fraction 0.5 with a
                // 300,000,000 ns duration samples the value at 150,000,000 ns.
                if (animationState.fraction() >= 0.0f) {
                    val duration = animationState.currentSpec().durationNanos()
                    val value = animationState.currentSpec().valueAt((animationState.fraction() * duration).toLong())
                    (currentValueState as q2_2).value = value
                } else if (animationState.fraction() == -3.0f) {
                    (currentValueState as q2_2).value = targetValue
                }
                // These two lines run only after the new target, spec and current value are set.
                animationState.pendingStart = false
                animationState.animatable.snapTo(-1.0f)
            }
        }
    } else {
        composer2.Q()
    }
    // When a scope exists, it gets a FloatAnimationUpdate holding the same arguments and the
    // original changed bits.
    val scope = composer2.r()
    if (scope != null) {
        scope.d =
            FloatAnimationUpdate(transition, animationState, initialValue, targetValue, specFactory, changed, 0)
    }
}

// Remembers the animation state for the transition, keeps it updated and registers it while composed.
fun rememberFloatAnimation(
    transition: TransitionState,
    initialValue: Float?,
    targetValue: Float?,
    specFactory: SpecFactory,
    composer: Composer,
): CloseEvent {
    val converter = VectorConverters.FloatToVector
    // Only transition is compared here, so a new initialValue or targetValue alone does not
    // rebuild the cached state.
    val changed = (composer as u_2).f(transition)
    val composer2 = composer as u_2
    var cached = composer2.K()
    val empty = n_2.a
    if (changed || cached == empty) {
        val currentSnapshot = SnapshotUtils.currentSnapshot()
        val readObserver = currentSnapshot?.readObserver()
        val takeSnapshot = SnapshotUtils.takeSnapshot(currentSnapshot)
        // Creation runs between taking and restoring a snapshot. The finally block restores it
        // even if the conversion or constructor throws.
        val created = try {
            val animationVector = converter.convertToVector.invoke(targetValue) as AnimationVector
            animationVector.reset()
            CloseEvent(transition, initialValue, animationVector)
        } finally {
            SnapshotUtils.restoreSnapshot(currentSnapshot, takeSnapshot, readObserver)
        }
        composer2.f0(created)
        cached = created
    }
    val animationState = cached as CloseEvent
    // Passing 0 for changed makes every argument go through the composer's own change check.
    animateFloatState(transition, animationState, initialValue, targetValue, specFactory, composer2, 0)
    val keysChanged = composer2.f(transition) or composer2.f(animationState)
    var effect = composer2.K()
    // The effect is rebuilt when transition or animationState changes, or when nothing is cached
    // yet.
    if (keysChanged || effect == empty) {
        effect = SwitchLambda(
            10,
            transition, animationState
        )
        composer2.f0(effect)
    }
    b_2.c(animationState, effect as Function1<Any, Unit>, composer2)
    return animationState
}

/**
 * createCurve ignores the converter and builds its curve from index and spec alone.
 */
class ItemAnimationSpec(val index: Int, val spec: AnimationSpec) : SpecFactory {
    override fun createCurve(
        converter: TwoWayConverter,
    ): TimingCurve<AnimationVector> = y2_2(index, spec)

    override fun equals(other: Any?): Boolean {
        if (other !is ItemAnimationSpec) return false
        return other.index == index && other.spec == spec
    }

    /**
     * Matches equals on index and spec. For example, index 2 with a spec hash of 5 gives (62 + 5)
     * × 31 = 2077.
     */
    override fun hashCode(): Int = (index * 31 + spec.hashCode()) * 31
}
