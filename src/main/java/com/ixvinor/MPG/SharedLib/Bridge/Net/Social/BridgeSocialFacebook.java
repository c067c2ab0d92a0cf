/*
 * Maps native Facebook calls onto a FacebookManager. Private jni methods start login, logout and
 * session setup, forward invites, picture fetches and dialog dismissal, and return session state,
 * friend and user JSON and their version counters. onInviteResponse reports an invite result to
 * native code. The constructor stores the manager before jniBridgeInit, and close calls
 * jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Social;

import unnamed.FacebookManager;

public class BridgeSocialFacebook
{
	private final FacebookManager facebookHandler;
	
	public BridgeSocialFacebook(FacebookManager facebookHandler)
	{
		this.facebookHandler = facebookHandler;
		
		jniBridgeInit();
	}

	public void onInviteResponse(boolean answer)
	{
		jniInviteRequestResponse(answer);
	}
	
	public void close()
	{
		jniBridgeDone();
	}
	
	private int jniLoginFacebook()
	{
		facebookHandler.login();
		return 0;
	}
	
	private int jniLogoutFacebook()
	{
		facebookHandler.logout();
		return 0;
	}
	
	private void jniInitFacebook(String appId)
	{
		facebookHandler.initSession(appId);
	}
	
	private boolean jniIsLocalPlayerLoggedIn()
	{
		return facebookHandler.isSessionOpen();
	}
	
	private boolean jniIsAuthenticationPending()
	{
		return facebookHandler.isPending();
	}
	
	private int jniGetNumFriends()
	{
		return facebookHandler.getFriendCount();
	}
	
	private String jniGetFriendsListJSON()
	{
		return facebookHandler.getFriendsJson();
	}
	
	private int jniGetFriendsListSeq()
	{
		return facebookHandler.getFriendsVersion();
	}
	
	private String jniGetLocalPlayerJSON()
	{
		return facebookHandler.getUserJson();
	}
	
	private int jniGetLocalPlayerSeq()
	{
		return facebookHandler.getUserVersion();
	}
	
	private void jniSendRequest(String strFriend, String strPopupTitle, String strPopupMessage)
	{
		// Title and message move ahead of the friend id to match the parameter order of
		// showInvite.
		facebookHandler.showInvite(strPopupTitle, strPopupMessage, strFriend);
	}
	

	private native void jniInviteRequestResponse(boolean answer);

	
	private void jniRequestPicture(String strUserID, String strSize)
	{
		facebookHandler.fetchPicture(strUserID, strSize);
	}

	private void jniDismissRequest()
	{
		facebookHandler.dismissDialog();
	}

	
	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
