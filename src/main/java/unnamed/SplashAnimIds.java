/*
 * Holds two fixed integer constants named for splash fade-in animations.
 */
package unnamed;

public final class SplashAnimIds {

	public static final int mpg_anim_splash_fadein = 2131034112;
	public static final int mpg_namco_anim_splash_fadein = 2131034113;	
}
