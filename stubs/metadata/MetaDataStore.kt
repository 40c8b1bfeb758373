// Stand-in for Firebase Crashlytics' store of session metadata files (not served): it keeps the
// file store that the metadata would be written under.
package metadata

class MetaDataStore(val fileStore: Any)
