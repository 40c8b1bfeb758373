// Stand-in for the error of Huawei's AppGallery Connect remote configuration, which no registry
// serves: a message and the server's code.
package com.huawei.agconnect.remoteconfig

class AGCConfigException(message: String?, val code: Int) : Exception(message)
