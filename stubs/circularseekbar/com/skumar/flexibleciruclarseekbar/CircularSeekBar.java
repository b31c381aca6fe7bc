// Replaces the CircularSeekBar dial of the com.skumar.flexibleciruclarseekbar library (served by no
// registry that the build reaches) with only the members the app calls.
package com.skumar.flexibleciruclarseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dial drawn as an arc of sweepAngle degrees that starts arcRotation degrees clockwise from the
 * top. Touching or dragging it picks the value at the touched angle, from min to max in steps of
 * valueStep.
 */
public class CircularSeekBar extends View {
    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private boolean clockwise = true, dotMarkers, drawMarkings, popup, roundedEdges;
    private float sweepAngle = 360, arcRotation, arcThickness = 10, increaseCenterNeedle, valueStep = 1;
    private float heightForPopupFromThumb, needleDistanceFromCenter, needleLengthInDP = 5;
    private int needleFrequency = 1;
    private float min = 0, max = 100, progress;
    private OnCircularSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircularSeekBar(Context context) {
        super(context);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClockwise(boolean clockwise) { this.clockwise = clockwise; invalidate(); }
    public void setDotMarkers(boolean dotMarkers) { this.dotMarkers = dotMarkers; invalidate(); }
    public void setDrawMarkings(boolean drawMarkings) { this.drawMarkings = drawMarkings; invalidate(); }
    public void setSweepAngle(float sweepAngle) { this.sweepAngle = sweepAngle; invalidate(); }
    public void setArcRotation(float arcRotation) { this.arcRotation = arcRotation; invalidate(); }
    public void setArcThickness(float arcThickness) { this.arcThickness = arcThickness; invalidate(); }
    public void setIncreaseCenterNeedle(float increase) { increaseCenterNeedle = increase; invalidate(); }
    public void setValueStep(float valueStep) { this.valueStep = valueStep; invalidate(); }
    public void setNeedleFrequency(int needleFrequency) { this.needleFrequency = needleFrequency; invalidate(); }
    public void setHeightForPopupFromThumb(float height) { heightForPopupFromThumb = height; invalidate(); }
    public void setPopup(boolean popup) { this.popup = popup; invalidate(); }
    public void setRoundedEdges(boolean roundedEdges) { this.roundedEdges = roundedEdges; invalidate(); }
    public void setNeedleDistanceFromCenter(float distance) { needleDistanceFromCenter = distance; invalidate(); }
    public void setNeedleLengthInDP(float length) { needleLengthInDP = length; invalidate(); }
    public void setMin(float min) { this.min = min; invalidate(); }
    public void setMax(float max) { this.max = max; invalidate(); }
    public float getProgress() { return progress; }

    public void setOnCircularSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Canvas angle (0 at three o'clock, clockwise) of a point the given fraction along the arc. */
    private float angleAt(float fraction) {
        return arcRotation - 90 + (clockwise ? 1 : -1) * sweepAngle * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density, textSize = 14 * density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - arcThickness / 2 - (popup ? heightForPopupFromThumb + 2 * textSize : 0);
        if (radius <= 0) return;
        float fraction = Math.max(0, Math.min(1, (progress - min) / (max - min)));
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcThickness);
        paint.setStrokeCap(roundedEdges ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(Color.LTGRAY);
        float start = angleAt(0), sweep = (clockwise ? 1 : -1) * sweepAngle;
        canvas.drawArc(rect, start, sweep, false, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawArc(rect, start, sweep * fraction, false, paint);
        if (drawMarkings) {
            // A needle every needleFrequency steps inside the arc; the middle one is longer.
            int steps = Math.round((max - min) / valueStep);
            float outer = radius - arcThickness / 2 - needleDistanceFromCenter;
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(density);
            for (int i = 0; i <= steps; i += Math.max(1, needleFrequency)) {
                double a = Math.toRadians(angleAt((float) i / steps));
                float length = needleLengthInDP * density + (2 * i == steps ? increaseCenterNeedle : 0);
                float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
                if (dotMarkers) {
                    canvas.drawCircle(cx + cos * (outer - length / 2), cy + sin * (outer - length / 2), density, paint);
                } else {
                    canvas.drawLine(cx + cos * outer, cy + sin * outer, cx + cos * (outer - length), cy + sin * (outer - length), paint);
                }
            }
        }
        double a = Math.toRadians(angleAt(fraction));
        float tx = cx + (float) Math.cos(a) * radius, ty = cy + (float) Math.sin(a) * radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(tx, ty, arcThickness / 2, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String value = String.valueOf(Math.round(progress));
        if (popup) {
            // The value sits in a bubble heightForPopupFromThumb beyond the thumb.
            float d = arcThickness / 2 + heightForPopupFromThumb + textSize;
            float px = tx + (float) Math.cos(a) * d, py = ty + (float) Math.sin(a) * d;
            paint.setColor(0xFF3F51B5);
            rect.set(px - textSize * 1.5f, py - textSize, px + textSize * 1.5f, py + textSize);
            canvas.drawRoundRect(rect, textSize / 2, textSize / 2, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(value, px, py + textSize / 3, paint);
        } else {
            paint.setColor(Color.BLACK);
            canvas.drawText(value, cx, cy + textSize / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                setProgressFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                setProgressFromTouch(event.getX(), event.getY());
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** A touch in the gap outside the arc takes the nearer end. */
    private void setProgressFromTouch(float x, float y) {
        float degrees = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 90;
        float along = ((clockwise ? degrees - arcRotation : arcRotation - degrees) % 360 + 360) % 360;
        if (along > sweepAngle) along = along - sweepAngle < 360 - along ? sweepAngle : 0;
        float steps = Math.round((max - min) * along / sweepAngle / valueStep);
        progress = Math.min(max, min + steps * valueStep);
        invalidate();
        if (listener != null) listener.onProgressChanged(this, progress, true);
    }
}
