package unnamed;

/** One row of the arati table. */
public class AratiItem {
	public String title;
	/** Names the raw audio resource. */
	public String audio;
	public String text;
	/**
	 * 1 for a favourite and 0 otherwise, as the favourite toggle writes it.
	 */
	public int fav;
	public int id;
}
