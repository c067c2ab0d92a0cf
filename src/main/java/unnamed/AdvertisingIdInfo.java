/*
 * Immutable holder for one lookup result, read by AdvertisingIdHelper's getters through its
 * package-private fields.
 */
package unnamed;

class AdvertisingIdInfo {
	final AdvertisingIdHelper owner;
	final boolean limitAdTracking;
	final String advertisingId;

	public AdvertisingIdInfo(AdvertisingIdHelper owner, String advertisingId, boolean limitAdTracking) {
		super();
		this.owner = owner;
		this.limitAdTracking = limitAdTracking;
		this.advertisingId = advertisingId;
	}
}
