/*
 * Gesture callbacks for RecyclerTouchListener's GestureDetector. Returning true from onSingleTapUp
 * makes the detector report a completed tap, which the touch listener turns into an index
 * selection.
 */
package fenrodex.four;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final IndexListener itemListener;

    RecyclerGestureListener(RecyclerTouchListener touchListener, RecyclerView recyclerView, IndexListener itemListener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.itemListener = itemListener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // onDown keeps SimpleOnGestureListener's default of false, so only the release of a tap
        // returns true from the detector.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && itemListener != null) {
            recyclerView.getChildAdapterPosition(child);
        }
    }
}
