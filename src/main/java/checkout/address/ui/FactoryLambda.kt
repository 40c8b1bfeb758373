/*
 * Acts as one Function0 whose invoke picks a behavior by caseIndex, with owner and source as the
 * two captured values that each branch casts to the types it needs. Most branches, and every index
 * outside 0 to 28, return a view model provider factory read from the value of a Lazy held in
 * source, falling back to owner's default factory. Two branches resolve a view model from a
 * fragment's store, one builds a disabled video view, and one marks story groups in a repository.
 * Only the three constructor fields are kept, so each invoke repeats its work. If caseIndex does
 * not match the runtime types of owner and source, this shows up only as a ClassCastException when
 * invoke runs.
 */
package checkout.address.ui

import android.content.Context
import app.collection.sheet.ProviderLambda
import app.deleteaccount.DeleteAccountProvider
import app.payment.easypaisa.EasyPaisaViewModel
import app.peltedor.video.PeltedorVideoView
import app.peltedor.video.VideoTextureView
import app.util.resolveViewModel
import app.util.scopeOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.fentavio.peltedor.StoryComponent
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.otp_verification.WalletOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa.EasyPaisaFragment

// Shared body of several small lambdas; caseIndex picks which one runs.
// Most branches supply a view model factory: the lazily produced owner's default factory
// if it has one, else the capturing owner's own default factory.
class FactoryLambda(@JvmField val caseIndex: Int, @JvmField val owner: Any, @JvmField val source: Any) : Function0<Any?> {
    /**
     * The when works as a plain lookup on caseIndex. For example, caseIndex 22 casts source to
     * ProviderLambda and owner to EasyPaisaFragment, while caseIndex 7 expects a Lazy source, so
     * passing the wrong pair fails inside the branch.
     */
    override fun invoke(): Any = when (caseIndex) {
        // Reading value forces the Lazy to initialize on first use. If that value does not
        // implement HasDefaultViewModelProviderFactory, as? yields null and owner's factory is
        // used instead. Owner is cast only on that fallback path, so a non-factory owner goes
        // unnoticed while the lazy value provides one.
        0 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Same lookup as case 0. A source that is not a Lazy always throws here, even when owner
        // could have supplied a factory.
        1 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Same lookup as case 0. The result is never null as long as one of the two casts
        // succeeds.
        2 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        3 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Resolves the view model against the store of the fragment held by the provider lambda.
        4 -> analytics.base.AnalyticsReporter::class.resolveViewModel(
            ((source as DeleteAccountProvider).source as WalletOtpVerificationFragment).viewModelStore,
            (owner as WalletOtpVerificationFragment).defaultViewModelCreationExtras,
            null,
            (owner as WalletOtpVerificationFragment).scopeOf(),
            null,
        )
        // Same lookup as case 0. Case 4 just above takes its extras and scope from owner but its
        // store from the fragment held by the DeleteAccountProvider, so both must be
        // WalletOtpVerificationFragment instances.
        5 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        6 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        7 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        8 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        9 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        10 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        11 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        12 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        13 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        14 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        15 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        16 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Same lookup as case 0.
        17 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Needs a PeltedorVideoView as owner and a Context as source; the new view is disabled
        // before it is returned.
        18 -> VideoTextureView((owner as PeltedorVideoView), (source as Context)).apply { isEnabled = false }
        // Same lookup as case 0. It follows the video view branch, which needs no Lazy at all.
        19 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        20 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        21 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Follows the same pattern as case 4, with EasyPaisaViewModel as the requested class. The
        // view model store comes from the ProviderLambda's target, while the creation extras and
        // scope come from owner. Both casts must therefore succeed, so target and owner must each
        // be an EasyPaisaFragment.
        22 -> EasyPaisaViewModel::class.resolveViewModel(
            ((source as ProviderLambda).target as EasyPaisaFragment).viewModelStore,
            (owner as EasyPaisaFragment).defaultViewModelCreationExtras,
            null,
            (owner as EasyPaisaFragment).scopeOf(),
            null,
        )
        23 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        24 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        25 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Marks the story's groups as affected, using the held response's items or an empty list.
        26 -> (owner as app.cache2.PeltedorRepository).let {
            // Only the single StoryComponent id is passed as affected, while the full list comes
            // from whatever the repository's holder currently has. The call still runs when the
            // holder is empty, just with an empty list. The branch returns whatever
            // markAffectedStories returns.
            it.interactiveStateManager.markAffectedStories(
                affectedStoryGroups = (source as StoryComponent).id,
                storyGroups = it.responseHolder.get()?.items ?: emptyList(),
            )
        }
        27 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        // Same lookup as case 0. The else branch below repeats it, so a caseIndex of 29, a
        // negative one or any other unlisted index behaves like a factory branch rather than
        // failing.
        28 -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        else -> ((source as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    }
}
