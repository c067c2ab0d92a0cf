/*
 * Plain holder for the main and patch expansion file names, URLs and sizes.
 */
package unnamed;

import java.net.URL;

public class ExpansionFileInfo {
	public String mainFileName;
	public String patchFileName;
	public URL mainUrl;
	public URL patchUrl;
	public long mainFileSize;
	public long patchFileSize;
}
