// Stand-in for the Facebook SDK's step that builds the codeless indexing request of a view tree
// (SwitchRunnable kind 17); hands on to the library's ViewIndexer.buildAppIndexingRequest.
package app.net

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.ViewIndexer

object UrlBuilder {
    fun build(tree: String, accessToken: AccessToken?, appId: String?): GraphRequest? =
        ViewIndexer.buildAppIndexingRequest(tree, accessToken, appId, "app_indexing")
}
