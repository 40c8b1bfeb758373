// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the services that
// send a form's feedback, as FeedbackSubmissionService and LorroviaDI call them.
package com.lorrovia.sdk.ubform.net

import com.lorrovia.sdk.ubform.BuildVersionAccessor
import com.lorrovia.sdk.ubform.FormConfiguration
import com.lorrovia.sdk.ubform.db.PassiveFormModel
import com.lorrovia.sdk.ubform.net.http.HttpRequestHelper
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse

/** Told whether the feedback of the form with an id went through. */
interface NetworkCallbackInterface {
    fun onSuccess(id: String)
    fun onFailure(id: String)
}

interface RequestBuilderInterface {
    fun submitPassiveForm(form: PassiveFormModel): LorroviaHttpRequest
}

/** Builds the SDK's requests: a form's feedback is posted as its JSON to forms/<form id>/feedback. */
class RequestBuilder(private val buildVersion: BuildVersionAccessor, private val helper: HttpRequestHelper) : RequestBuilderInterface {
    override fun submitPassiveForm(form: PassiveFormModel) = object : LorroviaHttpRequest {
        override val method = LorroviaHttpRequestMethod.POST.name
        override val url = "${helper.baseUrl}forms/${form.formId}/feedback"
        override val headers = helper.headers + ("os-version" to buildVersion.getSdkInt().toString())
        override val body: String? = form.payload
    }
}

class PassiveFormService(
    private val client: LorroviaHttpClient,
    private val builder: RequestBuilderInterface,
    @Suppress("unused") private val formConfiguration: FormConfiguration,
) {
    /** Sends [form]'s feedback; [callback] hears its id back, on success or failure. */
    fun submitPassiveForm(form: PassiveFormModel, callback: NetworkCallbackInterface) {
        client.execute(builder.submitPassiveForm(form), object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) = callback.onSuccess(form.id)
            override fun onFailure(response: LorroviaHttpResponse) = callback.onFailure(form.id)
        })
    }
}

class CampaignService(client: LorroviaHttpClient, builder: RequestBuilderInterface, formConfiguration: FormConfiguration)

/**
 * Only below API 20 does the SDK make its own TLS 1.2 socket factory (LorroviaInternalClient);
 * this one hands every call to the platform's TLS 1.2 factory.
 */
class TLSSocketFactory : javax.net.ssl.SSLSocketFactory() {
    private val tls = javax.net.ssl.SSLContext.getInstance("TLSv1.2").apply { init(null, null, null) }.socketFactory

    override fun getDefaultCipherSuites(): Array<String> = tls.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = tls.supportedCipherSuites
    override fun createSocket(s: java.net.Socket?, host: String?, port: Int, autoClose: Boolean) = tls.createSocket(s, host, port, autoClose)
    override fun createSocket(host: String?, port: Int) = tls.createSocket(host, port)
    override fun createSocket(host: String?, port: Int, localHost: java.net.InetAddress?, localPort: Int) = tls.createSocket(host, port, localHost, localPort)
    override fun createSocket(host: java.net.InetAddress?, port: Int) = tls.createSocket(host, port)
    override fun createSocket(address: java.net.InetAddress?, port: Int, localAddress: java.net.InetAddress?, localPort: Int) = tls.createSocket(address, port, localAddress, localPort)
}
