/*
 * Builds a list of aarti titles from the bundled database and opens the aarti screen for a tapped
 * row. It creates and opens its own DatabaseHelper, reads the title column into an ArrayList,
 * closes the cursor, binds the list through an ArrayAdapter and passes the tapped row's position
 * on in the intent.
 */
package com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.DatabaseHelper;

/**
 * Lists the aarti titles, or only the favourites when AppState.state is "fav", in the order of
 * Allgod_ViewArati.loadAratiIds, so row i opens the aarti at index i.
 */
public class Allgod_ViewTitle extends Activity {

	public DatabaseHelper databaseHelper;
	public ListView titleList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allgodaarti_view_title);

		databaseHelper = new DatabaseHelper(this);
		// openDatabase opens read-write without the create flag, so the shipped file must be
		// copied into place first, which createDatabase does on first launch and skips afterwards.
		databaseHelper.createDatabase();
		databaseHelper.openDatabase();

		ArrayList<String> titles = new ArrayList<String>();
		Cursor cursor = databaseHelper.database.rawQuery(AppState.state.equals("fav")
				? "select title from arati where fav = 1" : "select title from arati", new String[0]);
		while (cursor.moveToNext()) {
			titles.add(cursor.getString(0));
		}
		cursor.close();

		titleList = findViewById(R.id.list_title);
		titleList.setAdapter(new ArrayAdapter<String>(this, R.layout.allgodaarti_title_row, titles));
		titleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Allgod_ViewTitle.this, Allgod_ViewArati.class);
				// The position is an index into the list, not a value of the id column; favourites
				// mode shortens the list, so the same position can name a different aarti.
				intent.putExtra("ID", position);
				startActivity(intent);
			}
		});
	}
}
