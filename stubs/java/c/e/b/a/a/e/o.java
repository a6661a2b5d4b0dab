// Stands in for SpinKit's three-dot (ThreeBounce) drawable: three still dots.
package c.e.b.a.a.e;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class o extends Drawable {
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public o() {
		paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
	}

	@Override
	public void draw(Canvas canvas) {
		// Each dot keeps one fixed size here, while SpinKit's ThreeBounce scales each dot up and
		// down in turn.
		Rect b = getBounds();
		float r = Math.min(b.width() / 8f, b.height() / 2f);
		for (int i = 0; i < 3; i++) canvas.drawCircle(b.left + b.width() * (2 * i + 1) / 6f, b.exactCenterY(), r, paint);
	}

	@Override
	public void setAlpha(int alpha) { paint.setAlpha(alpha); }

	@Override
	public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }

	@Override
	public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
