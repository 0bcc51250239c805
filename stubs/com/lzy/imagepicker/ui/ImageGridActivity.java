// Stand-in for jeasonlzy ImagePicker (com.lzy.widget:imagepicker): the picking screen. It lists
// the device's images (or opens the camera at once when EXTRAS_TAKE_PICKERS is set), lets the
// user pick one or up to the limit, crops a single pick to the output size when asked, and
// returns the picks with RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_CAMERA = 1001;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            openCamera();
            return;
        }
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(selected));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();
    }

    private int cameraCells() {
        return picker.isShowCamera() ? 1 : 0;
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Reads synchronously on the main thread into one flat list, whereas the library loads in
        // the background and groups images by folder.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                images.add(item);
            }
        } catch (RuntimeException e) {
            // no readable media store: the grid shows only the camera cell
        }
    }

    private void onCellClick(int position) {
        if (position < cameraCells()) {
            openCamera();
            return;
        }
        ImageItem item = images.get(position - cameraCells());
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() < picker.getSelectLimit()) {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void openCamera() {
        // No output file is passed, so the camera returns only the small bitmap in the data extra,
        // whereas the library passes a file to receive the full-size photo.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else if (images.isEmpty() && done == null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null) {
            ImageItem item = new ImageItem();
            item.path = save(photo, "camera_");
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
        } else if (done == null) {
            finish();
        }
    }

    private void finishWith(ArrayList<ImageItem> picks) {
        // Cropping is automatic here: it cuts the largest centred rectangle in the focus frame's
        // aspect and scales it to outPutX by outPutY, whereas the library opens a crop screen
        // where the user places the frame.
        if (picks.size() == 1 && !picker.isMultiMode() && picker.isCrop()) {
            Bitmap source = null;
            try (FileInputStream in = new FileInputStream(picks.get(0).path)) {
                source = BitmapFactory.decodeStream(in);
            } catch (Exception unreadable) {
                // no picture to crop: the pick is handed back as it is
            }
            if (source != null) {
                ImageItem cropped = new ImageItem();
                cropped.path = save(crop(source), "crop_");
                picks = new ArrayList<>();
                picks.add(cropped);
            }
        }
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picks);
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    /** The centre of the image in the crop frame's shape, scaled to the output size. */
    private Bitmap crop(Bitmap source) {
        float aspect = picker.getFocusWidth() / (float) Math.max(1, picker.getFocusHeight());
        int width = source.getWidth();
        int height = source.getHeight();
        if (width / (float) height > aspect) {
            width = Math.round(height * aspect);
        } else {
            height = Math.round(width / aspect);
        }
        Bitmap centre = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(centre, picker.getOutPutX(), picker.getOutPutY(), true);
    }

    private String save(Bitmap bitmap, String prefix) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + cameraCells();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : images.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / 3;
            if (position < cameraCells()) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(android.view.Gravity.CENTER);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            ImageView view = new ImageView(ImageGridActivity.this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageItem item = images.get(position - cameraCells());
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, view, size, size);
            }
            if (selected.contains(item)) view.setColorFilter(0x66000000 | (Color.BLUE & 0xFFFFFF));
            return view;
        }
    }
}
