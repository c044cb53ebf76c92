/*
 * Lets a sticker image sit over a chosen background, then renders the layout to a file and passes
 * it on. onCreate loads the background from the "filep" extra and the sticker from "imgUri", and
 * gives click handling to listener objects that hold this activity and reach its views and state
 * through the public static helpers. bindBgViews must run before setBgClickListeners, or the
 * latter hits null button fields. A gallery pick returns on request code 1 and goes, with the
 * sticker path, to cropImg_belbemex; saveLayoutAndOpenFilters captures the layout and starts
 * Filters_belbemex with the file's path.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertController;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.listener.Bg1ClickListener;
import app.listener.Bg2ClickListener;
import app.listener.Bg3ClickListener;
import app.listener.Bg4ClickListener;
import app.listener.Bg5ClickListener;
import app.listener.Bg6ClickListener;
import app.listener.Bg7ClickListener;
import app.listener.Bg8ClickListener;
import app.listener.Bg9ClickListener;
import app.listener.Bg10ClickListener;
import app.listener.Bg11ClickListener;
import app.listener.Bg12ClickListener;
import app.listener.Bg13ClickListener;
import app.listener.ColorChosenHandler;
import app.listener.OpenFiltersListener;
import app.listener.ClearBackgroundListener;
import app.listener.HideOptionsPanelListener;
import app.listener.NoOpDialogClickListener;
import app.listener.NoOpColorListener;
import app.listener.ShowOptionsPanelListener;

import app.sticker.drawable.DrawableSticker;

import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChangeBg_belbemex extends AppCompatActivity {

    /**
     * Hidden when ChooseColor opens; also exposed through getBgScrollView.
     */
    public HorizontalScrollView bgScrollView;
    public ImageView bgNoneButton;
    /**
     * These button fields stay null until bindBgViews fills them from the layout.
     */
    public ImageView bg1Button;
    public ImageView bg2Button;
    public ImageView bg3Button;
    public ImageView bg4Button;
    public ImageView bg5Button;
    public ImageView bg6Button;
    public ImageView bg7Button;
    public ImageView bg8Button;
    public ImageView bg9Button;
    public ImageView bg10Button;
    public ImageView bg11Button;
    public ImageView bg12Button;
    public ImageView bg13Button;
    /**
     * Shows the background; set from the "filep" URI in onCreate.
     */
    public ImageView backgroundImage;

    /**
     * Opaque white, which is also the picker's initial color.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Raw "imgUri" extra; may be null, and is forwarded as "stickerPath" after a gallery pick.
     */
    public String imagePath;
    public StickerView stickerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bg);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        backgroundImage = this.findViewById(R.id.bgimg);
        stickerView = this.findViewById(R.id.sticker_view);

        bgScrollView = this.findViewById(R.id.bgImages);

        Intent intent = getIntent();
        // A missing extra leaves the background image as the layout sets it.
        String path = intent.getStringExtra("filep");
        if (path != null){
            backgroundImage.setImageURI(Uri.parse(path));
        }
        imagePath = intent.getStringExtra("imgUri");

        if (imagePath != null) {
            // Any exception while loading is dropped and stickerView.a is not called, so the
            // activity carries on without this sticker.
            try {
                // Decodes the full bitmap through the content resolver; the DrawableSticker's
                // bounds are then fixed from this drawable's intrinsic size.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), Uri.parse(imagePath));
                BitmapDrawable sticker = new BitmapDrawable(getResources(), bitmap);
                stickerView.a(new DrawableSticker(sticker));
            } catch (Exception e) {
            }
        }
        findViewById(R.id.doneBg).setOnClickListener(new OpenFiltersListener(this));
        findViewById(R.id.fixbg).setOnClickListener(new ShowOptionsPanelListener(this));
        findViewById(R.id.bggallery).setOnClickListener(new HideOptionsPanelListener(this));
    }

    /**
     * Opens a color picker seeded with selectedColor. Optional rows are added to colorPicker.b in
     * the order lightness, alpha, hex, preview, which fixes their order in that layout, and the
     * dialog is shown only at the end.
     */
    public void ChooseColor(View view) {
        // The scroll view stays hidden after this; nothing in this method shows it again.
        bgScrollView.setVisibility(View.GONE);
        c.d.a.a.c_2 colorPicker = new c.d.a.a.c_2(this);
        colorPicker.a.a("Choose color");
        // Slot 0 of colorPicker.n carries the current color, so reopening starts from the last
        // value stored by setSelectedColor.
        colorPicker.n[0] = this.selectedColor;
        c.d.a.b.c_2 renderer = a.b.b.a.a.a_2.a(c.d.a.e_2.a_2.FLOWER);
        colorPicker.c_4.setRenderer(renderer);
        colorPicker.c_4.setDensity(12);
        NoOpColorListener selectedListener = new NoOpColorListener(this);
        colorPicker.c_4.a(selectedListener);
        ColorChosenHandler okHandler = new ColorChosenHandler(this);
        // okParams and cancelParams are read from the same field, so both buttons' settings go
        // onto one object.
        AlertController.a_2 okParams = colorPicker.a.a_4;
        okParams.i = "ok";
        okParams.k = new c.d.a.a.b_2(colorPicker, okHandler);
        NoOpDialogClickListener cancelListener = new NoOpDialogClickListener(this);
        AlertController.a_2 cancelParams = colorPicker.a.a_4;
        cancelParams.l = "cancel";
        cancelParams.n = cancelListener;
        // Every optional view below is inflated with this context.
        Context context = colorPicker.a.b();
        colorPicker.c_4.a(colorPicker.n, colorPicker.b(colorPicker.n));
        // lightness slider
        if (colorPicker.h_3) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    c.d.a.a.c_2.a(context, R.dimen.default_slider_height));
            colorPicker.d = new c.d.a.c.c_2(context);
            colorPicker.d.setLayoutParams(params);
            colorPicker.b.addView(colorPicker.d);
            colorPicker.c_4.setLightnessSlider(colorPicker.d);
            colorPicker.d.setColor(colorPicker.a(colorPicker.n));
        }
        // alpha slider
        if (colorPicker.i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    c.d.a.a.c_2.a(context, R.dimen.default_slider_height));
            colorPicker.e = new c.d.a.c.b_2(context);
            colorPicker.e.setLayoutParams(params);
            colorPicker.b.addView(colorPicker.e);
            colorPicker.c_4.setAlphaSlider(colorPicker.e);
            colorPicker.e.setColor(colorPicker.a(colorPicker.n));
        }
        // hex color input
        if (colorPicker.j) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            colorPicker.f = (EditText) View.inflate(context, R.layout.picker_edit, null);
            colorPicker.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            colorPicker.f.setSingleLine();
            colorPicker.f.setVisibility(View.GONE);
            int maxLength = colorPicker.i ? 9 : 7;
            // setFilters replaces the array set just above, so this pair is what applies: upper
            // case plus a cap of 9 characters when the alpha slider flag is set, else 7.
            colorPicker.f.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength)});
            // Uses WRAP_CONTENT params, unlike the full-width sliders above.
            colorPicker.b.addView(colorPicker.f, params);
            colorPicker.f.setText(a.b.b.a.a.a_2.a(colorPicker.a(colorPicker.n), colorPicker.i));
            colorPicker.c_4.setColorEdit(colorPicker.f);
        }
        // preview row of the initial colors
        if (colorPicker.k) {
            colorPicker.g = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
            colorPicker.g.setVisibility(View.GONE);
            colorPicker.b.addView(colorPicker.g);
            if (colorPicker.n.length != 0) {
                // One swatch is added per entry of n, stopping at the first of: the end of n,
                // colorPicker.l entries, or a null slot.
                int index = 0;
                while (true) {
                    // For example, with slot 0 holding selectedColor, slot 1 null and
                    // colorPicker.l at least 1, one swatch is added and the loop stops at index 1.
                    if (index >= colorPicker.n.length || index >= colorPicker.l || colorPicker.n[index] == null) {
                        break;
                    }
                    LinearLayout selector = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                    ((ImageView) selector.findViewById(R.id.image_preview))
                            .setImageDrawable(new ColorDrawable(colorPicker.n[index]));
                    colorPicker.g.addView(selector);
                    index++;
                }
            } else {
                ((ImageView) View.inflate(context, R.layout.color_selector, null))
                        .setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            // The row was added GONE and is shown only after all swatches are in.
            colorPicker.g.setVisibility(View.VISIBLE);
            colorPicker.c_4.a(colorPicker.g, colorPicker.b(colorPicker.n));
        }
        // show() runs last, after every optional view is attached to colorPicker.b.
        colorPicker.a.a().show();
    }

    /**
     * Stores the color and returns it unchanged, so a caller can use the value in the same
     * expression.
     */
    public static int setSelectedColor(ChangeBg_belbemex activity, int color) {
        activity.selectedColor = color;
        return color;
    }

    public static HorizontalScrollView getBgScrollView(ChangeBg_belbemex activity) {
        return activity.bgScrollView;
    }

    /**
     * Delegates to pickImageFromGallery, whose result comes back through onActivityResult with
     * request code 1.
     */
    public static void openGallery(ChangeBg_belbemex activity) {
        activity.pickImageFromGallery();
    }

    public static ImageView getBackgroundImage(ChangeBg_belbemex activity) {
        return activity.backgroundImage;
    }

    public static int getSelectedColor(ChangeBg_belbemex activity) {
        return activity.selectedColor;
    }

    /**
     * Must run before setBgClickListeners; until then all fourteen button fields are null. Calling
     * it again just looks the views up again.
     */
    public static void bindBgViews(ChangeBg_belbemex activity) {
        activity.bgNoneButton = activity.findViewById(R.id.bgnone);
        activity.bg1Button = activity.findViewById(R.id.bg1);
        activity.bg2Button = activity.findViewById(R.id.bg2);
        activity.bg3Button = activity.findViewById(R.id.bg3);
        activity.bg4Button = activity.findViewById(R.id.bg4);
        activity.bg5Button = activity.findViewById(R.id.bg5);
        activity.bg6Button = activity.findViewById(R.id.bg6);
        activity.bg7Button = activity.findViewById(R.id.bg7);
        activity.bg8Button = activity.findViewById(R.id.bg8);
        activity.bg9Button = activity.findViewById(R.id.bg9);
        activity.bg10Button = activity.findViewById(R.id.bg10);
        activity.bg11Button = activity.findViewById(R.id.bg11);
        activity.bg12Button = activity.findViewById(R.id.bg12);
        activity.bg13Button = activity.findViewById(R.id.bg13);
    }

    /**
     * Gives bgNoneButton a ClearBackgroundListener and each numbered button its own listener
     * class, all holding the same activity.
     */
    public static void setBgClickListeners(ChangeBg_belbemex activity) {
        activity.bgNoneButton.setOnClickListener(new ClearBackgroundListener(activity));
        activity.bg1Button.setOnClickListener(new Bg1ClickListener(activity));
        activity.bg2Button.setOnClickListener(new Bg2ClickListener(activity));
        activity.bg3Button.setOnClickListener(new Bg3ClickListener(activity));
        activity.bg4Button.setOnClickListener(new Bg4ClickListener(activity));
        activity.bg5Button.setOnClickListener(new Bg5ClickListener(activity));
        activity.bg6Button.setOnClickListener(new Bg6ClickListener(activity));
        activity.bg7Button.setOnClickListener(new Bg7ClickListener(activity));
        activity.bg8Button.setOnClickListener(new Bg8ClickListener(activity));
        activity.bg9Button.setOnClickListener(new Bg9ClickListener(activity));
        activity.bg10Button.setOnClickListener(new Bg10ClickListener(activity));
        activity.bg11Button.setOnClickListener(new Bg11ClickListener(activity));
        activity.bg12Button.setOnClickListener(new Bg12ClickListener(activity));
        activity.bg13Button.setOnClickListener(new Bg13ClickListener(activity));
    }

    /**
     * Captures R.id.rela as drawn, writes it as a JPEG in the cache directory and starts
     * Filters_belbemex with the file's absolute path under "tempPath".
     */
    public static void saveLayoutAndOpenFilters(ChangeBg_belbemex activity) {
        RelativeLayout layout = activity.findViewById(R.id.rela);
        layout.invalidate();
        // buildDrawingCache renders the layout into a bitmap now; getDrawingCache below returns
        // that bitmap.
        layout.buildDrawingCache();
        // Scaling to the layout's own width and height with no filtering keeps the size, e.g. a
        // 1080×1500 layout gives a 1080×1500 bitmap.
        Bitmap bmp = Bitmap.createScaledBitmap(layout.getDrawingCache(), layout.getWidth(), layout.getHeight(), false);
        if (bmp != null) {
            // On an IOException the trace is printed and no activity starts.
            try {
                // createTempFile adds a generated part between prefix and suffix, so each call
                // makes a new file; files are not deleted here.
                File file = File.createTempFile("temp_scrShoot", "jpg", activity.getApplicationContext().getCacheDir());
                FileOutputStream outputStream = new FileOutputStream(file);
                // Quality 90 of 100 trades some detail for a smaller file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.close();
                String currentPhotoURI = file.getAbsolutePath();
                Intent intent = new Intent(activity, Filters_belbemex.class);
                intent.putExtra("tempPath", currentPhotoURI);
                activity.startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts Front_Activity_belbemex without finishing this activity, so it stays on the back
     * stack beneath.
     */
    public void back1(View view) {
        startActivity(new Intent(this, Front_Activity_belbemex.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches pickImageFromGallery.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // data is only read after RESULT_OK; the picked URI travels as text under
            // "galleryBgPic".
            Uri imageUri = data.getData();
            Intent intent = new Intent(this, cropImg_belbemex.class);
            // The "Galleryimg" extra is set on the intent itself, while the two paths go in a
            // separate bundle merged by putExtras.
            intent.putExtra("Galleryimg", "GalleryBgImg");
            Bundle bundle = new Bundle();
            bundle.putString("galleryBgPic", String.valueOf(imageUri));
            // String.valueOf turns a null imagePath into the text "null", so the receiver gets
            // that string rather than a missing value.
            bundle.putString("stickerPath", String.valueOf(imagePath));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public final void pickImageFromGallery() {
        // Picks from the external-storage image collection, where the user's photos are. The
        // request code must stay 1 to match onActivityResult.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://media/external/images/media"));
        startActivityForResult(galleryIntent, 1);
    }
}
