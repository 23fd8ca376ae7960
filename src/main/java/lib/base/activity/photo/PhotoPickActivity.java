/*
 * Shows a grid of photos and returns the tapped photo's file path to the caller under the data key
 * with RESULT_OK. The photos come from the album passed in under the data key when there is one.
 * Otherwise they come from a query of all external images, newest added first.
 */
package lib.base.activity.photo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import lib.base.R;
import lib.base.activity.base.BaseActivity;
import lib.base.adapter.PhotoAdapter;
import lib.base.model.ModelKeys;
import lib.base.model.Photo;
import lib.base.model.Photo.PhotoField;
import lib.base.model.PhotoAlbum;
import lib.base.model.PhotoAlbum.PhotoAlbumField;

public class PhotoPickActivity extends BaseActivity {
    private GridView gridView;
    private PhotoAdapter photoAdapter;
    private String pendingPath;
    private int picCount;

    @Override
    public void initData() {

        photoAdapter = new PhotoAdapter();
        // The picture count defaults to 9 when the caller passes none.
        picCount = getIntent().getIntExtra(ModelKeys.PIC_COUNT, 9);
        if(getIntent().hasExtra(ModelKeys.DATA)){
            // The album extra set by AlbumPickActivity already carries its own photo list, so no
            // second query runs.
            PhotoAlbum pa = ( PhotoAlbum ) getIntent().getExtras().get(ModelKeys.DATA);
            photoAdapter.setData((List<Photo>) pa.getObject(PhotoAlbumField.photos));
        }else {
           photoAdapter.setData(loadPhotos());
        }
    }

    @Override
    public void initTitleBar() {
        bindViews();
        setTitleText("");
    }

    @Override
    public void findViews() {
        gridView = (GridView) findViewById(R.id.gvPhoto);
    }

    @Override
    public void setViews() {
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Only the path string is returned, not the Photo; AlbumPickActivity and
                // PhotoSourcePickActivity pass this intent on unchanged.
                data.putExtra(ModelKeys.DATA,photoAdapter.getItem(position).getString(PhotoField.path));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_global_photo_pick;
    }

    /**
     * Builds one Photo per row with the row's id and its column-1 file path, newest added first. A
     * failure is printed and the rows read so far are returned. The cursor is closed whenever it
     * was opened.
     */
    private List<Photo> loadPhotos() {
        Cursor c = null;
        List<Photo> photoList = new ArrayList<Photo>();
        try {
            c = MediaStore.Images.Media.query(getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getProjection(),
                    "", MediaStore.Images.Media.DATE_ADDED + " DESC");
            Photo photoInfo = null;
            while (c.moveToNext()) {
                String imgId = c.getString(0);
                String imgPath = c.getString(1);
                photoInfo = new Photo();
                photoInfo.put(PhotoField.id, imgId);
                photoInfo.put(PhotoField.path, imgPath);
                photoList.add(photoInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photoList;
    }

    private String[] getProjection() {
        return new String[]{"", MediaStore.Images.Media.DATA};
    }
}
