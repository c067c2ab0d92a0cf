package unnamed;

import android.util.SparseArray;

/**
 * The texture data mode used within an external packaged resource (XPK) file.
 */
public enum XpkTextureMode {
	XPK_TEXMODE_UNDECLARED(0),
	XPK_TEXMODE_UNC(1),
	XPK_TEXMODE_PVR(2),
	XPK_TEXMODE_ATI(3),
	XPK_TEXMODE_S3C(4),
	XPK_TEXMODE_ETC(5);

	/**
	 * Keyed by the explicit code, not the ordinal; a repeated code would replace the earlier
	 * entry.
	 */
	private static final SparseArray<XpkTextureMode> byCode = new SparseArray<>();
	static {
		for(XpkTextureMode mode : XpkTextureMode.values()) {
			byCode.put(mode.code, mode);
		}
	}

	final int code;

	XpkTextureMode(int c) { code = c; }

	public int getCode() { return code; }
}
