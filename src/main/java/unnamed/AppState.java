package unnamed;

/** "fav" while the favourites list is in use, "non" for all aartis. */
public class AppState {
	/**
	 * Static and process-wide, so it outlives every activity; the tests reset it.
	 */
	public static String state = "non";
}
