/*
 * Lists the device's image albums and passes the user's pick back. Albums are built once from a
 * MediaStore image query in initData and shown in a list. Tapping one reuses the incoming intent
 * to open PhotoPickActivity with that album. When that screen returns RESULT_OK, its result intent
 * goes straight back to this screen's caller and this screen closes; any other result leaves it
 * open.
 */
package lib.base.activity.photo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.R;
import lib.base.activity.base.BaseActivity;
import lib.base.adapter.PhotoAlbumAdapter;
import lib.base.model.ModelKeys;
import lib.base.model.Photo;
import lib.base.model.Photo.PhotoField;
import lib.base.model.PhotoAlbum;
import lib.base.model.PhotoAlbum.PhotoAlbumField;
import lib.ys.Logger;

public class AlbumPickActivity extends BaseActivity {


    /**
     * Request code for the PhotoPickActivity launch; only this code is relayed back in
     * onActivityResult.
     */
    private static final int REQUEST_PICK = 0x9001;
    private ListView albumList;
    private PhotoAlbumAdapter albumAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_global_album_pick;
    }

    @Override
    public void initData() {
        albumAdapter = new PhotoAlbumAdapter();
        albumAdapter.setData(loadAlbums());
    }

    @Override
    public void initTitleBar() {
        setTitleText("");
        bindViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // The photo screen's result intent is returned unchanged, so the caller reads
                    // the same data key that PhotoPickActivity set.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void findViews() {
        albumList = (ListView) findViewById(R.id.lvAlbum);
    }

    @Override
    public void setViews() {
        albumList.setAdapter(albumAdapter);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reusing the launching intent keeps the caller's extras, such as the picture
                // count PhotoPickActivity reads, and adds the album under the data key.
                Intent intent = getIntent();
                intent.setClass(AlbumPickActivity.this, PhotoPickActivity.class);
                intent.putExtra(ModelKeys.DATA, albumAdapter.getItem(position));
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
    }

    /**
     * Groups the query rows by bucket id. The first row of a bucket creates its album with count 1
     * and that row's id as first photo, and later rows raise the count by one. Each row also
     * becomes a Photo added to its album's list. For example, rows in buckets A, B, A give album A
     * a count of 2 with two photos and album B a count of 1. Photos within an album keep the
     * newest-taken-first order, but the returned album list follows the map's iteration order.
     */
    private List<PhotoAlbum> loadAlbums() {
        Cursor c = null;
        List<PhotoAlbum> photoAlbumList = new ArrayList<PhotoAlbum>();
        try {
            c = MediaStore.Images.Media.query(getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getProjection(),
                    "", MediaStore.Images.Media.DATE_TAKEN + " desc");
            PhotoAlbum album = null;
            Photo photo = null;
            int count = 0;
            Map<String, PhotoAlbum> map = new HashMap<String, PhotoAlbum>();
            while (c.moveToNext()) {
                String imgId = c.getString(0);
                String imgPath = c.getString(1);
                String imgCategoryId = c.getString(2);
                String imgCategory = c.getString(3);
                if (!map.containsKey(imgCategoryId)) {
                    album = new PhotoAlbum();
                    album.put(PhotoAlbumField.name, imgCategory);
                    album.put(PhotoAlbumField.count, Integer.valueOf(1));
                    album.put(PhotoAlbumField.photos, new ArrayList<Photo>());
                    album.put(PhotoAlbumField.firstPhotoId, imgId);
                    map.put(imgCategoryId, album);
                } else {
                    album = map.get(imgCategoryId);
                    count = album.getInt(PhotoAlbumField.count);
                    album.put(PhotoAlbumField.count, Integer.valueOf(count + 1));
                }
                photo = new Photo();
                photo.put(PhotoField.id, imgId);
                photo.put(PhotoField.path, imgPath);
                ((List<Photo>) album.getObject(PhotoAlbumField.photos)).add(photo);
            }
            for (String key : map.keySet()) {
                photoAlbumList.add(map.get(key));
            }
        } catch (Exception e) {
            // Failures are only logged. Albums are copied out only after the loop, so a failure
            // while reading rows returns an empty list.
            Logger.d(TAG, "getSystemPhotoAlbum", e);
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                Logger.d(TAG, "getSystemPhotoAlbum", e);
            }
        }
        return photoAlbumList;
    }

    private String[] getProjection() {
        return new String[]{"",
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    }
}
