/*
 * Matches camera frames against the locally synced image catalogs. A matcher is built lazily from
 * every catalog path on the first frame after syncing ends, then reused for later frames. While a
 * sync runs the matcher is dropped, so the next build picks up the new catalogs. Matches become
 * results only when their score reaches the lens's 2D detection threshold and they carry metadata.
 */
package it.dralefen.sdk.internal.lens;

import android.content.Context;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenLensSettings;
import it.dralefen.sdk.internal.CatalogSynchronizer;
import it.dralefen.sdk.internal.ImageMatch;
import it.dralefen.sdk.internal.DralefenMatcher;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * An image match specific implementation of {@link DralefenDetector}
 *
 */
public class DralefenImageMatchDetector implements DralefenDetector {

    @DralefenInject
    public CatalogSynchronizer catalogSynchronizer;

    private DralefenMatcher dralefenMatcher;
    private final DralefenLensSettings lensSettings;

    public DralefenImageMatchDetector(Context context, DralefenLensSettings lensSettings) {
        this.lensSettings = lensSettings;
        new DralefenInjector(context).inject(this);
    }

    @Override
    public List<DetectorResult> getDetectorResultsFromFrameData(byte[] data, int width, int height) {
        List<DetectorResult> results = new ArrayList<>();
        // During a sync no frame is matched and an empty list is returned.
        if (!catalogSynchronizer.isSyncing()) {
            if (dralefenMatcher != null || loadMatcher()) {
                ImageMatch[] matches = dralefenMatcher.match(width, height, data);
                if (matches != null && matches.length > 0) {
                    for (ImageMatch match : matches) {
                        // With a threshold of 0.5, a match scoring 0.5 is kept and one scoring
                        // 0.49 is dropped; the metadata string becomes the result value.
                        if (match != null && match.match_score >= lensSettings.getDetectionThreshold2d() && !TextUtils.isEmpty(match.meta_data)) {
                            results.add(new ImageMatchDetectorResult(match.meta_data, match.corners));
                        }
                    }
                }
            }
        } else {
            if (dralefenMatcher != null) {
                dralefenMatcher.reset();
                dralefenMatcher = null;
            }
        }
        return results;
    }

    private boolean loadMatcher() {
        List<String> catalogPaths = catalogSynchronizer.getCatalogPaths();
        boolean loadedMatcher = false;
        // With no catalog paths the matcher stays null, and loading is retried on the next frame.
        if (catalogPaths != null && !catalogPaths.isEmpty()) {
            loadedMatcher = true;
            dralefenMatcher = new DralefenMatcher();
            for (String catalogPath : catalogPaths) {
                if (!TextUtils.isEmpty(catalogPath)) {
                    try {
                        // A catalog that fails to merge is skipped, and the matcher still counts
                        // as loaded.
                        dralefenMatcher.merge_features(catalogPath);
                    } catch (Exception ignored) {
                    }
                }
            }
            dralefenMatcher.initialize();
        }
        return loadedMatcher;
    }
}
