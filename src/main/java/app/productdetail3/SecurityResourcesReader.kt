/*
 * Combines unrelated roles in one class, chosen by constructor: a caching, decrypting string
 * lookup (kind 2), an agreement-model builder over localized strings and feature flags (kind 3),
 * and a holder for the string passed as token (kind 5). value and context hold different types for
 * each kind. Every method except toString casts them to the types its own kind stores, so a call
 * on a reader of another kind throws ClassCastException. The file also adds observeOption, which
 * wraps a CheckoutCoroutine flow in three stages and moves it onto the repository dispatcher.
 */
package app.productdetail3

import analytics.events.FeatureFlagReader
import android.content.Context
import android.util.Log
import app.checkout.coroutines.ProductDetailRepository
import app.checkout.remote.CheckoutCoroutine
import app.converters.ResponseMapper
import app.db.config.CardPointInfo
import androidx.sqlite.db.SupportSQLiteProgram as ConfigStatement
import app.favorite2.StateFavorite
import app.favorite2.favoriteCollectSuspend
import app.favorite2.favoriteErrorSuspend
import app.favorite2.saveFavoritesSuspend
import app.locale.LocalizedStrings
import app.strings.StringLookup
import app.util5.MiscUtils
import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel
import com.belrator.android.R
import app.coroutines.flow.ChainedFlow
import coroutines.flow.FlowBuilder
import coroutines.flow.SuspendingFlowCollector
import crypto.Base64Util
import crypto.DecryptState
import decryption.ListenerHolder
import derivation.DerivationParams
import java.io.UnsupportedEncodingException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.logging.LogHelper
import org.json.JSONException
import org.json.JSONObject
import resources.AgcResources

public class SecurityResourcesReader : CardPointInfo, StringLookup {

    @JvmField
    public final val kind: Int

    /**
     * Kind 2 stores a ConcurrentHashMap of decrypted strings here, kind 3 the LocalizedStrings,
     * and kind 5 the token string.
     */
    @JvmField
    public final val value: Any?

    @JvmField
    public final val context: Any?

    public constructor(context: Context, resourcesConfig: String) : this(2, ConcurrentHashMap<String, String>(), ResponseMapper(context, resourcesConfig))

    public constructor(stringResourceManager: LocalizedStrings, toggleManager: FeatureFlagReader) : this(3, stringResourceManager, toggleManager)

    public constructor(token: String) : this(5, token, null)

    /**
     * Accepts any kind and any values unchecked. It is the only way to give context the
     * Array<Any?> that bindTo expects.
     */
    public constructor(kind: Int, value: Any?, context: Any?) {
        this.kind = kind
        this.value = value
        this.context = context
    }

    public suspend fun buildAgreement(
        agreementText: String,
        paymentText: String,
        ctaText: String,
    ): AgreementUiModel {
        // Needs the kind 3 layout. This local context shadows the field and holds the
        // LocalizedStrings taken from value.
        val settings = context as FeatureFlagReader
        val context = value as LocalizedStrings
        val paymentTypeHeaderText = context.getString(R.string.paymentType)
        val choosePaymentOptionsText = context.getString(R.string.choosePaymentOption)
        // Two separate flag keys are read: the first feeds the seventh model argument and the
        // second feeds the eighth.
        val isTermsAndConditionsBottomSheetEnabled =
            settings.isFlagEnabled("isCheckoutContractPreviewEnabled")
        val default =
            settings.isFlagEnabled("isCheckoutContractPrewiewEnabled")
        return AgreementUiModel(
            agreementText,
            paymentText,
            ctaText,
            paymentTypeHeaderText,
            choosePaymentOptionsText,
            false,
            isTermsAndConditionsBottomSheetEnabled,
            default,
        )
    }

    /**
     * key must not be null, because ConcurrentHashMap throws NullPointerException on a null key. A
     * cache hit returns at once, whatever defaultValue is passed.
     */
    override fun getString(key: String?, defaultValue: String?): String? {
        @Suppress("UNCHECKED_CAST") val items =
            value as ConcurrentHashMap<String?, String>
        var str = items[key]
        if (str != null) {
            return str
        }
        // Needs the kind 2 layout. The decryptor is stored on the DecryptState, so it is built
        // once, and later calls using the same state reuse it.
        val state = (context as ResponseMapper).state as DecryptState
        // Mode 0 always uses the fixed key material; other modes try the plugin's crypto component first.
        str = when (state.mode) {
            0 -> {
                val s = state.packageName
                val appContext = state.context

                // The four key-material inputs come from fixed resource paths under the "agc_"
                // prefix, with 5000 and the standard PBKDF2WithHmacSHA1 name as the other
                // parameters.
                if (state.decryptor == null) {
                    state.decryptor =
                        ListenerHolder(
                            DerivationParams
                                (
                                5000,
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138"
                                ),
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C"
                                ),
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B"
                                ),
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD"
                                ),
                                "PBKDF2WithHmacSHA1"
                            )
                        )
                }
                // In mode 0 the encrypted value is looked up with the "agc_" prefix and the
                // caller's key.
                val values = state.decryptor!!.decrypt(AgcResources.get(appContext, s, "agc_", key), defaultValue)
                values
            }

            else -> {
                val s = state.packageName
                val appContext = state.context

                if (state.decryptor == null) {
                    // A missing resource skips parsing and goes straight to the fixed fallback
                    // below.
                    val str2 = AgcResources.get(appContext, s, "agc_plugin_", "crypto_component")
                    var values: ListenerHolder? = null
                    if (str2 != null) {
                        try {
                            // The Base64 text is decoded as UTF-8 JSON. All six members are
                            // required, because getString and getInt throw JSONException when one
                            // is absent.
                            val json = JSONObject(
                                String(
                                    Base64Util.decode(str2),
                                    charset("utf-8")
                                )
                            )
                            val rx = json.getString("rx")
                            val ry = json.getString("ry")
                            val rz = json.getString("rz")
                            val salt = json.getString("salt")
                            val iterationCount = json.getInt("iterationCount")
                            val algorithm = json.getString("algorithm")
                            values =
                                ListenerHolder(
                                    DerivationParams(iterationCount, rx, ry, rz, salt, algorithm)
                                )
                        } catch (e: UnsupportedEncodingException) {
                            // Only these three exception types are logged and turned into a null
                            // decryptor. Any other exception propagates out of getString.
                            LogHelper.logException(e, StringBuilder("FlexibleDecrypt exception: "), "AGC_FlexibleDecrypt")
                            values = null
                        } catch (e: JSONException) {
                            LogHelper.logException(e, StringBuilder("FlexibleDecrypt exception: "), "AGC_FlexibleDecrypt")
                            values = null
                        } catch (e: IllegalArgumentException) {
                            LogHelper.logException(e, StringBuilder("FlexibleDecrypt exception: "), "AGC_FlexibleDecrypt")
                            values = null
                        }
                    }
                    state.decryptor = values
                }
                // Falls back to the same fixed parameters as mode 0, so a bad or missing
                // crypto_component still yields a decryptor.
                if (state.decryptor == null) {
                    Log.w(
                        "AGC_FlexibleDecrypt",
                        "decrypt Flexible Decrypt error, use old instead"
                    )
                    Log.d("AGC_FixedDecrypt", "init")
                    state.decryptor =
                        ListenerHolder(
                            DerivationParams(
                                5000,
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138"
                                ),
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C"
                                ),
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B"
                                ),
                                AgcResources.get(
                                    appContext,
                                    s,
                                    "agc_",
                                    "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD"
                                ),
                                "PBKDF2WithHmacSHA1"
                            )
                        )
                }
                // Unlike mode 0, the value is looked up with the "agc_plugin_" prefix, even when
                // the fallback decryptor is in use.
                val values = state.decryptor!!.decrypt(AgcResources.get(appContext, s, "agc_plugin_", key), defaultValue)
                values
            }
        }
        // A null result is not cached, so the next call for this key decrypts again.
        if (str == null) {
            return defaultValue
        }
        items[key] = str
        return str
    }

    /**
     * Only a kind 5 reader returns its string here. For kinds 2 and 3 the cast of value throws.
     */
    override fun key(): String? {
        return value as String?
    }

    /**
     * context must be an Array<Any?> or null. Kind 5 passes null, and kinds 2 and 3 fail the cast.
     */
    override fun bindTo(statement: ConfigStatement?) {
        MiscUtils.bindArgs(
            statement,
            @Suppress("UNCHECKED_CAST") (context as Array<Any?>?)
        )
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 2 prints fixed text without any key or cached value. Other kinds use the
            // default class-name-and-hash text.
            2 -> "SecurityResourcesReader{mKey=, encrypt=true}"
            else -> super.toString()
        }
    }
}

/**
 * ProductDetailRepository's review-images flow (CheckoutCoroutine kind 4), which the comment summary
 * reads: the remote operation is wrapped in three collector stages and runs on the repository's
 * dispatcher. An extension here while CheckoutCoroutine is out of the build.
 */
@Suppress("UNCHECKED_CAST")
public fun ProductDetailRepository.observeOption(optionId: String, quantity: Int?): Flow<Any?> {
    // This completion stage ignores the cause. The collector casts are unchecked and erased, so no
    // runtime type check happens there.
    val onCompletion: suspend (FlowCollector<Any?>, Throwable?) -> Unit =
        { collector, _ -> favoriteCollectSuspend(collector as FlowCollector<StateFavorite<Any?>>, Unit) }
    // The stages nest from the inside out: FlowBuilder over CheckoutCoroutine kind 4 (quantity
    // precedes optionId), then a stage given the collector for saveFavoritesSuspend, then one
    // given the collector and cause for favoriteErrorSuspend, then onCompletion. flowOn moves only
    // these upstream stages to dispatcher.
    return ChainedFlow(
        SuspendingFlowCollector(
            SuspendingFlowCollector(
                { collector -> saveFavoritesSuspend(collector as FlowCollector<StateFavorite<Any?>>, Unit) },
                FlowBuilder(
                    CheckoutCoroutine(
                        this,
                        quantity,
                        optionId,
                        4
                    )
                )
            ), { collector, cause -> favoriteErrorSuspend(collector as FlowCollector<StateFavorite<Unit>>, cause) }
        ), onCompletion
    ).flowOn(dispatcher)
}
