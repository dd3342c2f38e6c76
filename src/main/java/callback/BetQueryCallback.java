/*
 * A single listener receiving countdown ticks, each labelled by a key string.
 */
package callback;

/** Countdown ticks of CommonService: time is the seconds left, -1 at the end. */
public interface BetQueryCallback {
    void onUpdateDownCountTime(long time, String key);
}
