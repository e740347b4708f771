/*
 * Draws a horizontal progress bar whose percentage label travels along the line, with a thick
 * coloured segment before the label and a thin grey one after it.
 */
package com.example.administrator.yituiguang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条：已完成部分、百分比数字、未完成部分
 */
public class NumberProgressBar extends View {
    private int max = 100;
    private int progress;
    private final float density;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFFFF3D00);
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(0xFFCCCCCC);
        unreachedPaint.setStrokeWidth(1 * density);
        textPaint.setColor(0xFFFF3D00);
        textPaint.setTextSize(12 * density);
    }

    public void setMax(int max) {
        // Non-positive values are ignored, so onDraw never divides by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Values outside 0..max are ignored rather than clamped.
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the text's line height plus vertical padding; resolveSize lets the
        // parent's exact or maximum size win.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates, so progress 1 of 3 shows 33%.
        String text = progress * 100 / max + "%";
        float gap = 3 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float textWidth = textPaint.measureText(text);
        float centerY = getHeight() / 2f;
        // The label moves across the width that is left after the text and its two gaps. At
        // density 1 with width 300 and text 30 wide, progress 50 of 100 gives 264*0.5 = 132, and
        // the grey line starts at 168.
        float textStart = left + (right - left - textWidth - 2 * gap) * progress / max;
        if (textStart > left) {
            canvas.drawLine(left, centerY, textStart, centerY, reachedPaint);
        }
        // Subtracting the average of descent and ascent centres the text vertically on centerY.
        canvas.drawText(text, textStart + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + 2 * gap;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
