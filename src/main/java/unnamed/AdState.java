/*
 * Stages of the advertising ID lookup, advanced by AdvertisingIdHelper.poll.
 */
package unnamed;

enum AdState {
	STATE_INIT,
	STATE_WAIT,
	STATE_HAVE,
	STATE_FAIL,
	STATE_DONE
}
