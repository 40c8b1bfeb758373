/*
 * Signals a local detection with a short sound, a vibration, or both, as the lens settings allow.
 * init creates a SoundPool and loads the sound, but only when sound is enabled. Each play
 * immediately starts a reload, and onLoadComplete marks the controller ready only once the newest
 * load has succeeded. release stops and frees the pool, after which no sound plays; vibration
 * needs neither init nor the pool.
 */
package it.dralefen.sdk.internal.lens;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import it.dralefen.sdk.DralefenLensSettings;

public class LocalDetectorNotificationController implements SoundPool.OnLoadCompleteListener {

    /**
     * Only one sound stream plays at a time.
     */
    private static final int MAX_STREAMS = 1;
    private static final int DURATION_MS_VIBRATE = 100;
    private final Vibrator vibrator;
    private final Integer resId;
    private final Context context;
    private final DralefenLensSettings lensSettings;
    private final AudioManager audioManager;

    private boolean isReady;
    private SoundPool soundPool;
    private int streamId;
    private int soundId;

    public LocalDetectorNotificationController(Context context, Integer resId, DralefenLensSettings lensSettings) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.resId = resId;
        this.lensSettings = lensSettings;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Fires for every load, including the reload after each play. Ready only when the latest
        // load succeeded.
        this.isReady = status == 0 && sampleId == soundId;
    }

    public void init() {
        if (this.lensSettings.isSoundEnabled()) {
            this.soundPool = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? createSoundPoolWithAttributes() : createLegacySoundPool();
            this.soundPool.setOnLoadCompleteListener(this);
            loadSound();
        }
    }

    public void playNotification() {
        // A play is skipped while a reload is pending, so notifications that come faster than the
        // sound reloads stay silent.
        if (this.lensSettings.isSoundEnabled() && isReady && soundPool != null) {
            // The notification stream's current volume level is used as both the left and the
            // right volume.
            float amplitude = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            // Priority 1, no loop, normal playback rate.
            streamId = soundPool.play(soundId, amplitude, amplitude, 1, 0, 1.0f);
            loadSound();
        }
        if (this.lensSettings.isVibrationEnabled()) {
            vibrate();
        }
    }

    public void release() {
        if (soundPool != null) {
            this.isReady = false;
            soundPool.stop(streamId);
            soundPool.release();
            soundPool = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private AudioAttributes createAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private SoundPool createSoundPoolWithAttributes() {
        return new SoundPool.Builder().setAudioAttributes(createAudioAttributes()).setMaxStreams(MAX_STREAMS).build();
    }

    private SoundPool createLegacySoundPool() {
        // Before Lollipop the pool is bound directly to the notification stream; the last argument
        // is the sample-rate quality.
        return new SoundPool(MAX_STREAMS, AudioManager.STREAM_NOTIFICATION, 0);
    }

    private void loadSound() {
        if (context != null) {
            // Marks the controller not ready until onLoadComplete reports this new sound id. This
            // call needs init to have created the pool first.
            this.isReady = false;
            soundId = soundPool.load(context, resId, 1);
        }
    }

    private void vibrate() {
        // Android O and later take a VibrationEffect, and older versions take a plain duration;
        // both vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS_VIBRATE, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(DURATION_MS_VIBRATE);
        }
    }
}
