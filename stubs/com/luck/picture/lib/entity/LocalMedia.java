// Stand-in for PictureSelector 2.2 LocalMedia (com.luck.picture.lib.entity): one picked media file with its cut and compressed copies.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
	private String path;
	private String cutPath;
	private String compressPath;
	private String pictureType;
	private String desc;
	private long duration;
	private int width;
	private int height;
	public int position;

	public LocalMedia(String path, String pictureType) {
		this.path = path;
		this.pictureType = pictureType;
	}

	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getCutPath() { return cutPath; }
	public void setCutPath(String cutPath) { this.cutPath = cutPath; }
	public String getCompressPath() { return compressPath; }
	public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
	public String getPictureType() { return pictureType; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public long getDuration() { return duration; }
	public void setDuration(long duration) { this.duration = duration; }
	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only these fields travel in the parcel, and the same order is read back in
		// createFromParcel; the library's LocalMedia also carries flags such as checked and
		// compressed, which this stub lacks.
		dest.writeString(path);
		dest.writeString(cutPath);
		dest.writeString(compressPath);
		dest.writeString(pictureType);
		dest.writeString(desc);
		dest.writeLong(duration);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeInt(position);
	}

	public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
		@Override
		public LocalMedia createFromParcel(Parcel in) {
			LocalMedia m = new LocalMedia(in.readString(), null);
			m.cutPath = in.readString();
			m.compressPath = in.readString();
			m.pictureType = in.readString();
			m.desc = in.readString();
			m.duration = in.readLong();
			m.width = in.readInt();
			m.height = in.readInt();
			m.position = in.readInt();
			return m;
		}

		@Override
		public LocalMedia[] newArray(int size) {
			return new LocalMedia[size];
		}
	};
}
