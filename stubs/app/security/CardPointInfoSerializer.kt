// Stand-in for Huawei UCS's credential exception under the shrinker's (colliding) name: the root key
// could not be checked, made or read.
package app.security

class CardPointInfoSerializer(message: String) : Exception(message)
