/*
 * Checks that CutoutDrawable fills its bounds with the state's color but leaves the mask rectangle
 * untouched, by drawing onto a blue bitmap and sampling pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas drawing really change the bitmap's pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutDrawableTest {
  @Test
  public void maskIsClearedAndTheRestFilled() {
    DrawableState state = new DrawableState();
    state.color = Color.RED;
    CutoutDrawable drawable = new CutoutDrawable(state);
    drawable.setBounds(0, 0, 20, 20);
    drawable.setMaskBounds(5, 5, 15, 15);
    Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    drawable.draw(new Canvas(bitmap));
    // The mask spans 5 to 15, so (2,2) and (17,10) lie outside it, and (10,10) inside keeps the
    // blue.
    assertEquals(Color.RED, bitmap.getPixel(2, 2));
    assertEquals(Color.RED, bitmap.getPixel(17, 10));
    assertEquals(Color.BLUE, bitmap.getPixel(10, 10));
  }
}
