/*
 * Builds three dependency modules whose entries construct the SDK's networking, storage and form
 * objects. The common module registers the request queue, database, DAO, HTTP client, request
 * helper and request builder. The passive-form and campaign modules resolve those types through
 * it.get, so they only work when the common module is loaded with them.
 */
package com.lorrovia.sdk.ubform

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build

import com.android.volley.RequestQueue as o
import com.lorrovia.sdk.ubform.db.CampaignDataSource
import com.lorrovia.sdk.ubform.db.DatabaseHelper
import com.lorrovia.sdk.ubform.db.FormDataSource
import com.lorrovia.sdk.ubform.db.LorroviaDAO
import com.lorrovia.sdk.ubform.di.module
import com.lorrovia.sdk.ubform.eventengine.EventEngine
import com.lorrovia.sdk.ubform.net.CampaignService
import com.lorrovia.sdk.ubform.net.PassiveFormService
import com.lorrovia.sdk.ubform.net.RequestBuilder
import com.lorrovia.sdk.ubform.net.RequestBuilderInterface
import com.lorrovia.sdk.ubform.net.http.HttpRequestHelper
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaInternalClient
import com.lorrovia.sdk.ubform.net.http.LorroviaRequestAdapter
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignSubmissionManager
import com.lorrovia.sdk.ubform.sdk.passiveForm.PassiveFormManager
import com.lorrovia.sdk.ubform.sdk.passiveForm.PassiveFormStore
import com.lorrovia.sdk.ubform.utils.PayloadGenerator
import com.lorrovia.sdk.ubform.utils.SerializableUtils

internal fun createCommonModule(context: Context, appId: String?, client: LorroviaHttpClient? = null) =
        module {
            factory<o> { LorroviaInternalClient.createRequestQueue(context) }
            // The DAO entry below gets this writable database by looking up SQLiteDatabase rather
            // than calling DatabaseHelper itself.
            factory<SQLiteDatabase> { DatabaseHelper.getInstance(context).writableDatabase }
            factory<LorroviaDAO> {
                LorroviaDAO(
                        it.get(SQLiteDatabase::class.java),
                        CampaignDataSource,
                        FormDataSource,
                        SerializableUtils
                )
            }

            // A client passed in by the caller takes precedence over the internal one
            factory<LorroviaHttpClient> {
                // When no client is supplied, the internal client is built from the queue
                // registered above and a new LorroviaRequestAdapter.
                client
                        ?: LorroviaInternalClient(it.get(o::class.java), LorroviaRequestAdapter())
            }

            // appId is nullable in this module and is handed to HttpRequestHelper unchanged.
            factory<HttpRequestHelper> { HttpRequestHelper(Environment.getInstance(context), appId) }
            factory<RequestBuilderInterface> {
                // The anonymous accessor reads Build.VERSION.SDK_INT each time getSdkInt is
                // called, so RequestBuilder gets the platform level through BuildVersionAccessor.
                RequestBuilder(object : BuildVersionAccessor {
                    override fun getSdkInt(): Int = Build.VERSION.SDK_INT
                }, it.get(HttpRequestHelper::class.java))
            }
        }


/**
 * Depends on LorroviaHttpClient, RequestBuilderInterface and LorroviaDAO, which are registered in
 * createCommonModule, so that module must be available too.
 */
internal fun createPassiveFormModule(formConfiguration: FormConfiguration) = module {
    // formConfiguration is captured from the function argument, so every PassiveFormService built
    // by this module uses the same configuration.
    factory { PassiveFormService(it.get(LorroviaHttpClient::class.java), it.get(RequestBuilderInterface::class.java), formConfiguration) }
    factory { PassiveFormStore(it.get(PassiveFormService::class.java), it.get(LorroviaDAO::class.java)) }
    factory { PassiveFormManager(it.get(PassiveFormStore::class.java)) }
}

/**
 * Unlike createCommonModule, appId is non-null here and goes straight into the submission manager
 * and campaign manager.
 */
internal fun createCampaignFormModule(appId: String, formConfiguration: FormConfiguration) = module {
    factory { PayloadGenerator() }
    factory { CampaignService(it.get(LorroviaHttpClient::class.java), it.get(RequestBuilderInterface::class.java), formConfiguration) }
    factory { CampaignSubmissionManager(appId, it.get(CampaignService::class.java), it.get(PayloadGenerator::class.java)) }
    factory { CampaignStore(it.get(CampaignService::class.java), it.get(LorroviaDAO::class.java)) }
    // Each CampaignManager built here gets its own EventEngine, created from an empty list.
    factory { CampaignManager(appId, EventEngine(arrayListOf()), it.get(CampaignStore::class.java), it.get(CampaignSubmissionManager::class.java)) }
}
