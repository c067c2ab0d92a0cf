// Stand-in for the push/rich/location SDK's text-banner style (com.pribelix SDK).
package unnamed;

public class BannerStyle {
    public static int bannerHeight = 48;
    public static float textSize = 14f;
    public static CharSequence text = "";
}
