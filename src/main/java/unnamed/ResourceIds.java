package unnamed;

/** View ids of the activity, splash, expansion and game layouts. */
public final class ResourceIds {
	public static final int splash_ivSplashImage = R.id.splash_ivSplashImage;
	public static final int xpkProgress = R.id.xpkProgress;
	public static final int game_layRoot = R.id.game_layRoot;
	public static final int game_oglCocosdxGLSurfaceView = R.id.game_oglCocosdxGLSurfaceView;
	public static final int prime_layRoot = R.id.prime_layRoot;
	public static final int prime_layBackdrop = R.id.prime_layBackdrop;
	public static final int prime_layBoboStatus = R.id.prime_layBoboStatus;
	public static final int prime_pbBoboInProgress = R.id.prime_pbBoboInProgress;
	public static final int prime_tvBoboStatus = R.id.prime_tvBoboStatus;
	public static final int prime_layBoboGameLoading = R.id.prime_layBoboGameLoading;
	public static final int prime_pbBoboGameLoading = R.id.prime_pbBoboGameLoading;
	public static final int prime_ivBoboGameLoadingBackground = R.id.prime_ivBoboGameLoadingBackground;
	public static final int prime_layBoboGameHourglass = R.id.prime_layBoboGameHourglass;
	public static final int prime_pbBoboGameHourglass = R.id.prime_pbBoboGameHourglass;
	public static final int prime_layBoboAppResume = R.id.prime_layBoboAppResume;
	public static final int prime_pbBoboAppResumeProgress = R.id.prime_pbBoboAppResumeProgress;
	public static final int prime_ivBoboAppResumeBackground = R.id.prime_ivBoboAppResumeBackground;
	public static final int prime_layBoboGameLogo = R.id.prime_layBoboGameLogo;
	public static final int prime_ivBoboGameLogoForeground = R.id.prime_ivBoboGameLogoForeground;
}
