// Stand-in for com.appyvet.rangebar's RangeBar (library not served): ticks 0..24, two pins set by index.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RangeBar extends View {
    /**
     * Ticks are fixed at 0 to 24 with step 1, so a pin's value always equals its index. The
     * library's RangeBar takes tick start, end and interval from attributes and setters.
     */
    private static final int TICK_END = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PinTextFormatter formatter;
    private OnRangeBarChangeListener listener;
    private int leftIndex;
    private int rightIndex = TICK_END;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRangePinsByIndices(int leftIndex, int rightIndex) {
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, pinText(leftIndex), pinText(rightIndex));
        }
    }

    // The pin value of an index is the index itself (ticks start at 0, one apart).
    private String pinText(int index) {
        String value = String.valueOf(index);
        return formatter == null ? value : formatter.getText(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a track, a bar and two circles, without the pin labels the library's RangeBar
        // shows.
        float radius = getHeight() / 4f;
        float y = getHeight() / 2f;
        float step = (getWidth() - 2 * radius) / TICK_END;
        float left = radius + leftIndex * step;
        float right = radius + rightIndex * step;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, radius, paint);
        canvas.drawCircle(right, y, radius, paint);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }
}
