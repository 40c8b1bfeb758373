package buildinfo

/** The kind of build that runs; this build is the release one. */
enum class BuildType { DEBUG, RELEASE }

/** Tells the SDKs' start-up which kind of build runs. */
class BuildTypeProvider {
    val buildType: BuildType = BuildType.RELEASE
}
