// Stand-in for a transport of the Huawei AppGallery Connect network SDK (not served): no request
// leaves this machine through it.
package net

interface Transport
