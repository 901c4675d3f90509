package com.mirarix.youtube.loader;

import com.google.gdata.client.youtube.YouTubeService;

/**
 * This class is used to validate the user.
 * 
 *
 */
public class LoginCheck {

	boolean isValid = false;

	/**
	 * Used to check the valid user
	 * 
	 * @param sUserName : UserID
	 * @param sPassWord : Password
	 * @return True Or False based upon the validation
	 */
	public boolean isValidUser(String sUserName, String sPassWord) {

		YouTubeService service = null;
		try {
			service = new YouTubeService(
					"YOUR_CLIENT_ID",
					"YOUR_DEVELOPER_KEY");
			service.setUserCredentials(sUserName, sPassWord);
			isValid = true;
		} catch (Exception e) {
			isValid = false;
		}

		return isValid;
	}

}
