/*
 * A list view for the UPI bottom sheet that keeps touch gestures to itself: it intercepts every
 * touch from its rows, and once scrolled off the top it asks its parent not to intercept.
 */
package com.dorlera.cashfreesdk.ui.upi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    public boolean isAtListEdge(android.widget.AbsListView view) {

        boolean atEdge = false;

        if (view != null && view.getChildCount() > 0) {

            // True when scrolled away from the top; atBottom requires atTop, so the result equals
            // atTop, e.g. first position 0 with top 0 gives false.
            boolean atTop = view.getFirstVisiblePosition() != 0 || view.getChildAt(0).getTop() != 0;

            boolean atBottom = atTop && view.getLastVisiblePosition() == view.getChildCount();

            if (atTop || atBottom) {

                atEdge = true;

            }

        }

        return atEdge;

    }


    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {

        if (isAtListEdge(this)) {

            getParent().requestDisallowInterceptTouchEvent(true);

        }

        return super.onTouchEvent(ev);

    }


    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {

        return true;

    }

}
