// Stand-in for the push/rich/location SDK's rich message (com.pribelix SDK); none is ever stored here.
package unnamed;

public class RichMessage {
}
