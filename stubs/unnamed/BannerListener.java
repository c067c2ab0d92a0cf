// Stand-in for the push/rich/location SDK's banner callbacks (com.pribelix SDK).
package unnamed;

public interface BannerListener {
    void onBannerWillShow();

    void onBannerShown();
}
