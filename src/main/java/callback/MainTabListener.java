/*
 * A refresh hook with no arguments, separate from the tab-switch hook of MainTabLayoutListener.
 */
package callback;

/** MainActivity calls it when tab 0 is tapped while it is already shown. */
public interface MainTabListener {
    void onRefresh();
}
