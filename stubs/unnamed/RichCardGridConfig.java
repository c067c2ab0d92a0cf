// Stand-in for the push/rich/location SDK's grid settings (com.pribelix SDK).
package unnamed;

public class RichCardGridConfig {
    public static final RichCardGridConfig DEFAULT = new RichCardGridConfig();
}
