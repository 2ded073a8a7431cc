/*
 * TextView subclass in which each constructor calls applyFont after the superclass constructor,
 * loading a typeface from the app assets and disabling font padding.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HindiTextView extends TextView {
	public void applyFont() {
		Context context = getContext();
		Typeface typeface = null;
		try {
			// Reads the font file from the assets root on every call, so each view builds its own
			// Typeface.
			typeface = Typeface.createFromAsset(context.getAssets(), "shruti.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If loading threw, typeface is still null here.
		this.setTypeface(typeface);
		setIncludeFontPadding(false);
	}

	public HindiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public HindiTextView(Context context) {
		super(context);
		applyFont();
	}

	public HindiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}
}
