// Stand-in for the push/rich/location SDK's fetch result (com.pribelix SDK): campaign and text.
package unnamed;

public class NotificationResult {
    private final String campaign;
    private final String text;

    public NotificationResult(String campaign, String text) {
        this.campaign = campaign;
        this.text = text;
    }

    public String getCampaign() { return campaign; }

    public String getText() { return text; }
}
