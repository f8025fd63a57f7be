// Stand-in for LinkedME (com.microquation.linkedme.android.util.LinkProperties): channel, control parameters and the created link (Parcelable).
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {
	String channel;
	HashMap<String, String> controlParams = new HashMap<>();
	String lmLink;

	public LinkProperties() {
	}

	public LinkProperties setChannel(String channel) {
		this.channel = channel;
		return this;
	}

	public String getChannel() {
		return channel;
	}

	public LinkProperties addControlParameter(String key, String value) {
		controlParams.put(key, value);
		return this;
	}

	public HashMap<String, String> getControlParams() {
		return controlParams;
	}

	public void setLMLink(String link) {
		lmLink = link;
	}

	public String getLMLink() {
		return lmLink;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(channel);
		dest.writeSerializable(controlParams);
		dest.writeString(lmLink);
	}

	@SuppressWarnings("unchecked")
	public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
		@Override
		public LinkProperties createFromParcel(Parcel in) {
			LinkProperties p = new LinkProperties();
			p.channel = in.readString();
			p.controlParams = (HashMap<String, String>) in.readSerializable();
			p.lmLink = in.readString();
			return p;
		}

		@Override
		public LinkProperties[] newArray(int size) {
			return new LinkProperties[size];
		}
	};
}
