/*
 * Delivers the description as a plain string rather than a ReturnBean, with its tag.
 */
package callback;

/** Answer of LotteryAssistantService. */
public interface GameDescriptionCallback {
    void updateLotteryGameDescription(String description, String requestTag);
}
