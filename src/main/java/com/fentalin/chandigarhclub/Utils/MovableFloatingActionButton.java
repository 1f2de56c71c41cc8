/*
 * Turns each touch sequence into either a drag or a click, with the fields carrying state from one
 * event to the next. ACTION_DOWN resets that state and records where the finger is and how far the
 * button sits from it. Each ACTION_MOVE first checks whether the finger has left the slop, then
 * places the button under the finger at the same offset. ACTION_UP clicks only if no drag began.
 */
package com.fentalin.chandigarhclub.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating button that can be dragged anywhere inside its parent. A press that does not move
 * further than the touch slop is a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the button moves during a drag, so coordinates local
     * to the view would shift under the finger.
     */
    private float downRawX, downRawY;
    /**
     * Button position minus finger position at the down event. Adding it to the finger's position
     * keeps the same spot of the button under the finger: button x 100 and finger 130 give -30, so
     * a finger at 180 puts the button at 150.
     */
    private float offsetX, offsetY;
    /**
     * Stays true until the next down, so a drag that returns to its start is still not a click.
     */
    private boolean dragging;

    public MovableFloatingActionButton(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;
                dragging = false;
                // Returning true claims the gesture, so the move and up events are delivered here.
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // The button stays wholly inside its parent.
                    View parent = (View) getParent();
                    // If the parent is narrower than the button the limit is negative, and clamp
                    // then returns 0.
                    setX(clamp(event.getRawX() + offsetX, parent.getWidth() - getWidth()));
                    setY(clamp(event.getRawY() + offsetY, parent.getHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // Goes through performClick so click listeners and accessibility see the tap.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                // Other actions, such as extra pointers, get the default handling.
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }
}
