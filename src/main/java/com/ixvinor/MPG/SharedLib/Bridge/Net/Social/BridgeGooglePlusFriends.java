/*
 * Connects native code to a GooglePlusFriendsManager in both directions. Private jni methods pass
 * login, logout, invites and achievements to the manager, and return its friend list, local player
 * JSON and their version counters. The public on methods run when the manager's asynchronous work
 * ends, and each forwards its result to a matching native method. The constructor sets the manager
 * before jniBridgeInit, and close calls jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Social;

import unnamed.ShowPolicy;
import unnamed.GooglePlusFriendsManager;

public class BridgeGooglePlusFriends
{
	private final GooglePlusFriendsManager friendsHandler;
	
	public BridgeGooglePlusFriends(GooglePlusFriendsManager friendsHandler)
	{
		this.friendsHandler = friendsHandler;
		
		jniBridgeInit();
	}
	
	public void close()
	{
		jniBridgeDone();
	}
	
	
	private void jniLogIn(boolean strict)
	{
		// A false flag keeps Show_Always and a true flag switches to Show_RespectNagLimit.
		ShowPolicy showPolicy = ShowPolicy.Show_Always;
		if ( strict )
		{
			showPolicy = ShowPolicy.Show_RespectNagLimit;
		}
		
		friendsHandler.logIn(showPolicy);
	}
	
	public void onLogInNoticeComplete()
	{
		jniLogInNoticeAsyncOpsComplete();
	}
	
	private void jniLogOut()
	{
		friendsHandler.logOut();
	}
	
	public void onLogOutNoticeComplete()
	{
		jniLogOutNoticeAsyncOpsComplete();
	}
	
	public void onAchievementSignoutComplete()
	{
		jniAchievementReplySignoutCompleted();
	}
	
	private int jniGetNumFriends()
	{
		return friendsHandler.getFriendsCount();
	}
	
	private String jniGetFriendsListJSON()
	{
		return friendsHandler.getFriendsJson();
	}
	
	private int jniGetFriendsListSeq()
	{
		return friendsHandler.getFriendsVersion();
	}
	
	private boolean jniIsLoggedIn()
	{
		return friendsHandler.isSignedIn();
	}
	
	private boolean jniIsLogInPending()
	{
		return friendsHandler.isPending();
	}
	
	private void jniFriendInviteSendRequest(String providerId, String popupTitle, String popupMessage)
	{
		// Passes null first, then the message and the provider id.
		friendsHandler.sendInvite(null, popupMessage, providerId);
	}
	
	public void onFriendInviteResponse(boolean answer)
	{
		jniFriendInviteRequestResponse(answer);
	}
	
	private void jniUnlockAchievement(String providerId)
	{
		friendsHandler.unlockAchievement(providerId);
	}
	
	private void jniDisplayAchievements()
	{
		friendsHandler.showAchievements();
	}

	private String jniGetLocalPlayerJSON()
	{
		return friendsHandler.getLocalPlayerJson();
	}

	private int jniGetLocalPlayerSeq()
	{
		return friendsHandler.getPlayerVersion();
	}

	private final native void jniLogInNoticeAsyncOpsComplete();
	private final native void jniLogOutNoticeAsyncOpsComplete();
	private final native void jniAchievementReplyCompleted();
	private final native void jniAchievementReplySignoutCompleted();
	private final native void jniFriendInviteRequestResponse(boolean answer);
	private final native void jniBridgeInit();
	private final native void jniBridgeDone();
}
