// Stand-in for the lwkandroid ImagePicker's picking screen (library not served by any registry):
// lists the pictures of the shared Pictures folder (or asks the camera) and returns the chosen ones.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImageDataModel;
import com.lwkandroid.imagepicker.data.ImagePickType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Extras: imagePickType (ImagePickType; SINGLE when absent), maxNum (MULTI), cachePath
 * (where crops and camera pictures are written; default the external cache dir), cutImageFlag with
 * aspectX, aspectY, outputX, outputY (crop, SINGLE only). Result: an ArrayList of ImageBean under
 * "ImageBeans".
 */
public class ImagePickActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private final List<File> files = new ArrayList<>();
    private String cachePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ImagePickType pickType = (ImagePickType) intent.getSerializableExtra("imagePickType");
        cachePath = intent.getStringExtra("cachePath");
        if (cachePath == null) {
            cachePath = getExternalCacheDir().getAbsolutePath();
        }
        if (pickType == ImagePickType.ONLY_CAMERA) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(getPackageManager()) == null) {
                finish();
            } else {
                startActivityForResult(camera, REQUEST_CAMERA);
            }
            return;
        }
        // Reads this one folder and filters by file extension; the library's picker instead lists
        // images from the media store, across all folders.
        File[] found = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (found != null) {
            for (File file : found) {
                if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp)")) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        final boolean multi = pickType == ImagePickType.MULTI;
        final ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        TextView empty = new TextView(this);
        empty.setText("相册中没有图片");
        list.setEmptyView(empty);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(empty);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (!multi) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = files.get(position).getPath();
                    try {
                        if (getIntent().getBooleanExtra("cutImageFlag", false)) {
                            // Crops without asking the user, as a fixed centre crop; the library
                            // instead opens its own crop screen where the user chooses the area.
                            path = crop(path);
                        }
                        finishWith(path);
                    } catch (IOException e) {
                        Toast.makeText(ImagePickActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return;
        }
        final int maxNum = intent.getIntExtra("maxNum", 1);
        final ArrayList<ImageBean> selected = ImageDataModel.getInstance().getSelected();
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < files.size(); i++) {
            for (ImageBean bean : selected) {
                if (files.get(i).getPath().equals(bean.getImagePath())) {
                    list.setItemChecked(i, true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > maxNum) {
                    list.setItemChecked(position, false);
                    Toast.makeText(ImagePickActivity.this, "最多选择" + maxNum + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected.clear();
                for (int i = 0; i < files.size(); i++) {
                    if (list.isItemChecked(i)) {
                        selected.add(new ImageBean(files.get(i).getPath()));
                    }
                }
                finishWith(new ArrayList<>(selected));
            }
        });
        root.addView(sure);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object picture = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && picture instanceof Bitmap) {
            try {
                finishWith(save((Bitmap) picture, "camera_"));
                return;
            } catch (IOException e) {
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * Centre-crops the picture to aspectX:aspectY, scales it to outputX x outputY and writes it
     * into the cache path.
     */
    private String crop(String path) throws IOException {
        Intent intent = getIntent();
        float ratio = (float) intent.getIntExtra("aspectX", 1) / intent.getIntExtra("aspectY", 1);
        Bitmap source = BitmapFactory.decodeFile(path);
        int width = source.getWidth();
        int height = source.getHeight();
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        return save(Bitmap.createScaledBitmap(cropped, intent.getIntExtra("outputX", width),
                intent.getIntExtra("outputY", height), true), "crop_");
    }

    private String save(Bitmap bitmap, String prefix) throws IOException {
        File file = new File(cachePath, prefix + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getPath();
    }

    private void finishWith(String path) {
        ArrayList<ImageBean> beans = new ArrayList<>();
        beans.add(new ImageBean(path));
        finishWith(beans);
    }

    private void finishWith(ArrayList<ImageBean> beans) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
        finish();
    }
}
