package app.config

/**
 * The app's fixed build configuration, which the country settings and the SDK keys are made with;
 * it holds nothing of its own.
 */
class AppConfig
