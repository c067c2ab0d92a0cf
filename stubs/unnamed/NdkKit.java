// Stand-in for the crash-reporting kit's NDK (native crash) kit; nothing native is reported here.
package unnamed;

public class NdkKit {
}
