/*
 * Stand-in for fr.ganfra.materialspinner.MaterialSpinner (MaterialSpinner): no registry here serves
 * that library. Written from its callers (AffilationsFragment, its _ViewBinding, and
 * layout_affilations_fragment): a Spinner drawn with a material underline that shows the hint the
 * layout gives (android:hint) as its first row. While the hint is selected getSelectedItem() is
 * null. The positions the item-selected listener gets and getItemAtPosition() takes are those of
 * the adapter the caller set (position i is the i-th name the fragment put in, i.e.
 * response.get(i)); the hint is position -1.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private final Paint underlinePaint = new Paint();
    private final int underlineHeight;
    private final CharSequence hint;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        underlineHeight = Math.max(1, Math.round(density));
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
    }

    /**
     * Sets the padding while keeping room below the selected item for the underline, so padding of
     * 0 does not let the item cover it.
     */
    public void setPaddingSafe(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + 4 * underlineHeight);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(hint == null || adapter == null ? adapter : new HintAdapter(adapter));
    }

    @Override
    public Object getItemAtPosition(int position) {
        return super.getItemAtPosition(hint == null ? position : position + 1);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(hint == null || listener == null ? listener : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        underlinePaint.setColor(isEnabled() ? Color.DKGRAY : Color.LTGRAY);
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), underlinePaint);
    }

    private View hintView(int layout, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
        view.setText(hint);
        view.setTextColor(Color.GRAY);
        return view;
    }

    /** The caller's adapter with the hint in front of its items. */
    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter items;

        HintAdapter(SpinnerAdapter items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : items.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : items.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(android.R.layout.simple_spinner_item, parent)
                    : items.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(android.R.layout.simple_spinner_dropdown_item, parent)
                    : items.getDropDownView(position - 1, null, parent);
        }
    }
}
