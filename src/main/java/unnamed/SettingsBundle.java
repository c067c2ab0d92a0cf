/*
 * Plain holder for the main and patch expansion-file names and passwords and the samEnabled flag;
 * the fields are public, unvalidated, and null or false until set.
 */
package unnamed;

/** The product's expansion-file (XPK) settings; samEnabled means a standalone APK without XPKs. */
public class SettingsBundle {
    public String mainXpkName;
    public String mainXpkPassword;
    public String patchXpkName;
    public String patchXpkPassword;
    public boolean samEnabled;
}
