/*
 * Draws a pie-style progress circle: a stroked outline plus a filled wedge whose angle follows the
 * drawable's level, both sized from the bounds.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircleProgressDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float sweepAngle;
    public RectF ovalBounds;
    public RectF arcBounds;

    @Override
    public void draw(Canvas canvas) {
        // start from the top; restore() below undoes the rotation for whatever the caller draws
        // next
        canvas.save();
        canvas.rotate(-90, getBounds().centerX(), getBounds().centerY());

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(ovalBounds, paint);

        paint.setStyle(Paint.Style.FILL);
        // After the rotation, angle 0 sits at the top, the wedge grows clockwise, and useCenter
        // true closes it to the centre.
        canvas.drawArc(arcBounds, 0, sweepAngle, true, paint);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Both fields hold one RectF, so the inset below shrinks the oval and the arc alike; a
        // stroke width of 6 gives an inset of (int)(3 + 0.5) = 3.
        ovalBounds = arcBounds = new RectF(bounds);
        int inset = (int) (paint.getStrokeWidth() / 2f + 0.5f);
        arcBounds.inset(inset, inset);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Level 100 maps to 360 degrees and 25 to 90; returning true when the angle moves lets
        // Drawable redraw.
        final float newSweep = 360f * level / 100f + 0;
        boolean changed = newSweep != sweepAngle;
        sweepAngle = newSweep;
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
