/*
 * Acts as a zero-argument provider whose result is picked by kind from one source object. Most
 * kinds return the source cast to a fragment or screen type, or unwrap another provider and cast
 * its result to ViewModelStoreOwner, so providers can be nested and the owner is resolved only
 * when invoked. Kind 18 resolves a preferences file and checks its extension, and a few kinds run
 * a call and return a fixed value instead. A source of the wrong type for its kind fails with
 * ClassCastException at invoke time, not at construction.
 */
package app.masterpass.otp

import androidx.lifecycle.ViewModelStoreOwner
import app.checkout.orderlist.OrderListFragment
import app.checkout.address.OrderDetailAddressChildFragment
import checkout.address.ui.AddressSaveAction
import app.quicklook.QuickLookFragment
import app.feature.state.UpdateStoreAddressFragment
import app.functions.WaitingEvaluationFragment
import checkout.phonenumber.PhoneNumberBottomSheet
import app.compat.FragmentProvider
import app.comments.AllCommentsFragment
import androidx.lifecycle.ViewModelStoreOwner as OwnerScreen
import app.language.LanguageFragment
import app.runner.BackgroundTask
import app.peltedor.ui.l0_2
import storylayer.StoryLayerView as m1_2
import storylayer.VideoController as s1_2
import com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment.BankInstallmentFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment
import com.obremex.obremex_sdk.ui.result.fail.FailFragment
import java.io.File

internal class ProviderLambda(
    val source: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as MasterPassDialogFragment)
        // Delegates to a wrapped ProviderLambda, so kind 1 over a kind 0 provider yields the
        // MasterPassDialogFragment as the owner; the cast fails if the inner result is not a
        // ViewModelStoreOwner.
        1 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        2 -> {
            val fragment = source as OrderDetailAddressChildFragment
            fragment
        }
        3 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        4 -> (source as AddressSaveAction).invoke() as ViewModelStoreOwner
        5 -> (source as OrderListFragment)
        6 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        7 -> (source as QuickLookFragment)
        8 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        9 -> (source as BankInstallmentFragment)
        10 -> (source as UpdateStoreAddressFragment)
        11 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        12 -> (source as WaitingEvaluationFragment)
        13 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        14 -> {
            val fragment = source as PhoneNumberBottomSheet
            fragment
        }
        15 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        16 -> (source as OwnerScreen)
        17 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        18 -> {
            // Preferences files must carry the "preferences_pb" extension.
            val file = (source as () -> File).invoke()
            // Only the text after the last dot counts, and a name without a dot gives an empty
            // extension: "data.preferences_pb" passes, while "data" and "a.preferences_pb.bak" are
            // rejected.
            val extension = file.name.substringAfterLast('.', "")
            if (extension != "preferences_pb") {
                error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            // The absolute form resolves a relative path against the process working directory.
            file.absoluteFile
        }
        19 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        20 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        21 -> {
            val fragment = source as AllCommentsFragment
            fragment
        }
        22 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        23 -> {
            (source as l0_2).u(false)
            // The branch result is always true, whatever u returns.
            true
        }
        24 -> {
            (source as m1_2).onLayerLoad.invoke()
            // Returning Unit explicitly keeps the branch result independent of what onLayerLoad
            // returns.
            Unit
        }
        // A new BackgroundTask is built on every invoke rather than reused.
        25 -> BackgroundTask(source as s1_2, 5)
        26 -> {
            val fragment = source as LanguageFragment
            fragment
        }
        27 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        28 -> {
            val fragment = source as ObleviaFragment
            fragment
        }
        else -> {
            // Catch-all for kind 29 and any other unmatched value, including negative ones.
            val fragment = source as FailFragment
            fragment
        }
    }
}
