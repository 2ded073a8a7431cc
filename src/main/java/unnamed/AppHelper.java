/*
 * Keeps a Context for other code to reach and offers a static helper that shows a short toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class AppHelper {
	public final Context context;

	public AppHelper(Context context) {
		this.context = context;
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
