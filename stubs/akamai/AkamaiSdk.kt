// Stand-in for the Akamai bot-manager SDK's entry class, which no registry serves. The app only
// takes its lock around the start of an AkamaiSession (stubs/akamaicore/AkamaiSession.kt).
package akamai

object AkamaiSdk
