package extraction

/** Reads the samples of one media container format. */
interface ContainerExtractor
