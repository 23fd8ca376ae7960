/*
 * Drives the photo picking screens under Robolectric: PhotoSourcePickActivity either goes through
 * AlbumPickActivity and PhotoPickActivity to a gallery image, or starts the camera, and returns
 * the chosen path under ModelKeys.DATA. Media is registered under MediaStore.AUTHORITY and answers
 * every query with three fixed images in two albums. Each next screen is built by hand from the
 * intent the previous one started for a result, and results are handed back with receiveResult,
 * since Robolectric records started activities without running them. The second test also covers
 * refused permissions, a missing SD card and a camera result arriving after the source screen is
 * recreated.
 */
package lib.base.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.AbsListView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.base.R;
import lib.base.model.ModelKeys;
import lib.base.model.PhotoAlbum;
import lib.base.model.PhotoAlbum.PhotoAlbumField;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /**
     * Passed to the permission results below and granted in the first test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The device's images (id, path, album id, album name), as many columns as asked. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Columns follow the caller's projection; copyOf trims each four-value row, or pads it
            // with nulls, to that length, so any column count works.
            MatrixCursor cursor = new MatrixCursor(columns);
            // Two images in album 10 and one in album 20, which the album screen should show as
            // two albums.
            cursor.addRow(Arrays.copyOf(new Object[]{1, "/sd/a.jpg", 10, "Camera"}, columns.length));
            cursor.addRow(Arrays.copyOf(new Object[]{2, "/sd/b.jpg", 10, "Camera"}, columns.length));
            cursor.addRow(Arrays.copyOf(new Object[]{3, "/sd/c.jpg", 20, "Shots"}, columns.length));
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private PhotoSourcePickActivity source;

    @Before
    public void setUp() {
        // Registers Media under the media store's authority, so the screens' image queries reach
        // it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Mounted by default; the second test removes it to reach the missing SD card toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Taps the view; gives the screen it started for a result, or null. */
    private Intent tap(int id) {
        source.findViewById(id).performClick();
        IntentForResult started = shadowOf(source).getNextStartedActivityForResult();
        // Null when the tap started nothing for a result.
        return started == null ? null : started.intent;
    }

    private void assertToast(int id) {
        assertEquals(app.getString(id), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pathComesBackThroughAlbumAndPhotoScreens() {
        // Granted before the screen opens, so the photo tap starts the album screen at once.
        shadowOf(app).grantPermissions(STORAGE);
        source = Robolectric.buildActivity(PhotoSourcePickActivity.class).setup().get();
        Intent toAlbums = tap(R.id.pic_source_tv_photo);
        // The album screen is built from the intent the source started.
        AlbumPickActivity albums = Robolectric.buildActivity(AlbumPickActivity.class, new Intent(toAlbums)).setup().get();
        AbsListView list = (AbsListView) albums.findViewById(R.id.lvAlbum);
        assertEquals(2, list.getCount());
        // The album order is not assumed, so Camera's position is found by name.
        int camera = ((PhotoAlbum) list.getItemAtPosition(0)).getString(PhotoAlbumField.name).equals("Camera") ? 0 : 1;
        PhotoAlbum album = (PhotoAlbum) list.getItemAtPosition(camera);
        // Camera holds a.jpg and b.jpg; its first photo id 1 comes back as a string.
        assertEquals(2, album.getInt(PhotoAlbumField.count));
        assertEquals("1", album.getString(PhotoAlbumField.firstPhotoId));

        // Tapping Camera starts the photo grid for that album.
        list.performItemClick(null, camera, camera);
        Intent toPhotos = shadowOf(albums).getNextStartedActivityForResult().intent;
        PhotoPickActivity photos = Robolectric.buildActivity(PhotoPickActivity.class, new Intent(toPhotos)).setup().get();
        AbsListView grid = (AbsListView) photos.findViewById(R.id.gvPhoto);
        // Only Camera's two images appear, not the one from album 20.
        assertEquals(2, grid.getCount());
        // Position 1 is b.jpg, the path expected at the end.
        grid.performItemClick(null, 1, 1);
        // Results travel back inner screen first: the grid's result goes to the album screen, then
        // the album screen's result to the source.
        shadowOf(albums).receiveResult(toPhotos, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        shadowOf(source).receiveResult(toAlbums, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(source).getResultCode());
        assertEquals("/sd/b.jpg", shadowOf(source).getResultIntent().getStringExtra(ModelKeys.DATA));
    }

    @Test
    public void refusedPermissionsAndMissingSdCardToastThenCameraReturnsItsFileAfterARecreate() {
        ActivityController<PhotoSourcePickActivity> screen = Robolectric.buildActivity(PhotoSourcePickActivity.class).setup();
        source = screen.get();
        // Tapping take with nothing granted asks for permissions; answering denied gives the
        // camera toast.
        tap(R.id.pic_source_tv_take);
        source.onRequestPermissionsResult(shadowOf(source).getLastRequestedPermission().requestCode,
                STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertToast(R.string.toast_please_granted_camera_permission);
        // The photo tap asks for storage; a denial gives the storage toast.
        tap(R.id.pic_source_tv_photo);
        source.onRequestPermissionsResult(shadowOf(source).getLastRequestedPermission().requestCode,
                STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertToast(R.string.toast_please_granted_read_external_storage_permission);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With the card removed the photo tap starts nothing and only toasts.
        assertNull(tap(R.id.pic_source_tv_photo));
        assertToast(R.string.toast_sd_card_no_found);
        // The camera tap still starts an image capture while the card is removed.
        Intent camera = tap(R.id.pic_source_tv_take);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result arrives on a recreated screen with a null intent, so the returned
        // path must come from the screen's kept state.
        source = screen.recreate().get();
        shadowOf(source).receiveResult(camera, Activity.RESULT_OK, null);
        File photo = new File(shadowOf(source).getResultIntent().getStringExtra(ModelKeys.DATA));
        // The capture's EXTRA_OUTPUT must be the file provider URI for the same file the source
        // returns.
        assertEquals(FileProvider.getUriForFile(app, "zmjh.hm.app.fileprovider", photo),
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }
}
