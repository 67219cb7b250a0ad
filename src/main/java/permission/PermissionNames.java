package permission;

import android.Manifest;

/**
 * The permission groups the app requests, by feature.
 */
public class PermissionNames {

    /** Chat attachments and calls: camera, microphone and storage. */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Scanning a QR code: camera, and storage for picking a code image. */
    public static final String[] SCAN_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};

    /** Picking images from the gallery and taking photos. */
    public static final String[] SELECT_IMAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
