/*
 * Copies the bundled database from assets into the app's database directory and opens it
 * read-write, keeping the handle in the public database field that callers query directly.
 * createDatabase must run before openDatabase, since the open omits the create flag.
 */
package unnamed;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The aarti database: table arati(id, title, img, text, fav), shipped in assets. */
public class DatabaseHelper {
	public static final String DB_NAME = "aarti.db";

	public final Context context;
	public SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		this.context = context;
	}

	/** Copies the shipped database on first run only, so favourites last. */
	public void createDatabase() {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		// The database directory may not exist yet on a fresh install, and FileOutputStream cannot
		// create parent directories.
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			// Removes the partial copy so the next call does not find an existing file and skip
			// copying.
			file.delete();
			throw new IllegalStateException("Cannot copy " + DB_NAME, e);
		}
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public boolean hasFavorites() {
		// True when at least one row has fav = 1.
		return DatabaseUtils.queryNumEntries(database, "arati", "fav = ?", new String[]{"1"}) > 0;
	}
}
