// Stand-in for LinkedME (com.microquation.linkedme.android.callback.LMLinkCreateListener): deep-link creation result.
package com.microquation.linkedme.android.callback;

import com.microquation.linkedme.android.referral.LMError;

public interface LMLinkCreateListener {
	void onLinkCreate(String url, LMError error);
}
