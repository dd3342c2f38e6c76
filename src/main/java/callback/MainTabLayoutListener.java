/*
 * A hook with no arguments; implementers learn nothing about the previous tab.
 */
package callback;

/** MainActivity calls it when the user switches to tab 0 from another tab. */
public interface MainTabLayoutListener {
    void onEmptyCallback();
}
