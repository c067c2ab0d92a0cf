package unnamed;

/**
 * Product build configuration.
 */
public interface SkuConfig {

	/**
	 * Indicate the product SKU in use
	 * @return ProductSku value
	 */
	ProductSku getSku();

	/**
	 * Return the application resource settings bundle
	 *
	 * @return The settings bundle specific to this product
	 */
	SettingsBundle getSettings();

	/**
	 * Return the texture mode in use by this build
	 *
	 * @return The texture mode (PVR, S3C, etc)
	 */
	XpkTextureMode getTextureMode();

	/**
	 * Return the scale of the assets to use
	 *
	 * @return Scale of the asset to use
	 */
	double getScale();

}
