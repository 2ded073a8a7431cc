/*
 * Inflates the title row layout and checks that its root view carries the typeface loaded from the
 * shruti.ttf asset.
 */
package view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HindiTextViewTest {
  @Test
  public void layoutTitleUsesTheShippedFont() {
    Context context = RuntimeEnvironment.getApplication();
    // The cast throws if the layout's root is not a HindiTextView.
    HindiTextView title = (HindiTextView) LayoutInflater.from(context).inflate(R.layout.allgodaarti_title_row, null);
    assertEquals(Typeface.createFromAsset(context.getAssets(), "shruti.ttf"), title.getTypeface());
  }
}
