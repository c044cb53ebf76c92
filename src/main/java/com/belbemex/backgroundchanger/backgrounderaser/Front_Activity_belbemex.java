/*
 * Taps on the camera and gallery layouts go to listener objects built with this activity.
 * openCamera and openGallery start the camera or the image picker with request codes 1888 and 1.
 * onActivityResult matches those codes: a gallery pick is forwarded directly, while a camera
 * bitmap is first written to a PNG in the app cache. Any other code, or a result other than
 * RESULT_OK, starts nothing.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import app.listener.OpenCameraListener;
import app.listener.OpenGalleryListener;
import app.listener.EmptyFrontCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Start screen. It requests camera and storage permissions, then sends the chosen image to
 * MainActivity_belbemex. A gallery pick goes as a URI string in "filep", and a camera shot as
 * an absolute file path in "filepp".
 */
public class Front_Activity_belbemex extends AppCompatActivity {


    /**
     * The whole array is passed to c.f.a.a.b_2.a, both from onCreate and from checkPermissions.
     */
    public String[] Permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * The result is the constant true, whatever the call on the next line does.
     */
    public static boolean checkPermissions(Front_Activity_belbemex activity) {
        c.f.a.a.b_2.a(activity, activity.Permissions, null, null, new EmptyFrontCallback(activity));
        return true;
    }

    /**
     * Static wrappers that forward to the instance methods of the given activity.
     */
    public static void launchCamera(Front_Activity_belbemex activity) {
        activity.openCamera();
    }

    public static void launchGallery(Front_Activity_belbemex activity) {
        activity.openGallery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_);

        LinearLayout lgallery, lcamera;
        lgallery = findViewById(R.id.gallery);
        lcamera = findViewById(R.id.camera);

        //Camera and storage permissions
        c.f.a.a.b_2.a(Front_Activity_belbemex.this, Permissions, null, null,new EmptyFrontCallback(this));


        lcamera.setOnClickListener(new OpenCameraListener(this));
        lgallery.setOnClickListener(new OpenGalleryListener(this));

    }
    public final void openCamera() {
        Intent camintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 1888 must match the camera branch in onActivityResult.
        startActivityForResult(camintent, 1888);

    }
    public final void openGallery() {
        // Picks from the external images collection. Request code 1 sends the result to the
        // gallery branch.
        Intent galintent = new Intent(Intent.ACTION_PICK, Uri.parse("content://media/external/images/media"));
        startActivityForResult(galintent, 1);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent intent;
        String filep = null;


        if (requestCode == 1 && resultCode == RESULT_OK) {

            Uri fileUri = data.getData();

            intent = new Intent(Front_Activity_belbemex.this, MainActivity_belbemex.class);
            filep = String.valueOf(fileUri);
            intent.putExtra("filep", filep);
            startActivity(intent);
        }

        else if (requestCode == 1888 && resultCode == RESULT_OK) {
            // When no output URI is set, ACTION_IMAGE_CAPTURE returns a reduced bitmap in the
            // "data" extra, so it is saved to disk before the handoff.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File savePic = null;
            try {
                // createTempFile inserts a unique part between the prefix and the suffix, giving a
                // name such as camTemp123.png in the cache directory.
                savePic = File.createTempFile("camTemp", ".png", getApplicationContext().getCacheDir());
                FileOutputStream fOut = new FileOutputStream(savePic);
                // PNG is lossless, so the quality value 90 has no effect.
                photo.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.close();
                filep = savePic.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // filep is still null here if the temp file could not be written, and then no screen
            // opens.
            if (filep != null) {
                intent = new Intent(Front_Activity_belbemex.this, MainActivity_belbemex.class);
                intent.putExtra("filepp", filep);
                startActivity(intent);
            }
        }

    }
}
