package app.time;

import app.image.ImageSupport;

import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

public abstract class FileTimes {
	// Number of 100ns ticks per second
	public static final long TICK_NANOS;

	static {
		Instant epoch = Instant.EPOCH;
		ImageSupport.initialize();
		TICK_NANOS = TimeUnit.SECONDS.toNanos(1L) / 100L;
		TimeUnit.MILLISECONDS.toNanos(1L);
	}

	public static FileTime fromWindowsTicks(long ticks) {
		// shifts the tick count from the 1601 epoch to the Unix epoch
		long sinceEpoch = Math.addExact(ticks, -116444736000000000L);
		long tickNanos = TICK_NANOS;
		// Floor division keeps nanos non-negative before 1970: sinceEpoch -1 gives second -1 and
		// nanos 999999900.
		return FileTime.from(Instant.ofEpochSecond(Math.floorDiv(sinceEpoch, tickNanos),
												   Math.floorMod(sinceEpoch, tickNanos) * 100L
		));
	}
}
