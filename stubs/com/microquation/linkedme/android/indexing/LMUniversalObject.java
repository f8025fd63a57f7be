// Stand-in for LinkedME (com.microquation.linkedme.android.indexing.LMUniversalObject): title and metadata (Parcelable); generateShortUrl answers a link built locally from the parameters.
package com.microquation.linkedme.android.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.microquation.linkedme.android.callback.LMLinkCreateListener;
import com.microquation.linkedme.android.referral.LMError;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;
import java.util.Map;

public class LMUniversalObject implements Parcelable {
	String title;
	HashMap<String, String> metadata = new HashMap<>();

	public LMUniversalObject() {
	}

	public LMUniversalObject setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public LMUniversalObject addContentMetadata(String key, String value) {
		metadata.put(key, value);
		return this;
	}

	public HashMap<String, String> getMetadata() {
		return metadata;
	}

	/** Builds the app's wake-up link ttb://wakeup?channel=..&title=..&<control params> (README) and answers it on the main looper. */
	public void generateShortUrl(Context context, final LinkProperties properties, final LMLinkCreateListener listener) {
		String url = null;
		LMError error = null;
		if (properties == null) {
			error = new LMError("link properties missing");
		} else {
			// LinkedME's generateShortUrl asks its server to create the short link and reports
			// network failures through LMError, but this stub builds the link on the device and
			// gives an LMError only when the properties are null.
			Uri.Builder b = new Uri.Builder().scheme("ttb").authority("wakeup");
			if (properties.getChannel() != null) b.appendQueryParameter("channel", properties.getChannel());
			if (title != null) b.appendQueryParameter("title", title);
			for (Map.Entry<String, String> e : properties.getControlParams().entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
			url = b.build().toString();
			properties.setLMLink(url);
		}
		final String link = url;
		final LMError err = error;
		if (listener != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onLinkCreate(link, err);
			}
		});
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeSerializable(metadata);
	}

	@SuppressWarnings("unchecked")
	public static final Creator<LMUniversalObject> CREATOR = new Creator<LMUniversalObject>() {
		@Override
		public LMUniversalObject createFromParcel(Parcel in) {
			LMUniversalObject o = new LMUniversalObject();
			o.title = in.readString();
			o.metadata = (HashMap<String, String>) in.readSerializable();
			return o;
		}

		@Override
		public LMUniversalObject[] newArray(int size) {
			return new LMUniversalObject[size];
		}
	};
}
