package app.random

import random.PlatformRandom

import java.util.concurrent.ThreadLocalRandom

/**
 * 현재 스레드의 `ThreadLocalRandom`을 사용하는 랜덤 소스 클래스입니다.
 */
class ThreadLocalRandomSource : PlatformRandom() {
    /**
     * 현재 스레드의 `ThreadLocalRandom`을 반환합니다.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    /**
     * 현재 스레드에서 범위 `[from, until)`를 갖는 랜덤한 `Int` 난수를 생성합니다.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
