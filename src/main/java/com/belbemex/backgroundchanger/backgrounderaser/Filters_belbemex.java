/*
 * Shows a processed image named by the "tempPath" extra, fills eight thumbnail views with that
 * bitmap passed through f_2.a with one a_2 constant each, and gives each thumbnail, plus a "none"
 * view, a listener built with this activity. The bitmap and main view are public fields with
 * static getters, so both must be set before a listener reads them. Saving copies what the main
 * view currently draws to a timestamped JPEG, then asks the media scanner to index it. back2
 * returns to the start screen.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.listener.AverageBlurFilterListener;
import app.listener.SoftGlowFilterListener;
import app.listener.PixelateFilterListener;
import app.listener.OriginalFilterListener;
import app.listener.HdrFilterListener;
import app.listener.TvFilterListener;
import app.listener.OldFilterListener;
import app.listener.SharpenFilterListener;
import app.listener.InvertClickListener;

import e.a.a.f_2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Filters_belbemex extends AppCompatActivity {

    /**
     * Main preview. save() reads its drawing cache, so whatever was last drawn here is what gets
     * written.
     */
    public ImageView imageView;
    /**
     * Decoded once in onCreate from the tempPath file and used as the input for every thumbnail.
     * It stays null when no path arrived.
     */
    public Bitmap bitmap;

    // Accessors used by the filter click listeners
    public static Bitmap getBitmap(Filters_belbemex activity) {
        return activity.bitmap;
    }

    public static ImageView getImageView(Filters_belbemex activity) {
        return activity.imageView;
    }

    /**
     * Must run only after bitmap is set, because every thumbnail is computed from it; onCreate
     * calls it only inside its path check. All eight f_2.a calls run one after another on the UI
     * thread while the screen is being created.
     */
    public void setupFilterThumbnails() {
        ImageView Hdr = this.findViewById(R.id.f1);
        ImageView Old = this.findViewById(R.id.f2);
        ImageView Sharp = this.findViewById(R.id.f3);
        ImageView Invert = this.findViewById(R.id.f4);
        ImageView Tv = this.findViewById(R.id.f5);
        ImageView Blur = this.findViewById(R.id.f6);
        ImageView Glow = this.findViewById(R.id.f7);
        ImageView Pixel = this.findViewById(R.id.f8);
        ImageView None = this.findViewById(R.id.none);

        Hdr.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.HDR));
        Old.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.OLD));
        Sharp.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.SHARPEN));
        Invert.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.INVERT));
        Tv.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.TV));
        Blur.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.AVERAGE_BLUR));
        Glow.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.SOFT_GLOW));
        Pixel.setImageBitmap(f_2.a(this.bitmap, f_2.a_2.PIXELATE));


        // The none view gets a listener but no thumbnail of its own. Each listener receives this
        // activity as its only argument.
        None.setOnClickListener(new OriginalFilterListener(this));
        Hdr.setOnClickListener(new HdrFilterListener(this));
        Tv.setOnClickListener(new TvFilterListener(this));
        Old.setOnClickListener(new OldFilterListener(this));
        Sharp.setOnClickListener(new SharpenFilterListener(this));
        Invert.setOnClickListener(new InvertClickListener(this));
        Blur.setOnClickListener(new AverageBlurFilterListener(this));
        Glow.setOnClickListener(new SoftGlowFilterListener(this));
        Pixel.setOnClickListener(new PixelateFilterListener(this));

    }


    // Makes the saved image visible to the media gallery
    public final void scanFile(File imageFile) {
        // From KitKat up, a single-file scan broadcast carries the file's URI. Older versions
        // instead get a media-mounted broadcast for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent scanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(imageFile);
            scanIntent.setData(contentUri);
            sendBroadcast(scanIntent);
        } else {
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing start screen in the task, and finish()
     * also closes this screen, so Back does not return here.
     */
    public void back2(View v) {
        Intent backIntent = new Intent(this, Front_Activity_belbemex.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backIntent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);

        Window window = getWindow();
        // The window must paint its own system bar backgrounds for setStatusBarColor to take
        // effect. That call exists only from Lollipop, hence the version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        imageView = findViewById(R.id.bgimG);
        Intent intent = getIntent();
        // The extra is used as a plain file path: it is decoded with decodeFile and is also shown
        // through a URI parsed from the same string.
        String processedPath = intent.getStringExtra("tempPath");

        // Without the extra, the main view stays empty and no thumbnail or listener is set up.
        if (processedPath != null) {
            bitmap = BitmapFactory.decodeFile(processedPath);
            Uri uri = Uri.parse(processedPath);
            imageView.setImageURI(uri);
            setupFilterThumbnails();
        }

    }

    public void save(View view) {

        // Rebuilding the drawing cache captures the view as it is drawn now, including any change
        // a listener made, rather than the decoded bitmap.
        imageView.invalidate();
        imageView.buildDrawingCache();
        Bitmap viewBitmap = imageView.getDrawingCache();
        // Scaled to the view's own width and height. The false argument turns off bilinear
        // filtering.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(viewBitmap, imageView.getWidth(), imageView.getHeight(), false);

        if (resizedBitmap != null) {
            File root = Environment.getExternalStorageDirectory();
            File folder = new File(root.getAbsolutePath() + "/BackgroundRemover/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The current time in milliseconds names the file, giving a name such as
            // 1234567890123.jpg inside BackgroundRemover on external storage.
            File imageFile = new File(folder, System.currentTimeMillis() + ".jpg");
            try {
                folder.createNewFile();
                FileOutputStream fos = new FileOutputStream(imageFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                try {
                    // Quality 95 out of 100. Closing the buffered stream in finally flushes it and
                    // releases the file even if compress throws.
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
                } finally {
                    bos.close();
                }
                Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_SHORT).show();
                // Runs after the stream is closed, so the scanner reads a complete file. Any
                // exception above is logged and told to the user, and then no scan happens.
                scanFile(imageFile);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
