/*
 * Saves the crop view's cropped bitmap to a temporary file in the app cache, then passes the
 * file's path to the next screen, chosen by target.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;
import com.belbemex.backgroundchanger.backgrounderaser.MainActivity_belbemex;
import com.belbemex.backgroundchanger.backgrounderaser.cropImg_belbemex;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropSaveListener implements View.OnClickListener {

    public final cropImg_belbemex activity;
    public final ImageCropView cropView;
    public final String target;

    public CropSaveListener(cropImg_belbemex activity, ImageCropView cropView, String target) {
        this.activity = activity;
        this.cropView = cropView;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Bitmap cropped = cropView.getCroppedImage();
        // With no cropped image the click does nothing: no file is written, no message is shown
        // and no screen opens.
        if (cropped == null) {
            return;
        }

        try {
            File tempFile = File.createTempFile("temp_file", "png",
                    activity.getApplicationContext().getCacheDir());

            FileOutputStream stream = new FileOutputStream(tempFile);
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            stream.close();

            // Only this absolute path is passed on, under the extra key filep; the bitmap itself
            // does not travel in the intent.
            String path = tempFile.getAbsolutePath();

            // A target of cropimg opens MainActivity_belbemex and keeps this screen on the back
            // stack; a null or unknown target writes the file but opens nothing.
            if (target != null && target.equals("cropimg")) {
                Intent intent = new Intent(activity, MainActivity_belbemex.class);
                intent.putExtra("filep", path);
                activity.startActivity(intent);
            }

            // GalleryBgImg also forwards the sticker path as imgUri and finishes this screen after
            // starting the next one.
            if (target != null && target.equals("GalleryBgImg")) {
                Intent intent = new Intent(activity, ChangeBg_belbemex.class);
                intent.putExtra("filep", path);
                intent.putExtra("imgUri", cropImg_belbemex.getStickerPath(activity));
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Crop not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
