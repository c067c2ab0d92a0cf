package unnamed;

/** Drawable resource ids. */
public final class Drawables {
	public static final int ic_launcher_notification = R.drawable.ic_launcher_notification;
}
