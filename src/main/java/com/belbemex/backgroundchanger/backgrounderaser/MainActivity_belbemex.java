/*
 * The incoming extras pick the source. A camera file path takes precedence over a gallery URI and
 * is turned into a file URI, so currentPath holds a URI string either way. That string drives both
 * the preview and the CutOut request with code 368, and reEdit sends the same request again. On
 * success the result URI moves on as the "imgUri" string extra; an error shows a toast, and any
 * other result only prints a line.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.gabrielbb.cutout.CutOutActivity;

import java.io.File;

/**
 * Shows the incoming image and immediately opens the CutOut screen. A successful cut-out URI is
 * passed on to ChangeBg_belbemex.
 */
public class MainActivity_belbemex extends AppCompatActivity {

    public Uri fileUri;
    /**
     * currentPath is kept so that reEdit can relaunch CutOut on the same source.
     */
    public String galleryPath, cameraPath, currentPath;
    public ImageView imageView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        galleryPath = intent.getStringExtra("filep");
        cameraPath = intent.getStringExtra("filepp");

        if (cameraPath != null) {
            fileUri = Uri.fromFile(new File(cameraPath));
            currentPath = String.valueOf(fileUri);
        } else if (galleryPath != null) {
            currentPath = galleryPath;
        }

            imageView = findViewById(R.id.imageView);
            imageView.setImageURI(Uri.parse(currentPath));


        Uri source = Uri.parse(currentPath);
        Intent cutOutIntent = new Intent();
        cutOutIntent.setClass(this, CutOutActivity.class);
        if (source != null) cutOutIntent.putExtra("CUTOUT_EXTRA_SOURCE", source);
        cutOutIntent.putExtra("CUTOUT_EXTRA_BORDER_COLOR", Color.WHITE);
        // 368 is the code onActivityResult checks. Both onCreate and reEdit use it, so results
        // from either land in the same switch.
        startActivityForResult(cutOutIntent, 368);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 368) {
            switch (resultCode) {
                case RESULT_OK:
                    Uri uri = null;
                    // The result URI is read only when an Intent came back.
                    if (data != null) uri = data.getParcelableExtra("CUTOUT_EXTRA_RESULT");
                    Intent intent = new Intent(MainActivity_belbemex.this, ChangeBg_belbemex.class);
                    intent.putExtra("imgUri", uri.toString());
                    startActivity(intent);
                    break;
                case CutOutActivity.CUTOUT_ACTIVITY_ERROR_CODE:
                    Exception ex = null;
                    // The error is read into ex, but the user sees only a generic toast.
                    if (data != null) ex = (Exception) data.getSerializableExtra("CUTOUT_EXTRA_RESULT");
                    Toast.makeText(this, "Cut-out failed", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    System.out.print("User cancelled the CutOut screen");
            }
        }
    }

    /**
     * Repeats the onCreate request when the view is clicked, taking its source from currentPath.
     */
    public void reEdit(View view) {
        Uri source = Uri.parse(currentPath);
        Intent cutOutIntent = new Intent();
        cutOutIntent.setClass(this, CutOutActivity.class);
        if (source != null) cutOutIntent.putExtra("CUTOUT_EXTRA_SOURCE", source);
        cutOutIntent.putExtra("CUTOUT_EXTRA_BORDER_COLOR", Color.WHITE);
        startActivityForResult(cutOutIntent, 368);
    }


}
