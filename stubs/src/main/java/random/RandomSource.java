// Stand-in for the Kotlin runtime's default random (kotlin.random.Random.Default over the platform's random).
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource {

    public static final RandomSource instance = new RandomSource();
    public static final RandomSource platform = instance;

    private RandomSource() {
    }

    public Random random() {
        return ThreadLocalRandom.current();
    }
}
