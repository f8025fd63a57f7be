// Stand-in for uCrop's BitmapCropCallback as the app's crop screen implements it (com.yalantis.ucrop.callback): result of CropImageView.cropAndSaveImage.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
	void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

	void onCropFailure(Throwable t);
}
