package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A {@link Drawable} that fills its bounds with the colour of its {@link DrawableState}. */
public class StatefulDrawable extends Drawable {
  public final DrawableState state;
  public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int alpha = 255;

  public StatefulDrawable(DrawableState state) {
    this.state = state;
  }

  @Override
  public void draw(Canvas canvas) {
    fillPaint.setColor(state.color);
    // Must come after setColor, which resets alpha. It scales the colour's alpha: 128 times 128
    // over 255 gives 64.
    fillPaint.setAlpha(Color.alpha(state.color) * alpha / 255);
    canvas.drawRect(getBounds(), fillPaint);
  }

  @Override
  public void setAlpha(int alpha) {
    // Kept per drawable, while the colour lives in the shared state.
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    fillPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  /** Translucent: a subclass may clear part of what it draws. */
  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public ConstantState getConstantState() {
    return state;
  }
}
