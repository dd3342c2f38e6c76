package callback;

/** Ticks of CommonService's countdowns: seconds left, -1 at the end. */
public interface BetQueryCallback {
    void onUpdateDownCountTime(long time, String key);
}
