package app.language3;

import app.common3.SettingsSource;

import app.settings.SettingsCompanion;

public final class ResponseCache {
    public final SettingsCompanion companion;
    public final SettingsSource settingsSource;

    public ResponseCache(SettingsCompanion companion) {
        this.companion = companion;
        // Each instance makes its own SettingsSource(2); the caller never supplies it.
        this.settingsSource = new SettingsSource(2);
    }
}
