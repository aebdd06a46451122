/*
 * Turns single taps on exit list rows into ItemClickListener.onItemClick calls carrying the row's
 * adapter position. Every touch event goes to a GestureDetector driven by ExitGestureListener. A
 * click is reported only when a row lies under the touch point and the detector reports a tap.
 */
package fenrodex.four;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ExitRecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private ItemClickListener itemListener;
    private GestureDetector gestureDetector;

    public ExitRecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        itemListener = listener;

        gestureDetector = new GestureDetector(context, new ExitGestureListener(this, recyclerView, listener));
    }
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        if (childView != null && itemListener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) for a row that is
            // being removed.
            itemListener.onItemClick(rv.getChildAdapterPosition(childView));
        }

        // Returning false leaves the event with the RecyclerView, so scrolling still works.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent event) {}

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
