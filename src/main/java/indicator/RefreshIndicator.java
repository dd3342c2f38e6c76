/*
 * Plain holder of pull offsets and touch state, with no checks on the values it is given.
 */
package indicator;

/** The pull state of a SmoothRefreshLayout: offsets in px and whether a finger is down. */
public class RefreshIndicator {
    private int offsetToRefresh;
    private int currentPos;
    private int lastPos;
    private boolean underTouch;

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public void setOffsetToRefresh(int offsetToRefresh) {
        this.offsetToRefresh = offsetToRefresh;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public int getLastPos() {
        return lastPos;
    }

    /** Moves to pos; the previous position becomes the last one. */
    public void moveTo(int pos) {
        // lastPos must be taken before currentPos changes; after moveTo(30) then moveTo(45),
        // lastPos is 30 and currentPos 45, a step of 15 px.
        lastPos = currentPos;
        currentPos = pos;
    }

    public boolean isUnderTouch() {
        return underTouch;
    }

    public void setUnderTouch(boolean underTouch) {
        this.underTouch = underTouch;
    }
}
