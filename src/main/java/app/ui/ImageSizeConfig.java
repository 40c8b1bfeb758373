package app.ui;

import android.util.Size;

import app.tasks2.SourceLoaders;
import loading.SourceLoad;
import sizing.SizedConfig;

/**
 * A SizedConfig built from an Android Size and a maximum content size, whose getSource returns
 * SourceLoaders.DEFAULT on every call.
 */
public final class ImageSizeConfig extends SizedConfig {
	@Override
	public final SourceLoad getSource() {
		return SourceLoaders.DEFAULT;
	}

	public ImageSizeConfig(Size size, int maxContentSize) {
		super(size, maxContentSize);
	}
}
