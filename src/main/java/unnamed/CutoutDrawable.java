package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A {@link Drawable} that hides a rectangular portion of its content by clearing it with a
 * Porter-Duff DST_OUT paint. The bounding rectangle of the cutout should be set on this drawable.
 */
public class CutoutDrawable extends StatefulDrawable {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF bounds;

  public int savedLayerId;

  public CutoutDrawable() {
    this(null);
  }

  public CutoutDrawable(DrawableState state) {
    // A null state is replaced with a fresh one, so the superclass always receives a state.
    super(state == null ? new DrawableState() : state);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setColor(Color.WHITE);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    bounds = new RectF();
  }

  @Override
  public void draw(Canvas canvas) {
    Drawable.Callback callback = getCallback();
    if (callback instanceof View) {
      View view = (View) callback;
      // The cutout needs an offscreen buffer; a hardware layer provides one for views.
      if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    } else {
      // Outside a view there is no hardware layer, so an offscreen layer over the whole canvas
      // gives DST_OUT something to erase without punching through to what lies beneath.
      savedLayerId =
          canvas.saveLayer(
              0,
              0,
              canvas.getWidth(),
              canvas.getHeight(),
              null);
    }
    super.draw(canvas);
    // DST_OUT keeps destination only where the paint is transparent, so the opaque white fill
    // clears every pixel inside bounds and color is irrelevant.
    canvas.drawRect(bounds, paint);

    // Restore only when a layer was saved above; the callback is read again, so it must not change
    // between the two checks.
    if (!(getCallback() instanceof View)) {
      canvas.restoreToCount(savedLayerId);
    }
  }

  /**
   * Set the bounds over which the content be hidden. Content drawn in this area will be cleared
   * (the destination bounds will not be drawn).
   *
   * @param left the left of the cutout, in pixels
   * @param top the top of the cutout, in pixels
   * @param right the right of the cutout, in pixels
   * @param bottom the bottom of the cutout, in pixels
   */
  public void setMaskBounds(float left, float top, float right, float bottom) {
    // Invalidate only on an actual change, so repeated calls with the same edges cause no redraw.
    if (left != bounds.left
        || top != bounds.top
        || right != bounds.right
        || bottom != bounds.bottom) {
      bounds.set(left, top, right, bottom);
      invalidateSelf();
    }
  }
}
