// Stands in for a type that the shrinker placed under a minified name in a package of Huawei's
// AppGallery Connect common SDK: the response delivery that ServiceHolder's request-waiting holder
// (kind 7) keeps beside its cache dispatcher and queue. Nothing calls a member of it.
package com.huawei.agconnect.common.network

interface d_2
