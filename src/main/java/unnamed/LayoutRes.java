package unnamed;

/** Layout resource ids. */
public final class LayoutRes {
	public static final int mpg_activity_prime = R.layout.mpg_activity_prime;
	public static final int mpg_actfrag_startup_a01_splash = R.layout.mpg_actfrag_startup_a01_splash;
	public static final int mpg_actfrag_startup_a02_splash = R.layout.mpg_actfrag_startup_a02_splash;
	public static final int mpg_actfrag_startup_n01_networkwarn = R.layout.mpg_actfrag_startup_n01_networkwarn;
	public static final int mpg_actfrag_startup_m02_migratories = R.layout.mpg_actfrag_startup_m02_migratories;
	public static final int mpg_actfrag_startup_g01_gplaycheck = R.layout.mpg_actfrag_startup_g01_gplaycheck;
	public static final int mpg_actfrag_startup_g02_gplaylicense = R.layout.mpg_actfrag_startup_g02_gplaylicense;
	public static final int mpg_actfrag_startup_h01_xpkdownload = R.layout.mpg_actfrag_startup_h01_xpkdownload;
	public static final int mpg_actfrag_startup_g07_gplusstuff = R.layout.mpg_actfrag_startup_g07_gplusstuff;
	public static final int mpg_actfrag_startup_m01_autosignin = R.layout.mpg_actfrag_startup_m01_autosignin;
	public static final int mpg_actfrag_maingame = R.layout.mpg_actfrag_maingame;
}
