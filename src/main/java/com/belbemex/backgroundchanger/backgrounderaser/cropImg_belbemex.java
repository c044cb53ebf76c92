/*
 * Loads one image into an ImageCropView, with grid mode 1 inside and outside the crop area. The
 * source comes from the extras: a content URI in "galleryPic" when Galleryimg is "cropimg", a file
 * path in "camimg", or a URI in "galleryBgPic" together with a stickerPath when Galleryimg is
 * "GalleryBgImg". The crop button's listener receives the view and the mode string, and a static
 * getter exposes stickerPath. back returns to the start screen.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.listener.CropSaveListener;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.IOException;

public class cropImg_belbemex extends AppCompatActivity {

    /**
     * Holds the bitmap read through the content resolver. It stays null if that read throws, and
     * the view is then given null.
     */
    public Bitmap bitmap;
    /**
     * stickerPath is set only in the GalleryBgImg branch; in every other case the getter returns
     * null.
     */
    public String imageUri , stickerPath;

    public static String getStickerPath(cropImg_belbemex activity) {
        return activity.stickerPath;
    }

    public void back(View v){
        Intent backIntent =new Intent(this, Front_Activity_belbemex.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);

        ImageCropView imgCropView = findViewById(R.id.imageCropView);
        imgCropView.setGridInnerMode(1);
        imgCropView.setGridOuterMode(1);


        Intent intent = getIntent();
        String galleryMode = intent.getStringExtra("Galleryimg");
        String cameraPath = intent.getStringExtra("camimg");



        if (galleryMode != null) {
            if (galleryMode.equals("cropimg")) {
                Bundle extras = getIntent().getExtras();
                imageUri = extras.getString("galleryPic");
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(imageUri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imgCropView.setImageBitmap(bitmap);
            }
        }

        // A camera path takes priority over GalleryBgImg. A cropimg gallery load and a camera load
        // can both run, and the camera bitmap is then set last.
        if (cameraPath != null){
            Bitmap photoBmp = BitmapFactory.decodeFile(cameraPath);
            imgCropView.setImageBitmap(photoBmp);

        }else if (galleryMode.equals("GalleryBgImg")){
            Bundle extras = getIntent().getExtras();
            imageUri = extras.getString("galleryBgPic");
            stickerPath = extras.getString("stickerPath");
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(imageUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
            imgCropView.setImageBitmap(bitmap);
        }


        // The listener receives the same mode string, which is null when the screen was started
        // with only a camera path.
        findViewById(R.id.crop_btn).setOnClickListener(new CropSaveListener(this, imgCropView, galleryMode));
    }


}
