// Stand-in for the calendar library com.haibin:calendarview (not served by the registry): the
// month grid that CalendarView shows. Subclasses draw each day cell; this class lays the days
// out in rows of seven (Sunday first) and passes taps and swipes to the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView mParent;

    public MonthView(Context context) {
        super(context);
        // Sizes and colours are fixed here, while the library's MonthView takes them from the
        // CalendarView's attributes, such as current_month_text_color and selected_theme_color.
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint.setTextSize(14 * sp);
        mCurMonthTextPaint.setColor(0xFF333333);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.set(mCurMonthTextPaint);
        mOtherMonthTextPaint.setColor(0xFFBBBBBB);
        mSchemeTextPaint.setTextSize(9 * sp);
        mSchemeTextPaint.setColor(0xFFE53935);
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(0xFF4A90E2);
    }

    /** Draws the selected day; returning true lets onDrawScheme draw its mark too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.round(6 * 56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mParent == null) {
            return;
        }
        List<Calendar> days = mParent.shownDays();
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        Calendar selected = mParent.getSelectedCalendar();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    /** The day under a point of this view, or null outside the grid. */
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0 || x < 0 || y < 0) {
            return null;
        }
        int index = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        List<Calendar> days = mParent.shownDays();
        return (int) (x / mItemWidth) < 7 && index < days.size() ? days.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mParent != null && mParent.onGridTouch(event);
    }

    /** The grid used when the layout names no month_view: day number, selection dot, scheme mark. */
    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawText(calendar.getScheme(), x + mItemWidth * 0.8f, y + mSchemeTextPaint.getTextSize() + 4,
                    mSchemeTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            int color = paint.getColor();
            if (isSelected) {
                paint.setColor(0xFFFFFFFF);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
            paint.setColor(color);
        }
    }
}
