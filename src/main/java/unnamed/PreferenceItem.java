/*
 * Base for a preference entry with a title, a summary, an enabled flag that starts false, and a
 * listener linked back to it.
 */
package unnamed;

public abstract class PreferenceItem {
    CharSequence title;
    CharSequence summary;
    NotificationArgs listener;

    boolean enabled = false;

    public void setListener(NotificationArgs listener) {
        if (this.listener != listener) {
            this.listener = listener;
            if(this.listener != null) {
                this.listener.setItem(this);
            }
        }
    }
}
