/*
 * Stand-in for fr.ganfra.materialspinner.MaterialSpinner (MaterialSpinner): no registry here serves
 * that library. Written from its callers (AffilationsFragment, its _ViewBinding, and
 * layout_affilations_fragment): a Spinner drawn with a material underline. It adds no hint row:
 * the layouts set no hint and the app sets none, so the positions the item-selected listener gets,
 * getSelectedItem() and getItemAtPosition() are the adapter's own (position i is the i-th name the
 * fragment put in, i.e. response.get(i)).
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private final Paint underlinePaint = new Paint();
    private final int underlineHeight;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        underlineHeight = Math.max(1, Math.round(density));
        setWillNotDraw(false);
    }

    /**
     * Sets the padding while keeping room below the selected item for the underline, so padding of
     * 0 does not let the item cover it.
     */
    public void setPaddingSafe(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + 4 * underlineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        underlinePaint.setColor(isEnabled() ? Color.DKGRAY : Color.LTGRAY);
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), underlinePaint);
    }
}
