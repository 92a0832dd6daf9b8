/*
 * Draws one anti-aliased filled circle centered in the view. The diameter is the shorter side, so
 * a 20 by 12 pixel view gets radius 6.
 */
package com.braredex.melbourne.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small red dot marking a filter tab whose setting is not the default; shown or hidden by the
 * filter board.
 */
public class SignIcon extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignIcon(Context context) {
        // Code construction goes through the XML constructor so the paint color is always set.
        this(context, null);
    }

    public SignIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF5A5F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
