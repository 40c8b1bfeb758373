// Stand-in for the default cipher marker of Huawei's AppGallery Connect data store, which no
// registry serves; callers only name its class.
package com.huawei.agconnect.datastore.annotation

class DefaultCrypto
