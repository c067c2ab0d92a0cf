/*
 * Outcome of the resolution activity as read by the controller; Undefined means no outcome yet.
 */
package unnamed;

enum UserResponse { 
	USER_SAYS_Undefined,
	USER_SAYS_Accept,
	USER_SAYS_Decline,
	USER_SAYS_Error }
