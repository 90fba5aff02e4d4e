/*
 * Times the ring by the uptime clock: setDuration notes the start, posts the listener to the main
 * thread to run once after the given milliseconds, and asks for a redraw. onDraw then fills the
 * ring in proportion to the time passed and schedules itself again every 100 ms until the ring is
 * full.
 */
package com.fenvilia.zzzn.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fenvilia.zzzn.R;

/**
 * Round skip button: a ring fills over the duration around the word 跳过, then the listener is told.
 */
public class CountDownProgressBar extends View {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start;
    private int duration;

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDuration(int millis, OnFinishListener listener) {
        start = SystemClock.uptimeMillis();
        duration = millis;
        // The posted call is not kept, so nothing here can cancel it, and calling setDuration
        // twice runs the listener twice.
        new Handler(Looper.getMainLooper()).postDelayed(listener::onFinish, millis);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, 1500 ms after setDuration(3000, …) this gives 0.5 and a 180° arc; Math.min
        // holds late frames at 1, which also ends the redraws.
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
        float x = getWidth() / 2f, y = getHeight() / 2f, radius = Math.min(x, y), stroke = radius / 8;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(x, y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(getContext().getColor(R.color.important));
        float r = radius - stroke / 2;
        canvas.drawArc(x - r, y - r, x + r, y + r, -90, 360 * fraction, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 0.6f);
        // Moving the baseline by minus half of ascent plus descent centres the text vertically on
        // y.
        canvas.drawText(getContext().getString(R.string.skip), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        if (fraction < 1) {
            postInvalidateDelayed(100);
        }
    }
}
