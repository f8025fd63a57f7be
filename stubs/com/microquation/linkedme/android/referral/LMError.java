// Stand-in for LinkedME (com.microquation.linkedme.android.referral.LMError): a creation error.
package com.microquation.linkedme.android.referral;

public class LMError {
	private final String message;

	public LMError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
