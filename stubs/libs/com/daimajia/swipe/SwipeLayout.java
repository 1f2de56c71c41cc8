/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout): no registry here serves that
 * library. Written from its caller (NotificationListAdapter, layout_notifications_list_item): a
 * FrameLayout row whose last child is the surface and whose earlier children are the bottom views
 * (the trash button). A horizontal drag slides the surface aside to show the bottom views; on
 * release it settles open or closed. A tap on an open row (e.g. on the trash button) goes through
 * and then closes the row. While closed the bottom views are invisible, so a tap never reaches them
 * through the surface.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showBottomViews(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            case MotionEvent.ACTION_UP:
                closeAfterTap();
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDragStart(ev)) {
                    setSurfaceOffset(startTranslation + ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    closeAfterTap();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        startTranslation = getSurface().getTranslationX();
        dragging = false;
    }

    /** A move past the touch slop, more sideways than up or down, starts a drag of the surface. */
    private boolean checkDragStart(MotionEvent ev) {
        if (!dragging) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                getSurface().animate().cancel();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    private View getSurface() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * How far the surface can slide: bottom views lying in the right half are uncovered by sliding
     * left (a negative offset), those in the left half by sliding right.
     */
    private float openOffset() {
        int left = getWidth();
        int right = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            left = Math.min(left, child.getLeft());
            right = Math.max(right, child.getRight());
        }
        if (right <= left) {
            return 0;
        }
        return (left + right) / 2 >= getWidth() / 2 ? -(getWidth() - left) : right;
    }

    private void setSurfaceOffset(float offset) {
        float open = openOffset();
        float clamped = open < 0 ? Math.max(open, Math.min(0, offset)) : Math.min(open, Math.max(0, offset));
        getSurface().setTranslationX(clamped);
        showBottomViews(clamped != 0);
    }

    /** Open when released at least half way, closed otherwise. */
    private void settle() {
        float open = openOffset();
        boolean opened = open != 0 && Math.abs(getSurface().getTranslationX()) >= Math.abs(open) / 2;
        slideTo(opened ? open : 0);
    }

    /** After a tap (not a drag) on an open row has been handled, the row closes. */
    private void closeAfterTap() {
        if (!dragging && getSurface().getTranslationX() != 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    slideTo(0);
                }
            });
        }
    }

    private void slideTo(final float offset) {
        getSurface().animate().translationX(offset).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                showBottomViews(offset != 0);
            }
        }).start();
    }

    private void showBottomViews(boolean show) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
