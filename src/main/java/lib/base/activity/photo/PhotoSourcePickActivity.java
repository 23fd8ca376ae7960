/*
 * Offers two sources for a picture, camera or album, and returns a file path to its caller. Each
 * button first checks its permissions, and onPermissionResult opens the source on grant or shows a
 * toast on denial. The album route goes through AlbumPickActivity and relays its result intent.
 * The camera route writes to a file under the DCIM Camera directory and returns that file's
 * absolute path under the data key.
 */
package lib.base.activity.photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.View;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import lib.base.R;
import lib.base.activity.base.BaseSimpleActivity;
import lib.base.model.ModelKeys;
import lib.ys.Logger;
import lib.ys.util.NetworkUtil;

public class PhotoSourcePickActivity extends BaseSimpleActivity {

    /**
     * Album and camera results arrive in onActivityResult; camera and photo permission results
     * arrive in onPermissionResult, so REQUEST_CAMERA serves both.
     */
    private static final int REQUEST_ALBUM = 0x64;
    private static final int REQUEST_CAMERA = 0x65;
    private static final int REQUEST_PHOTO_PERMISSION = 0x66;
    /**
     * Target file of the current capture; it is saved with the instance state so the path survives
     * if the activity is recreated while the camera is in front.
     */
    private File cameraFile;

    @Override
    public int getContentViewId() {
        return R.layout.activity_global_source_pick;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViews() {
        setOnClickListener(R.id.pic_source_tv_take);
        setOnClickListener(R.id.pic_source_tv_photo);
        setWindowLayout();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pic_source_tv_take) {
            // The camera needs both the camera and storage read permissions; the album needs
            // storage read only.
            if (checkPermissions(REQUEST_CAMERA, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}))
                openCamera();
        } else if (id == R.id.pic_source_tv_photo
                && checkPermissions(REQUEST_PHOTO_PERMISSION, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            openAlbum();
        }
    }

    private void openCamera() {
        String fileName = DateFormat.format("", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        cameraFile = new File(getCameraDir(), fileName);
        startCameraForResult(cameraFile, REQUEST_CAMERA);
    }

    /**
     * Returns false when the file is null or the launch throws, for example when FileProvider has
     * no matching path or no camera app exists. The error is only logged and the screen stays
     * open.
     */
    private boolean startCameraForResult(File cameraFile, int requestCode) {
        boolean result = false;
        if (cameraFile != null) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file is shared as a content URI under the authority
                // packageName.fileprovider, which must be declared with a path covering the camera
                // directory.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
                result = true;
            } catch (Exception e) {
                Logger.d(TAG, "startCameraActivityForResult", e);
            }
        }
        return result;
    }

    /**
     * Creates the DCIM/Camera directory under the card root when it is missing.
     */
    public File getCameraDir() {
        File file = new File(NetworkUtil.getSdCardDir(), "/" + Environment.DIRECTORY_DCIM
                + "/Camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private void openAlbum() {
        if (NetworkUtil.hasSdCard()) {
            // Reusing the incoming intent lets the caller's extras, such as a picture count, reach
            // the album and photo screens.
            Intent i = getIntent();
            i.setClass(this, AlbumPickActivity.class);
            startActivityForResult(i, REQUEST_ALBUM);
        } else
            showToast(new int[]{R.string.toast_sd_card_no_found});
    }

    @Override
    public void onPermissionResult(int requestCode, int result) {
        switch (result) {
            case PackageManager.PERMISSION_GRANTED:
                if (requestCode == REQUEST_CAMERA) {
                    openCamera();
                } else if (requestCode == REQUEST_PHOTO_PERMISSION) {
                    openAlbum();
                }
                break;
            default:
                if (requestCode == REQUEST_CAMERA) {
                    showToast(new int[]{R.string.toast_please_granted_camera_permission});
                } else if (requestCode == REQUEST_PHOTO_PERMISSION) {
                    showToast(new int[]{R.string.toast_please_granted_read_external_storage_permission});
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case REQUEST_CAMERA:
                    // The camera's result intent is ignored; the path comes from the stored
                    // cameraFile the camera was told to write to.
                    returnCapturedPhoto();
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cameraFile", cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the target file so a recreated activity can still return the captured photo's
        // path.
        cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
    }

    private void returnCapturedPhoto() {
        Intent data = new Intent();
        data.putExtra(ModelKeys.DATA, cameraFile.getAbsolutePath());
        setResult(RESULT_OK, data);
    }
}
