/*
 * Runs one of several no-argument calls on a bound receiver. The constructor hands the reference's
 * arity, receiver, class, name, signature and flags to FunctionReferenceImpl, and dispatchIndex
 * picks the case that invoke runs. Each case casts boundReceiver to the type it expects. It then
 * either calls a method and returns Unit, or returns a value such as a selection index or a state
 * snapshot. A receiver of another type makes the cast throw ClassCastException, and any index
 * without a case of its own falls to ReelsGroupView.runSecondaryAction.
 */
package app.quicklook

import app.actions.ActionsController
import app.functions.UiStateReceived
import app.functions.WaitingEvaluationFragment
import app.functions.WaitingEvaluationViewModel
import app.cart.AddToCartBottomSheetFragment
import app.checkout.event.BasketFragment
import app.collection.ui.BackPressIntent
import app.collection.ui.DeleteCollectionRequestIntent
import app.collection.ui.EditCollectionFragment
import app.collection.ui.EditCollectionViewModel
import app.collection.ui.ShowDeleteDialogIntent
import app.collection.ui.SubmitIntent
import app.common.CommonRepository
import app.confetti.ParticleSystem
import app.confetti.model.Vector
import konfetti.Particle
import androidx.sqlite.db.SupportSQLiteOpenHelper as ConnectionHandle
import app.connection.pool.ConnectionPool
import app.masterpass.util.MasterpassFlow
import app.product.ProductOptionsFragment
import app.productdetail.SimilarProductsBottomSheet
import app.reels.ReelsGroupView
import app.quicklook.SizeSelectionCallback
import app.state.StateHolder
import app.state.util.StateUtils
import app.storestock.StoreStockSizeFragment
import app.ui.actions.SharedFavoriteFragment
// The shared favourites screen's back tap (::onBackClick) and its cards' swipe hint (onSwipeAnimationShown)
import app.ui.actions.sideeffect.FavoriteSideEffect.BackClick as SharedFavoritePrimaryIntent
import app.ui.actions.sideeffect.FavoriteSideEffect.Swipe as SharedFavoriteSecondaryIntent
import app.ui.actions.SharedFavoriteViewModel
// The favourites cards' swipe hint (onSwipeAnimationShown)
import favorites.ui.ProductSwiped as FavoritesActionIntent
import favorites.ui.FavoritesFragment
import favorites.ui.FavoritesViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.cancel

/**
 * dispatchIndex is fixed at construction, so an instance always runs the same case; the other
 * parameters only go to the superclass.
 */
class ReferenceInvoker(
    arity: Int, bound: Any?, klass: Class<*>?, name: String?,
    signature: String?, flags: Int, val dispatchIndex: Int
) : FunctionReferenceImpl(arity, bound, klass, name, signature, flags),
    () -> Any? {

    /**
     * Cases that end in a call with no trailing Unit return that call's result as Any?; all others
     * return Unit.
     */
    override fun invoke(): Any? = when (dispatchIndex) {
        28 -> {
            // The receiver is passed as an argument to ReelsGroupView.runPrimaryAction, the
            // counterpart of the else branch's runSecondaryAction.
            ReelsGroupView.runPrimaryAction(boundReceiver as ReelsGroupView)
            Unit
        }

        27 -> {
            (boundReceiver as StoreStockSizeFragment).getSelectedHeightPosition()
        }

        26 -> {
            (boundReceiver as StoreStockSizeFragment).getSelectedSizePosition()
        }

        25 -> {
            (boundReceiver as StoreStockSizeFragment).closeSheet()
            Unit
        }

        24 -> {
            (boundReceiver as AddToCartBottomSheetFragment).releaseAdapter()
            Unit
        }

        // Case 23 reads viewModelRef and sends Swipe, while case 22 reads secondaryViewModelRef
        // and sends BackClick; in both, a null view model skips the event through ?.
        23 -> {
            ((boundReceiver as SharedFavoriteFragment).viewModelRef.value as SharedFavoriteViewModel?)
                ?.onEvent(SharedFavoriteSecondaryIntent)
            Unit
        }

        22 -> {
            ((boundReceiver as SharedFavoriteFragment).secondaryViewModelRef.value as SharedFavoriteViewModel?)
                ?.onEvent(SharedFavoritePrimaryIntent)
            Unit
        }

        21 -> {
            // The order is scope cancelled, resources released, pool closed, then handle closed.
            // The handle may be null and is then skipped, while the pool cast has no null check.
            val repository = boundReceiver as CommonRepository
            repository.coroutineScope.cancel(null)
            repository.releaseResources()
            val connectionManager = repository.connectionManager
            (connectionManager.pool as ConnectionPool).close()
            (connectionManager.handle as ConnectionHandle?)?.close()
            Unit
        }

        20 -> {
            ((boundReceiver as FavoritesFragment).viewModelRef.value as FavoritesViewModel?)
                ?.processAction(FavoritesActionIntent)
            Unit
        }

        19 -> {
            (boundReceiver as BasketFragment).releaseAdapter()
            Unit
        }

        // Same call as case 19.
        18 -> {
            (boundReceiver as BasketFragment).releaseAdapter()
            Unit
        }

        17 -> {
            (boundReceiver as SimilarProductsBottomSheet).releaseAdapter()
            Unit
        }

        // Unlike the other cases, this builds an object and adds it to the system's particles
        // list.
        16 -> {
            // Spawns one particle at the emitter location with a random style and velocity
            val system = boundReceiver as ParticleSystem
            val particles = system.particles
            val location = system.location
            // A new Vector is built from location's coordinates, so the particle doesn't share the
            // location object.
            val position = Vector(location.x, location.y)
            val sizes = system.sizes
            val random = system.random
            // Size, shape and colour are each drawn on their own with random.nextInt(n), an index
            // from 0 up to n - 1; an empty list makes nextInt throw.
            val size = sizes[random.nextInt(sizes.size)]
            val shapes = system.shapes
            val shape = shapes[random.nextInt(shapes.size)]
            val colors = system.colors
            val color = colors[random.nextInt(colors.size)]
            val fadeOut = system.config.fadeOut
            val velocity = system.velocity
            val maxSpeed = velocity.maxSpeed
            // With no maxSpeed, the speed is just minSpeed; otherwise minSpeed 2, maxSpeed 6 and
            // nextFloat 0.25 give 2 + 0.25 × 4 = 3.
            val speed = if (maxSpeed == null) {
                velocity.minSpeed
            } else {
                velocity.minSpeed + velocity.random.nextFloat() * (maxSpeed - velocity.minSpeed)
            }
            val maxAngle = velocity.maxAngle
            // The angle is drawn the same way, from velocity.random rather than system.random; for
            // example, minAngle 0, maxAngle π and nextDouble 0.5 give π/2.
            val angle = if (maxAngle == null) {
                velocity.minAngle
            } else {
                velocity.minAngle + velocity.random.nextDouble() * (maxAngle - velocity.minAngle)
            }
            // cos and sin take radians, so angle π/2 with speed 3 gives a vector of about (0, 3).
            val velocityVector = Vector(cos(angle).toFloat() * speed, speed * sin(angle).toFloat())
            // The particle gets a zero vector as its sixth argument, next to the computed
            // velocity.
            particles.add(Particle(position, color, size, shape, fadeOut, Vector(0.0f, 0.0f), velocityVector))
            Unit
        }

        15 -> StateUtils.snapshotOf((boundReceiver as StateHolder).state)

        // Cases 10 to 14 each send one intent to viewModelHolder's view model if it isn't null; 13
        // and 14 both send BackPressIntent.
        14 -> {
            ((boundReceiver as EditCollectionFragment).viewModelHolder.value as EditCollectionViewModel?)
                ?.onIntent(BackPressIntent)
            Unit
        }

        13 -> {
            ((boundReceiver as EditCollectionFragment).viewModelHolder.value as EditCollectionViewModel?)
                ?.onIntent(BackPressIntent)
            Unit
        }

        12 -> {
            ((boundReceiver as EditCollectionFragment).viewModelHolder.value as EditCollectionViewModel?)
                ?.onIntent(ShowDeleteDialogIntent)
            Unit
        }

        11 -> {
            ((boundReceiver as EditCollectionFragment).viewModelHolder.value as EditCollectionViewModel?)
                ?.onIntent(DeleteCollectionRequestIntent)
            Unit
        }

        10 -> {
            ((boundReceiver as EditCollectionFragment).viewModelHolder.value as EditCollectionViewModel?)
                ?.onIntent(SubmitIntent)
            Unit
        }

        9 -> {
            (boundReceiver as MasterpassFlow).onBackPressed()
            Unit
        }

        // These read SizeSelectionCallback directly, while cases 0 and 1 reach the same getters
        // through QuickLookFragment's presenter.
        8 -> (boundReceiver as SizeSelectionCallback).getSelectedHeightIndex()

        7 -> (boundReceiver as SizeSelectionCallback).getSelectedSizeIndex()

        6 -> {
            (boundReceiver as SimilarProductsBottomSheet).releaseAdapter()
            Unit
        }

        5 -> {
            (boundReceiver as ProductOptionsFragment).closeSheet()
            Unit
        }

        4 -> {
            (boundReceiver as ActionsController).performAction()
            Unit
        }

        3 -> {
            (boundReceiver as ActionsController).performAction()
            Unit
        }

        // This case reads viewModelRef.b rather than .value, and skips the action when it is null.
        2 -> {
            ((boundReceiver as WaitingEvaluationFragment).viewModelRef.b as WaitingEvaluationViewModel?)
                ?.onAction(UiStateReceived)
            Unit
        }

        // presenter is read at call time through the bound fragment, not when the reference is
        // built.
        1 -> (boundReceiver as QuickLookFragment).presenter.getSelectedHeightIndex()

        0 -> (boundReceiver as QuickLookFragment).presenter.getSelectedSizeIndex()

        else -> {
            // Reached for every dispatchIndex outside 0 to 28, negative ones included.
            ReelsGroupView.runSecondaryAction(boundReceiver as ReelsGroupView)
            Unit
        }
    }
}
