package sport.livescore.livescoresfootball.adapter;

/**
 * A point in time given as a Unix timestamp in seconds.
 */
public class MyTimeSpan {
    /**
     * Milliseconds since the Unix epoch.
     */
    long millis;

    public MyTimeSpan(int timestamp) {
        // The 1000L makes the product long before multiplying: 1,700,000,000 s gives
        // 1,700,000,000,000 ms, far past the int limit of about 2.1 billion.
        this.millis = timestamp * 1000L;
    }
}
