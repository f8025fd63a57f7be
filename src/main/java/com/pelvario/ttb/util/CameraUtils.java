/*
 * Collects android.hardware.Camera helpers behind one lazily created instance. The helpers read
 * sensor orientation, choose a preview or picture size from a supported-size list, set the preview
 * rotation for the current screen rotation, rotate and mirror captured bitmaps, check aspect ratio
 * and switch the flash to torch. Each size picker sorts the list it is given, so the caller's list
 * order changes as a side effect. The width-based pickers reuse the comparator held in a field,
 * while the height-based sort builds a new comparator on each call.
 */
package com.pelvario.ttb.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraUtils {
    private static CameraUtils instance;
    private CameraUtils.WidthDescComparator widthDescComparator = new CameraUtils.WidthDescComparator();
    private CameraUtils.WidthAscComparator widthAscComparator = new CameraUtils.WidthAscComparator();

    private CameraUtils() {
    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Returns the sensor's mounting angle in degrees as reported for cameraId, one of 0, 90, 180
     * or 270 under the Camera API.
     */
    public int getCameraOrientation(int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        return cameraInfo.orientation;
    }

    /**
     * Sorts by width ascending, then returns the first size whose height reaches displayHeight, so
     * the choice follows width order. Example: [1920x1080, 640x480, 1280x720] sorts to 640x480,
     * 1280x720, 1920x1080, and displayHeight 700 returns 1280x720. With 2000 nothing matches,
     * resultIndex ends equal to the size and is reset to 0, giving the narrowest entry. An empty
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    public Camera.Size pickPreviewSizeByHeight(List<Camera.Size> previewSizes, int displayHeight) {
        Collections.sort(previewSizes, widthAscComparator);
        int resultIndex = 0;

        Camera.Size previewSize;
        // resultIndex is incremented only after an iteration that did not break, so on a match it
        // holds that entry's index.
        for(Iterator iterator = previewSizes.iterator(); iterator.hasNext(); ++resultIndex) {
            previewSize = (Camera.Size)iterator.next();
            if (previewSize.height >= displayHeight) {
                break;
            }
        }

        if (resultIndex == previewSizes.size()) {
            resultIndex = 0;
        }

        return previewSizes.get(resultIndex);
    }

    /**
     * Computes the preview rotation that keeps the image upright for the current screen rotation,
     * using separate formulas for front and back cameras.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // Display rotations 0 to 3 map to 0, 90, 180 and 270 degrees. Any other value leaves
        // degrees at 0.
        switch(rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
        }

        int result;
        // Front cameras are mirrored, so the two angles are added and the sum is inverted.
        // Example: sensor 270 with the screen at 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
        // A back camera with sensor 90 and the screen at 0 gives (90-0+360)%360 = 90; the +360
        // keeps the value nonnegative before the modulo.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(result);
    }

    /**
     * Rotates a captured bitmap by the sensor angle for cameraId. The id is passed on, and
     * rotateBitmap uses it to decide mirroring.
     */
    public Bitmap correctBitmapOrientation(int cameraId, Bitmap rawBitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = info.orientation;
        return this.rotateBitmap(cameraId, degrees, rawBitmap);
    }

    /**
     * Builds a new bitmap instead of altering rawBitmap. The rotation is applied first, then a
     * horizontal flip when cameraId equals CAMERA_FACING_FRONT, so the flip acts on the already
     * rotated image. Filtering is enabled for the transform.
     */
    public Bitmap rotateBitmap(int cameraId, int degrees, Bitmap rawBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float)degrees);
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1.0F, 1.0F);
        }

        return Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
    }

    /**
     * Same search as pickPreviewSizeByHeight but on width. Example: with widths sorted to 640,
     * 1280, 1920, a displayWidth of 1000 picks 1280. If no entry is wide enough, the narrowest is
     * returned.
     */
    public Camera.Size pickPreviewSizeByWidth(List<Camera.Size> previewSizes, int displayWidth) {
        Collections.sort(previewSizes, widthAscComparator);
        int resultIndex = 0;

        Camera.Size previewSize;
        for(Iterator iterator = previewSizes.iterator(); iterator.hasNext(); ++resultIndex) {
            previewSize = (Camera.Size)iterator.next();
            if (previewSize.width >= displayWidth) {
                break;
            }
        }

        if (resultIndex == previewSizes.size()) {
            resultIndex = 0;
        }

        return previewSizes.get(resultIndex);
    }

    /**
     * Uses the same selection rule as pickPreviewSizeByWidth, applied to a picture-size list.
     */
    public Camera.Size pickPictureSizeByWidth(List<Camera.Size> sizes, int displayWidth) {
        Collections.sort(sizes, widthAscComparator);
        int resultIndex = 0;

        Camera.Size previewSize;
        for(Iterator iterator = sizes.iterator(); iterator.hasNext(); ++resultIndex) {
            previewSize = (Camera.Size)iterator.next();
            if (previewSize.width >= displayWidth) {
                break;
            }
        }

        if (resultIndex == sizes.size()) {
            resultIndex = 0;
        }

        return sizes.get(resultIndex);
    }

    /**
     * Sorts by height with a new comparator, so the first match is also the lowest height that
     * reaches displayHeight. When nothing matches, it falls back to the lowest height.
     */
    public Camera.Size pickSizeByHeightSorted(List<Camera.Size> sizes, int displayHeight) {
        Collections.sort(sizes, new CameraUtils.HeightAscComparator());
        int resultIndex = 0;

        Camera.Size previewSize;
        for(Iterator iterator = sizes.iterator(); iterator.hasNext(); ++resultIndex) {
            previewSize = (Camera.Size)iterator.next();
            if (previewSize.height >= displayHeight) {
                break;
            }
        }

        if (resultIndex == sizes.size()) {
            resultIndex = 0;
        }

        return sizes.get(resultIndex);
    }

    /**
     * Compares width/height against the target with a tolerance of 0.03. Example: 1920x1080 gives
     * 1.778, matching 16/9 and returning true, while 1280x960 gives 1.333 and returns false. A
     * zero height yields Infinity or NaN, and both make the result false.
     */
    public boolean isAspectRatioMatch(Camera.Size size, float desiredAspectRatio) {
        float aspect = (float)size.width / (float)size.height;
        return Math.abs(aspect - desiredAspectRatio) <= 0.03;
    }

    public void logPreviewSizes(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        for(int i = 0; i < sizes.size(); ++i) {
            Camera.Size size = (Camera.Size)sizes.get(i);
        }

    }

    public void logPictureSizes(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();

        for(int i = 0; i < sizes.size(); ++i) {
            Camera.Size s = (Camera.Size)sizes.get(i);
        }

    }

    public void logFocusModes(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        Iterator iterator = modes.iterator();

        while(iterator.hasNext()) {
            String s = (String)iterator.next();
        }

    }

    /**
     * Switches to torch only when the current mode is not "on" and torch is listed as supported. A
     * null camera, parameters or mode list makes the call do nothing, and parameters are written
     * back only when a change is made.
     */
    public void turnOnTorch(Camera camera) {
        if (camera == null) {
        } else {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
            } else {
                List<String> modes = parameters.getSupportedFlashModes();
                if (modes == null) {
                } else {
                    String flashMode = parameters.getFlashMode();
                    if (!"on".equals(flashMode) && modes.contains("torch")) {
                        parameters.setFlashMode("torch");
                        camera.setParameters(parameters);
                    }
                }
            }
        }
    }

    /**
     * Same checks as turnOnTorch, except that a current mode of "auto" is the one left unchanged.
     */
    public void enableTorchUnlessAuto(Camera camera) {
        if (camera == null) {
        } else {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
            } else {
                List<String> modes = parameters.getSupportedFlashModes();
                if (modes == null) {
                } else {
                    String flashMode = parameters.getFlashMode();
                    if (!"auto".equals(flashMode) && modes.contains("torch")) {
                        parameters.setFlashMode("torch");
                        camera.setParameters(parameters);
                    }
                }
            }
        }
    }

    /**
     * Leaves the flash alone when it is "off"; otherwise it moves to torch if torch is supported.
     */
    public void enableTorchUnlessOff(Camera camera) {
        if (camera == null) {
        } else {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
            } else {
                List<String> modes = parameters.getSupportedFlashModes();
                String flashMode = parameters.getFlashMode();
                if (modes == null) {
                } else {
                    if (!"off".equals(flashMode) && modes.contains("torch")) {
                        parameters.setFlashMode("torch");
                        camera.setParameters(parameters);
                    }

                }
            }
        }
    }

    /**
     * Raw Comparator that orders Camera.Size by width ascending. compare casts both arguments, so
     * any other element type throws ClassCastException.
     */
    public class WidthAscComparator implements Comparator {
        public WidthAscComparator() {
        }

        public int compareByWidthAsc(Camera.Size lhs, Camera.Size rhs) {
            // Explicit comparisons return -1, 0 or 1 directly, without subtracting the widths.
            return lhs.width == rhs.width ? 0 : (lhs.width > rhs.width ? 1 : -1);
        }

        public int compare(Object obj1, Object obj2) {
            return this.compareByWidthAsc((Camera.Size)obj1, (Camera.Size)obj2);
        }
    }

    /**
     * Reverse of WidthAscComparator, placing wider sizes first.
     */
    public class WidthDescComparator implements Comparator {
        public WidthDescComparator() {
        }

        public int compareByWidthDesc(Camera.Size lhs, Camera.Size rhs) {
            return lhs.width == rhs.width ? 0 : (lhs.width < rhs.width ? 1 : -1);
        }

        public int compare(Object obj1, Object obj2) {
            return this.compareByWidthDesc((Camera.Size)obj1, (Camera.Size)obj2);
        }
    }

    /**
     * Orders by height ascending, and equal heights compare as 0. Collections.sort is stable, so
     * sizes of equal height keep their input order.
     */
    public class HeightAscComparator implements Comparator {
        public HeightAscComparator() {
        }

        public int compareByHeightAsc(Camera.Size lhs, Camera.Size rhs) {
            return lhs.height == rhs.height ? 0 : (lhs.height > rhs.height ? 1 : -1);
        }

        public int compare(Object obj1, Object obj2) {
            return this.compareByHeightAsc((Camera.Size)obj1, (Camera.Size)obj2);
        }
    }
}
