package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** The constant state of a {@link CutoutDrawable}: what its content is drawn with. */
public class DrawableState extends Drawable.ConstantState {
  /** The colour the content is filled with. */
  public int color = Color.BLACK;

  /**
   * Each drawable made here shares this state, colour included.
   */
  @Override
  public Drawable newDrawable() {
    return new CutoutDrawable(this);
  }

  @Override
  public int getChangingConfigurations() {
    // No configuration change is declared to affect this state.
    return 0;
  }
}
