/*
 * Runs the logo editor screen. The canvas is a square or half-screen area that holds a background
 * image inside a mask and a layer of movable text and logo views. A row of six tab buttons
 * switches the panel below the canvas between background, logos, shapes, text, 3D and save. Panel
 * helper classes receive the views they drive, and the canvas, layer list and editors are kept in
 * static fields that every instance shares. Gallery picks come back through onActivityResult,
 * where three flags route them to a cropped background, a new logo view or an overlay on the
 * selected logo. Helper methods write finished bitmaps to a folder or to the shared Pictures
 * collection.
 */
package com.BelroRix.LogoMakerPro;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.view.helper.ViewHelper;
import app.logo.ui.ActionClickListener;
import app.logo.ui.ModeClickListener;
import app.logo.ui.SaveJpgShareListener;
import app.logo.ui.SavePngShareListener;
import app.design.LogoCategoryPanel;
import app.design.LogoDesignPanel;
import app.design.RotationSeekBars;
import app.design.StylePanel;
import app.design.ToolPanel;
import app.logo.editor.EditableLogoView;
import app.logo.editor.LogoEditorView;
import app.templates.hd.HdImageLoader;
import app.layers.LayerAdapter;
import app.layers.LayerItem;
import app.logo.ui.mask.MaskAdapter;
import app.templates.online.OnlineTemplateLoader;
import app.shapes.ShapeListController;
import app.templates.TemplateViewHolder;
import app.logo.ui.helpers.BannerAdLoader;
import app.logo.ui.util.ScreenSize;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;
import com.bumptech.glide.Glide;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.android.gms.ads.AdView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Fields come in two kinds: instance view references that onCreate fills and then hands to the
 * panel classes, and static references to the canvas, tabs and editors, which each newly created
 * instance overwrites.
 */
public class CreateLogo extends AppCompatActivity {
    /**
     * Log tag used by the branches that find no ad manager.
     */
    public static final String TAG = CreateLogo.class.getSimpleName();
    /**
     * Static counter that is incremented before each new text or logo view is created and then
     * used as that view's id, so the first such view gets id 1. Text layer rows carry the same id,
     * which is how clearSelection finds the row to drop. Because the counter is static, it keeps
     * counting across instances of the activity.
     */
    public static int viewIdCounter = 0;
    /**
     * onCreate sizes this to a square of screen width when the screen is wide enough, and
     * otherwise to width by half the height plus 60.
     */
    public RelativeLayout stickerHolderLayout;   //stickerHolderLay, container For Image
    public CardView templatesCard;
    public CardView gradientCard;
    public CardView textureCard;
    public CardView colorsCard;
    public CardView settingsCard;
    public CardView galleryCard;
    public LinearLayout templatesHolderLayout;
    public LinearLayout gradientLayout;
    public LinearLayout textureLayout;
    public LinearLayout colorLayout;
    public LinearLayout settingsLayout;
    /**
     * Recyclers for the background tab: template pictures, mask shapes and textures, all handed to
     * LogoDesignPanel.
     */
    public RecyclerView templateImageRv;
    public RecyclerView templateShapesRv;
    public RecyclerView textureHolderRv;
    public ColorSeekBar gradientColor1Sb, gradientColor2Sb, backColorSb;
    public DiscreteSeekBar textureRadiusSb, backOpacitySb;
    public Button flipVerticalBtn, flipHorizontalBtn, linearGradientBtn, radialGradientBtn;
    /**
     * Background-tab progress bar; onCreate only passes it to LogoDesignPanel.
     */
    public ProgressBar progressBar;

    /**
     * Filled by the LogoCategoryPanel that the Logos tab creates on each click.
     */
    public RecyclerView logosCategoriesRv, logosHolderRv;
    public ProgressBar logosProgressBar;

    /**
     * Cards of the logo edit panel. Each one after the first comes out of a resizeAndFind chain at
     * one seventh of the screen width.
     */
    public CardView logoOverlayCard, logoGradientCard, logoTextureCard, logoColorsCard, logoSettingsCard,
            logoResetCard, logoGalleryCard, logoOverlayGalleryCard;

    public LinearLayout logoOverlayHolderLayout, logoGradientLayout, logoTextureLayout, logoColorLayout,
            logoSettingsLayout;
    /**
     * logoOverlayImageRv also receives the list loaded by the HdImageLoader that the Logos and
     * Shapes tabs create.
     */
    public RecyclerView logoOverlayImageRv, logoTextureHolderRv;
    public ColorSeekBar logoGradientColor1Sb, logoGradientColor2Sb, logoColorSb;
    public DiscreteSeekBar logoTextureRadiusSb, logoOpacitySb, logoOverlayOpacitySb, logoGradientOpacitySb,
            logoTextureOpacitySb;
    public Button logoFlipVerticalBtn, logoFlipHorizontalBtn, logoLinearGradientBtn, logoRadialGradientBtn;
    public ProgressBar overlayProgressBar, logoProgressBar;
    public RecyclerView shapesHolderRv;
    public ProgressBar shapesProgressBar;
    /**
     * Cards of the text panel, built the same way as the logo cards and handed to ToolPanel.
     */
    public CardView fontsCard, fontColorCard, fontShadowCard, fontBgCard, fontStrokeCard, textGradientCard,
            textSettingsCard;
    public LinearLayout textColorLayout, textShadowLayout, textBackLayout, textStrokeLayout, textGradientLayout,
            textSettingsLayout;
    public RecyclerView fontHolderRv, textBackImageRv;
    public ColorSeekBar textColorSb, textShadowColorSb, textBackColorSb, textStrokeColorSb, textGradientColor1Sb,
            textGradientColor2Sb;
    public DiscreteSeekBar textShadowRadiusSb, textBackOpacitySb, textStrokeRadiusSb, textOpacitySb;
    public Button textFlipVerticalBtn, textFlipHorizontalBtn;
    /**
     * Rotation seek bars for the 3D panel, handed to RotationSeekBars in onCreate.
     */
    public DiscreteSeekBar rotationXSb, rotationYSb, rotationZSb;

    /**
     * Static, so code outside the instance can reach the canvas as CreateLogo.stickerViewLayout. A
     * second onCreate replaces these references with the new instance's views.
     */
    public static RelativeLayout stickerViewLayout,
            saveLayout, // last save layout
            subItemHolderLayout; // sublayers of layer items
    /**
     * Layer list; its width is fixed at half the screen, and the layers button, the canvas tap and
     * every tab click change whether it is shown.
     */
    public static RecyclerView layerRv; // layers
    /**
     * Backed by the static LayerAdapter.items list, which outlives the activity. In this class,
     * only the leave-without-saving confirmation empties that list.
     */
    public static LayerAdapter layerAdapter;

    /**
     * Must equal the literal 1 that openGallery passes to startActivityForResult, or
     * onActivityResult will not treat the pick as an image pick.
     */
    public int pickImageRequestCode = 1;
    /**
     * Tell onActivityResult what to do with a picked image. Each gallery card sets one flag true
     * and the others false, and the checks run in the order crop, then logo, then overlay.
     */
    public Boolean cropBackground = false, addLogoImage = false, overlayImage = false;

    /**
     * Holds the most recent logo view. It gets a placeholder instance in onCreate, and each logo
     * picked from the gallery replaces it.
     */
    public static LogoEditorView logoEditor;              // logo images
    /**
     * onCreate gives it shape_0 as its initial mask.
     */
    public static MaskableFrameLayout maskedLayout;  //edit masked layout
    public static ImageView backImage;
    /**
     * Last image decoded from a pick or a crop. It is set to null before each pick is decoded, so
     * a failed decode leaves it null.
     */
    public Bitmap selectedBitmap;
    public Button layersButton; // layers
    /**
     * Most recent text view created by the Text tab; it stays null until the first one is made,
     * hence the null checks before use.
     */
    public static EditableLogoView textEditor; // logo editable text view
    /**
     * Its parity decides the layer list state: an odd count shows it and an even count hides it.
     */
    public int layersClickCount = 0; // layers
    /**
     * Drawable of the last overlay applied in onActivityResult; its alpha comes from
     * StylePanel.overlayAlpha.
     */
    public static Drawable overlayDrawable; // logo
    /**
     * Tab icons. The selected tab shows its *_change drawable and the other five show *_simple.
     */
    public static ImageView backgroundsImageView, logosImageView, shapesImageView, textImageView, threeDImageView,
            saveImageView;
    /**
     * Tab panels. Each tab click shows its own panel and hides the others it names.
     */
    public static LinearLayout createBackgroundLayout, logosCategoriesLayout, editLogoLayout, shapesLoadingLayout,
            editTextLayout, threeDLayout;
    public static TextView logoCategoryName;
    /**
     * The six tab buttons, each sized in onCreate to one sixth of the screen width.
     */
    public static CardView graphicsButton, logosButton, shapesButton, textButton, threeDButton, saveButton;

    /**
     * Starts the system picker over external images. The result comes back to onActivityResult of
     * the activity that is passed in.
     */
    public static void openGallery(CreateLogo createLogo) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra("return-data", true);
        // This request code has to match pickImageRequestCode, which is 1.
        createLogo.startActivityForResult(intent, 1);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below, or they would all return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_logo);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        stickerHolderLayout = findViewById(R.id.stickerHolderLay);
        stickerViewLayout = findViewById(R.id.stickerViewLayout);
        layerRv = findViewById(R.id.layerRv);
        // An ad is shown only when MainActivity has already created its ad manager; otherwise a
        // log line is written.
        if (MainActivity.adManager != null) {
            MainActivity.adManager.show(CreateLogo.this);
        } else {
            Log.i(TAG, "onCreate: ad not null 1");
        }
        {
            // Constructed with this activity; no reference to it is kept here.
            new AppOpenManager(CreateLogo.this);
        }

        // Makes the layer list half the screen width, for example 540 px on a 1080 px wide screen.
        DisplayMetrics dm = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        layerRv.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        saveLayout = findViewById(R.id.saveLayout);
        // Loads the banner into the adViewMain view.
        new BannerAdLoader(CreateLogo.this, (AdView) findViewById(R.id.adViewMain)).load();
        layersButton = findViewById(R.id.mLayersButton);
        // Tapping the bare canvas closes the layer list and resets the counter to 0, so the next
        // tap on the layers button (count 1) opens the list again. It then ends text editing and
        // hides every view's edit controls.
        stickerViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layersClickCount = 0;
                layerRv.setVisibility(View.GONE);
                layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));
                if (textEditor != null) {
                    textEditor.editText.clearEditing();
                    textEditor.editText.setPaintFlags(0);
                    textEditor.editText.clearComposingText();
                }
                clearSelection();
            }
        });
        subItemHolderLayout = findViewById(R.id.subIteHolderRL);
        logoCategoryName = findViewById(R.id.mLogoCateName);

        // Gives logoEditor an instance before any logo image is added.
        logoEditor = new LogoEditorView(CreateLogo.this, "");

        RelativeLayout rl = stickerHolderLayout;
        DisplayMetrics displaymetrics = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Saves the screen size in ScreenSize's static fields for code that reads them later.
        ScreenSize.height = height;
        ScreenSize.width = width;

        // Picks the canvas size. On a 1080x2340 screen, 1170 + 60 = 1230 is not below 1080, so the
        // else branch makes the canvas 1080x1230. On a 1600x2560 screen, 1340 < 1600, so the
        // canvas becomes a 1600x1600 square.
        if (height / 2 + 60 < width) {
            RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(width, width);
            layoutParmas.setMargins(0, 50, 0, 0);
            rl.setLayoutParams(layoutParmas);
        } else {
            RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(width, height / 2 + 60);
            layoutParmas.setMargins(0, 50, 0, 0);
            // In the tall case the canvas is placed below the top ad holder. The square case sets
            // no such rule.
            layoutParmas.addRule(RelativeLayout.BELOW, R.id.topEditorAdHolder);
            rl.setLayoutParams(layoutParmas);

        }

        // Logo category menu
        LinearLayout ll = findViewById(R.id.logoCateLay);
        DisplayMetrics displaymetrics2 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int width2 = displaymetrics2.widthPixels;

        int widthOne = ((width2) / 3);
        LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(layoutParmas);


        backgroundsImageView = findViewById(R.id.mainBackgroundsImageView);
        logosImageView = findViewById(R.id.mainLogosImageView);
        shapesImageView = findViewById(R.id.mainShapesImageView);
        textImageView = findViewById(R.id.mainTextImageView);
        threeDImageView = findViewById(R.id.mainThreeDImageView);
        saveImageView = findViewById(R.id.mainSaveImageView);

        backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
        logosImageView.setBackgroundResource(R.drawable.logo_simple);
        shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
        textImageView.setBackgroundResource(R.drawable.text_simple);
        threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
        saveImageView.setBackgroundResource(R.drawable.save_simple);

        graphicsButton = findViewById(R.id.btn_Graphics);
        createBackgroundLayout = findViewById(R.id.linLay_createBackground);
        logosCategoriesLayout = findViewById(R.id.linLay_logosCategories);
        editLogoLayout = findViewById(R.id.linLay_editLogo);
        shapesLoadingLayout = findViewById(R.id.linLay_shapesLoading);
        editTextLayout = findViewById(R.id.linLay_editText);
        threeDLayout = findViewById(R.id.linLay_threeDLay);

        // Tab buttons are (width / 6) - 10 square with 5 px margins on every side. On 1080 px that
        // gives 170 + 10 = 180 px per button, so the six buttons fill the row exactly.
        FrameLayout iv = graphicsButton;
        DisplayMetrics displaymetrics3 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

        int widthOne2 = (displaymetrics3.widthPixels / 6) - 10;
        LinearLayout.LayoutParams layoutParmas2 = new LinearLayout.LayoutParams(widthOne2, widthOne2);
        layoutParmas2.setMargins(5, 5, 5, 5);
        iv.setLayoutParams(layoutParmas2);

        // Each tap increments the counter and its parity picks the state. Tap 1 shows the list
        // with the close icon, tap 2 hides it with the open icon, tap 3 shows it again.
        layersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layersClickCount = layersClickCount + 1;
                if ((layersClickCount % 2) == 1) {
                    layerRv.setVisibility(View.VISIBLE);
                    layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_close));
                }
                if ((layersClickCount % 2) == 0) {
                    layerRv.setVisibility(View.GONE);
                    layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));
                }
            }
        });

        // The adapter needs this activity; the vertical manager stacks the layer rows top to
        // bottom.
        layerAdapter = new LayerAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layerRv.setLayoutManager(layoutManager);
        layerRv.setAdapter(layerAdapter);

        logosButton = findViewById(R.id.btn_Logos);
        shapesButton = findViewById(R.id.btn_Shapes);
        textButton = findViewById(R.id.btn_Text);
        textButton = findViewById(R.id.btn_Text);
        threeDButton = findViewById(R.id.btn_threeD);
        saveButton = findViewById(R.id.btn_Save);
        FrameLayout iv2 = logosButton;
        DisplayMetrics displaymetrics4 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

        int widthOne3 = (displaymetrics4.widthPixels / 6) - 10;
        LinearLayout.LayoutParams layoutParmas3 = new LinearLayout.LayoutParams(widthOne3, widthOne3);
        layoutParmas3.setMargins(5, 5, 5, 5);
        iv2.setLayoutParams(layoutParmas3);
        FrameLayout iv3 = shapesButton;
        DisplayMetrics displaymetrics5 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

        int widthOne4 = (displaymetrics5.widthPixels / 6) - 10;
        LinearLayout.LayoutParams layoutParmas4 = new LinearLayout.LayoutParams(widthOne4, widthOne4);
        layoutParmas4.setMargins(5, 5, 5, 5);
        iv3.setLayoutParams(layoutParmas4);
        FrameLayout iv4 = textButton;
        DisplayMetrics displaymetrics6 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne5 = (displaymetrics6.widthPixels / 6) - 10;
        LinearLayout.LayoutParams layoutParmas5 = new LinearLayout.LayoutParams(widthOne5, widthOne5);
        layoutParmas5.setMargins(5, 5, 5, 5);
        iv4.setLayoutParams(layoutParmas5);
        FrameLayout iv5 = threeDButton;
        DisplayMetrics displaymetrics7 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne6 = (displaymetrics7.widthPixels / 6) - 10;
        LinearLayout.LayoutParams layoutParmas6 = new LinearLayout.LayoutParams(widthOne6, widthOne6);
        layoutParmas6.setMargins(5, 5, 5, 5);
        iv5.setLayoutParams(layoutParmas6);
        FrameLayout iv6 = saveButton;
        DisplayMetrics displaymetrics8 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne7 = (displaymetrics8.widthPixels / 6) - 10;
        LinearLayout.LayoutParams layoutParmas7 = new LinearLayout.LayoutParams(widthOne7, widthOne7);
        layoutParmas7.setMargins(5, 5, 5, 5);
        iv6.setLayoutParams(layoutParmas7);

        // Starts the background's mask as shape_0 until a shape is chosen from templateShapesRv.
        maskedLayout = findViewById(R.id.maskedLayout);
        maskedLayout.setMask(getResources().getDrawable(R.drawable.shape_0));
        backImage = findViewById(R.id.backImage);
        // A template chosen in the template list is used once: the flag is cleared after loading,
        // so the next opening falls back to MainTemplates.templateBitmap unless the flag is set
        // again.
        if (MainTemplates.useTemplateImage) {
            Glide.with(CreateLogo.this).load(TemplateViewHolder.selectedTemplate).into(backImage);
            MainTemplates.useTemplateImage = false;
        } else {
            Glide.with(CreateLogo.this).load(MainTemplates.templateBitmap).into(backImage);
        }

        // The background tab cards form a chain. Each resizeAndFind call receives the previous
        // card and the next id, and its result becomes the next card. Widths are screen width / 5
        // and heights half of that, for example 216 by 108 on a 1080 px screen.
        templatesCard = findViewById(R.id.btn_cb_Templates);
        DisplayMetrics displaymetrics9 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne8 = (displaymetrics9.widthPixels / 5);
        gradientCard = (CardView) ViewHelper.resizeAndFind(widthOne8, widthOne8 / 2, templatesCard, CreateLogo.this, R.id.btn_cb_gradient);
        DisplayMetrics displaymetrics10 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne9 = (displaymetrics10.widthPixels / 5);
        textureCard = (CardView) ViewHelper.resizeAndFind(widthOne9, widthOne9 / 2, gradientCard, CreateLogo.this, R.id.btn_cb_texture);
        DisplayMetrics displaymetrics11 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne10 = (displaymetrics11.widthPixels / 5);
        colorsCard = (CardView) ViewHelper.resizeAndFind(widthOne10, widthOne10 / 2, textureCard, CreateLogo.this, R.id.btn_cb_colors);
        DisplayMetrics displaymetrics12 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne11 = (displaymetrics12.widthPixels / 5);
        settingsCard = (CardView) ViewHelper.resizeAndFind(widthOne11, widthOne11 / 2, colorsCard, CreateLogo.this, R.id.btn_cb_setting);
        DisplayMetrics displaymetrics13 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne12 = (displaymetrics13.widthPixels / 5);
        galleryCard = (CardView) ViewHelper.resizeAndFind(widthOne12, widthOne12 / 2, settingsCard, CreateLogo.this, R.id.btn_cb_gallery);

        templatesHolderLayout = findViewById(R.id.backTemplatesHolderSubLay);
        gradientLayout = findViewById(R.id.backTemplatesGradientLay);
        textureLayout = findViewById(R.id.backTemplatesTextureLay);
        colorLayout = findViewById(R.id.backTemplatesColorLay);
        settingsLayout = findViewById(R.id.backTemplatesSettingsLay);
        templateImageRv = findViewById(R.id.tempImageRv);
        templateShapesRv = findViewById(R.id.tempShapesRv);
        textureHolderRv = findViewById(R.id.backTextureHolderRv);
        gradientColor1Sb = findViewById(R.id.backGradientColor1Sb);
        gradientColor2Sb = findViewById(R.id.backGradientColor2Sb);
        backColorSb = findViewById(R.id.template_backColor_sb);
        textureRadiusSb = findViewById(R.id.backTextureRadiusSb);
        backOpacitySb = findViewById(R.id.backOpacitySb);
        flipVerticalBtn = findViewById(R.id.flipVerticalBtn);
        flipHorizontalBtn = findViewById(R.id.flipHorizontalBtn);
        linearGradientBtn = findViewById(R.id.btn_linearGradien);
        radialGradientBtn = findViewById(R.id.btn_radialGradien);
        progressBar = findViewById(R.id.mProgressBar);

        flipHorizontalBtn.setBackgroundResource(R.drawable.flip_h_simple);
        flipVerticalBtn.setBackgroundResource(R.drawable.flip_v_simple);
        linearGradientBtn.setBackgroundResource(R.drawable.linear_simple);
        radialGradientBtn.setBackgroundResource(R.drawable.radia_simple);

        // Hands every view of the background tab to LogoDesignPanel. The local reference is not
        // used again in this method.
        LogoDesignPanel logoDesignPanel = new LogoDesignPanel(
                CreateLogo.this,
                templatesCard,
                gradientCard,
                textureCard,
                colorsCard,
                settingsCard,
                galleryCard,
                templatesHolderLayout, gradientLayout, textureLayout, colorLayout, settingsLayout,
                templateImageRv, templateShapesRv, textureHolderRv, gradientColor1Sb, gradientColor2Sb, backColorSb,
                textureRadiusSb, backOpacitySb,
                flipVerticalBtn, flipHorizontalBtn, linearGradientBtn, radialGradientBtn, progressBar
        );

        logosCategoriesRv = findViewById(R.id.rv_logosCategories);
        logosHolderRv = findViewById(R.id.rv_logosHolder);
        logosProgressBar = findViewById(R.id.logos_progresBar);
        // Logo edit cards are chained the same way, using one seventh of the screen width (154 px
        // on 1080) and an offsetSize value for the other dimension.
        logoOverlayCard = findViewById(R.id.btn_le_OverLay);
        DisplayMetrics displaymetrics16 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne15 = (displaymetrics16.widthPixels);
        logoGradientCard = (CardView) ViewHelper.resizeAndFind(widthOne15 / 7, ViewHelper.offsetSize(widthOne15, 5, -10, 2), logoOverlayCard, CreateLogo.this, R.id.btn_le_gradient);
        DisplayMetrics displaymetrics17 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne16 = (displaymetrics17.widthPixels);
        logoTextureCard = (CardView) ViewHelper.resizeAndFind(widthOne16 / 7, ViewHelper.offsetSize(widthOne16, 5, -10, 2), logoGradientCard, CreateLogo.this, R.id.btn_le_texture);
        DisplayMetrics displaymetrics18 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne17 = (displaymetrics18.widthPixels);
        logoColorsCard = (CardView) ViewHelper.resizeAndFind(widthOne17 / 7, ViewHelper.offsetSize(widthOne17, 5, -10, 2), logoTextureCard, CreateLogo.this, R.id.btn_le_colors);
        DisplayMetrics displaymetrics19 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne18 = (displaymetrics19.widthPixels);
        logoSettingsCard = (CardView) ViewHelper.resizeAndFind(widthOne18 / 7, ViewHelper.offsetSize(widthOne18, 5, -10, 2), logoColorsCard, CreateLogo.this, R.id.btn_le_setting);
        DisplayMetrics displaymetrics20 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne19 = (displaymetrics20.widthPixels);
        logoGalleryCard = (CardView) ViewHelper.resizeAndFind(widthOne19 / 7, ViewHelper.offsetSize(widthOne19, 5, -10, 2), logoSettingsCard, CreateLogo.this, R.id.btn_le_gallery);
        DisplayMetrics displaymetrics21 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne20 = (displaymetrics21.widthPixels);
        logoResetCard = (CardView) ViewHelper.resizeAndFind(widthOne20 / 7, ViewHelper.offsetSize(widthOne20, 5, -10, 2), logoGalleryCard, CreateLogo.this, R.id.btn_le_Reset);
        DisplayMetrics displaymetrics22 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne21 = (displaymetrics22.widthPixels);
        logoOverlayGalleryCard = (CardView) ViewHelper.resizeAndFind(widthOne21 / 7, ViewHelper.offsetSize(widthOne21, 5, -10, 2), logoResetCard, CreateLogo.this, R.id.btn_leo_gallery);

        // The overlay gallery card uses ModeClickListener, not an inline listener like the other
        // two gallery cards at the end of onCreate.
        logoOverlayGalleryCard.setOnClickListener(new ModeClickListener(CreateLogo.this));

        logoOverlayHolderLayout = findViewById(R.id.logoOverlayHolderSubLay);
        logoGradientLayout = findViewById(R.id.logoGradientLay);
        logoTextureLayout = findViewById(R.id.logoTextureLay);
        logoColorLayout = findViewById(R.id.logoColorLay);
        logoSettingsLayout = findViewById(R.id.logoSettingsLay);
        logoOverlayImageRv = findViewById(R.id.logoOverLayImageRv);
        logoTextureHolderRv = findViewById(R.id.logoTextureHolderRv);
        logoGradientColor1Sb = findViewById(R.id.logoGradientColor1Sb);
        logoGradientColor2Sb = findViewById(R.id.logoGradientColor2Sb);
        logoColorSb = findViewById(R.id.logo_Color_sb);
        logoTextureRadiusSb = findViewById(R.id.logoTextureRadiusSb);
        logoOpacitySb = findViewById(R.id.logoOpacitySb);
        logoOverlayOpacitySb = findViewById(R.id.logoOverLayOpacitySb);
        logoGradientOpacitySb = findViewById(R.id.logoGradientOpacitySb);
        logoTextureOpacitySb = findViewById(R.id.logoTextureOpacitySb);
        logoFlipVerticalBtn = findViewById(R.id.logo_flipVerticalBtn);
        logoFlipHorizontalBtn = findViewById(R.id.logo_flipHorizontalBtn);
        logoLinearGradientBtn = findViewById(R.id.btn_logoLinearGradien);
        logoRadialGradientBtn = findViewById(R.id.btn_logoRadialGradien);
        overlayProgressBar = findViewById(R.id.overlayProgressBar);
        logoProgressBar = findViewById(R.id.mLogoProgressBar);

        // StylePanel gets the logo edit panel's views, including the three opacity bars for
        // overlay, gradient and texture.
        StylePanel stylePanel = new StylePanel(
                CreateLogo.this,
                logoOverlayCard, logoGradientCard, logoTextureCard, logoColorsCard, logoSettingsCard, logoResetCard,
                logoGalleryCard,
                logoOverlayHolderLayout, logoGradientLayout, logoTextureLayout, logoColorLayout, logoSettingsLayout,
                logoOverlayImageRv, logoTextureHolderRv, logoGradientColor1Sb, logoGradientColor2Sb, logoColorSb,
                logoTextureRadiusSb, logoOpacitySb, logoFlipVerticalBtn, logoFlipHorizontalBtn,
                logoLinearGradientBtn, logoRadialGradientBtn, overlayProgressBar, logoProgressBar,
                logoOverlayOpacitySb,
                logoGradientOpacitySb,
                logoTextureOpacitySb);

        shapesHolderRv = findViewById(R.id.shapesHolderRv);
        shapesProgressBar = findViewById(R.id.mShapesPB);

        // Text panel cards are chained the same way. textColorLayout is the last result of that
        // chain and is cast to LinearLayout.
        fontsCard = findViewById(R.id.btn_te_fonts);
        DisplayMetrics displaymetrics23 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne22 = (displaymetrics23.widthPixels);
        fontColorCard = (CardView) ViewHelper.resizeAndFind(widthOne22 / 7, ViewHelper.offsetSize(widthOne22, 5, -10, 2), fontsCard, CreateLogo.this, R.id.btn_te_fontColor);
        DisplayMetrics displaymetrics24 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne23 = (displaymetrics24.widthPixels);
        fontShadowCard = (CardView) ViewHelper.resizeAndFind(widthOne23 / 7, ViewHelper.offsetSize(widthOne23, 5, -10, 2), fontColorCard, CreateLogo.this, R.id.btn_te_fontShadow);
        DisplayMetrics displaymetrics25 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne24 = (displaymetrics25.widthPixels);
        fontBgCard = (CardView) ViewHelper.resizeAndFind(widthOne24 / 7, ViewHelper.offsetSize(widthOne24, 5, -10, 2), fontShadowCard, CreateLogo.this, R.id.btn_te_fontBg);
        DisplayMetrics displaymetrics26 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne25 = (displaymetrics26.widthPixels);
        fontStrokeCard = (CardView) ViewHelper.resizeAndFind(widthOne25 / 7, ViewHelper.offsetSize(widthOne25, 5, -10, 2), fontBgCard, CreateLogo.this, R.id.btn_te_fontStroke);
        DisplayMetrics displaymetrics27 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne26 = (displaymetrics27.widthPixels);
        textGradientCard = (CardView) ViewHelper.resizeAndFind(widthOne26 / 7, ViewHelper.offsetSize(widthOne26, 5, -10, 2), fontStrokeCard, CreateLogo.this, R.id.btn_te_gradient);
        DisplayMetrics displaymetrics28 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne27 = (displaymetrics28.widthPixels);
        textSettingsCard = (CardView) ViewHelper.resizeAndFind(widthOne27 / 7, ViewHelper.offsetSize(widthOne27, 5, -10, 2), textGradientCard, CreateLogo.this, R.id.btn_te_settings);
        DisplayMetrics displaymetrics29 = ViewHelper.getDisplayMetrics(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int widthOne28 = (displaymetrics29.widthPixels);
        textColorLayout = (LinearLayout) ViewHelper.resizeAndFind(widthOne28 / 7, ViewHelper.offsetSize(widthOne28, 5, -10, 2), textSettingsCard, CreateLogo.this, R.id.sub_text_colorLay);
        textShadowLayout = findViewById(R.id.sub_text_shadowLay);
        textBackLayout = findViewById(R.id.sub_text_backLay);
        textStrokeLayout = findViewById(R.id.sub_text_StrokeLay);
        textGradientLayout = findViewById(R.id.sub_text_GradientLay);
        textSettingsLayout = findViewById(R.id.sub_text_SettingsLay);

        fontHolderRv = findViewById(R.id.fontHolderRv);

        textBackImageRv = findViewById(R.id.textBackImageRv);

        textColorSb = findViewById(R.id.textColor_sb);
        textShadowColorSb = findViewById(R.id.textShadowColorSb);
        textBackColorSb = findViewById(R.id.textBackColorSb);
        textStrokeColorSb = findViewById(R.id.textStrokeColorSb);
        textGradientColor1Sb = findViewById(R.id.textGradientColor1Sb);
        textGradientColor2Sb = findViewById(R.id.textGradientColor2Sb);
        textShadowRadiusSb = findViewById(R.id.textShadowRadiusSb);
        textBackOpacitySb = findViewById(R.id.textBackOpacitySb);
        textStrokeRadiusSb = findViewById(R.id.textStrokeRadiusSb);
        textOpacitySb = findViewById(R.id.textOpacitySb);

        textFlipVerticalBtn = findViewById(R.id.textFlipVert);
        textFlipHorizontalBtn = findViewById(R.id.textFlipHoriz);

        textFlipHorizontalBtn.setBackgroundResource(R.drawable.flip_h_simple);
        textFlipVerticalBtn.setBackgroundResource(R.drawable.flip_v_simple);

        // ToolPanel gets every view of the text panel; nothing here keeps the instance.
        ToolPanel toolPanel = new ToolPanel(
                CreateLogo.this,
                fontsCard,
                fontColorCard,
                fontShadowCard,
                fontBgCard,
                fontStrokeCard,
                textGradientCard,
                textSettingsCard,
                textColorLayout,
                textShadowLayout,
                textBackLayout,
                textStrokeLayout,
                textGradientLayout,
                textSettingsLayout,
                fontHolderRv,
                textBackImageRv,
                textColorSb,
                textShadowColorSb,
                textBackColorSb,
                textStrokeColorSb,
                textGradientColor1Sb,
                textGradientColor2Sb,
                textShadowRadiusSb,
                textBackOpacitySb,
                textStrokeRadiusSb,
                textOpacitySb,
                textFlipVerticalBtn,
                textFlipHorizontalBtn);

        // Opens on the background tab: its icon shows the selected drawable, its panel is visible
        // and the logo panels are hidden.
        backgroundsImageView.setBackgroundResource(R.drawable.background_change);
        logosImageView.setBackgroundResource(R.drawable.logo_simple);
        shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
        textImageView.setBackgroundResource(R.drawable.text_simple);
        threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
        saveImageView.setBackgroundResource(R.drawable.save_simple);

        createBackgroundLayout.setVisibility(View.VISIBLE);
        logosCategoriesLayout.setVisibility(View.GONE);
        editLogoLayout.setVisibility(View.GONE);

        // Within the background tab the templates card is highlighted and its holder is the only
        // sub-panel shown.
        templatesCard.setCardBackgroundColor(getResources().getColor(R.color.blue));
        gradientCard.setCardBackgroundColor(getResources().getColor(R.color.blackColor));
        textureCard.setCardBackgroundColor(getResources().getColor(R.color.blackColor));
        colorsCard.setCardBackgroundColor(getResources().getColor(R.color.blackColor));
        settingsCard.setCardBackgroundColor(getResources().getColor(R.color.blackColor));

        templatesHolderLayout.setVisibility(View.VISIBLE);
        gradientLayout.setVisibility(View.GONE);
        textureLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);

        // The template loader is given its list file and JSON key before reload() starts loading
        // into templateImageRv.
        OnlineTemplateLoader onlineTemplateLoader = new OnlineTemplateLoader(this, templateImageRv);
        onlineTemplateLoader.url =
                "https://assets.example/ArraysData/Backgrounds.txt";
        onlineTemplateLoader.jsonKey = "name";
        onlineTemplateLoader.reload();

        // Fills the horizontal mask-shape strip with the shape items from
        // LogoDesignPanel.createShapeItems().
        MaskAdapter maskAdapter = new MaskAdapter(CreateLogo.this, LogoDesignPanel.createShapeItems());
        LinearLayoutManager vertical_layoutManager = new LinearLayoutManager(CreateLogo.this, LinearLayoutManager.HORIZONTAL, false);
        vertical_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        templateShapesRv.setLayoutManager(vertical_layoutManager);
        templateShapesRv.setAdapter(maskAdapter);

        rotationXSb = findViewById(R.id.rotationXsb);
        rotationYSb = findViewById(R.id.rotationYsb);
        rotationZSb = findViewById(R.id.rotationZsb);

        // Only constructed with the three rotation bars; no reference is kept.
        new RotationSeekBars(CreateLogo.this, rotationXSb, rotationYSb, rotationZSb);

        // Background tab: marks its icon, shows only the background panel, and closes the layer
        // list with the open icon.
        graphicsButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundsImageView.setBackgroundResource(R.drawable.background_change);
                        logosImageView.setBackgroundResource(R.drawable.logo_simple);
                        shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
                        textImageView.setBackgroundResource(R.drawable.text_simple);
                        threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
                        saveImageView.setBackgroundResource(R.drawable.save_simple);

                        threeDLayout.setVisibility(View.GONE);
                        createBackgroundLayout.setVisibility(View.VISIBLE);
                        logosCategoriesLayout.setVisibility(View.GONE);
                        editLogoLayout.setVisibility(View.GONE);
                        shapesLoadingLayout.setVisibility(View.GONE);
                        editTextLayout.setVisibility(View.GONE);
                        layerRv.setVisibility(View.GONE);
                        layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));

                    }
                });
        // Logos tab: shows the category panel and builds a new LogoCategoryPanel and HdImageLoader
        // on each click, so each click loads the category and overlay lists again.
        logosButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
                        logosImageView.setBackgroundResource(R.drawable.logo_change);
                        shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
                        textImageView.setBackgroundResource(R.drawable.text_simple);
                        threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
                        saveImageView.setBackgroundResource(R.drawable.save_simple);

                        threeDLayout.setVisibility(View.GONE);
                        createBackgroundLayout.setVisibility(View.GONE);
                        logosCategoriesLayout.setVisibility(View.VISIBLE);
                        shapesLoadingLayout.setVisibility(View.GONE);
                        editTextLayout.setVisibility(View.GONE);
                        layerRv.setVisibility(View.GONE);
                        layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));

                        LogoCategoryPanel logoCategoryPanel = new LogoCategoryPanel(CreateLogo.this,
                                logosCategoriesRv,
                                logosHolderRv,
                                logosProgressBar);

                        HdImageLoader hdImageLoader =
                                new HdImageLoader(CreateLogo.this, logoOverlayImageRv, overlayProgressBar);
                        hdImageLoader.url =
                                "https://assets.example/ArraysData/LogoOverlays.txt";
                        hdImageLoader.jsonKey = "name";
                        hdImageLoader.reload();
                    }
                });

        // Shapes tab: shows the shapes panel and, on each click, builds a ShapeListController
        // whose retryFetch loads the shapes list into shapesHolderRv.
        shapesButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
                        logosImageView.setBackgroundResource(R.drawable.logo_simple);
                        shapesImageView.setBackgroundResource(R.drawable.shapes_change);
                        textImageView.setBackgroundResource(R.drawable.text_simple);
                        threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
                        saveImageView.setBackgroundResource(R.drawable.save_simple);
                        threeDLayout.setVisibility(View.GONE);
                        shapesLoadingLayout.setVisibility(View.VISIBLE);
                        createBackgroundLayout.setVisibility(View.GONE);
                        logosCategoriesLayout.setVisibility(View.GONE);
                        editTextLayout.setVisibility(View.GONE);
                        layerRv.setVisibility(View.GONE);
                        layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));

                        ShapeListController shapeListController = new ShapeListController(CreateLogo.this, shapesHolderRv, shapesProgressBar);
                        shapeListController.url = "https://assets.example/ArraysData/ShapesLogos.txt";
                        shapeListController.jsonKey = "name";
                        shapeListController.retryFetch();

                        HdImageLoader hdImageLoader = new HdImageLoader(CreateLogo.this, logoOverlayImageRv, overlayProgressBar);
                        hdImageLoader.url =
                                "https://assets.example/ArraysData/ShapesLogos.txt";
                        hdImageLoader.jsonKey = "name";
                        hdImageLoader.reload();
                    }
                });

        // Text tab: shows the text panel and adds a fresh text view to the canvas on every click.
        textButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
                        logosImageView.setBackgroundResource(R.drawable.logo_simple);
                        shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
                        textImageView.setBackgroundResource(R.drawable.text_change);
                        threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
                        saveImageView.setBackgroundResource(R.drawable.save_simple);

                        threeDLayout.setVisibility(View.GONE);
                        editTextLayout.setVisibility(View.VISIBLE);
                        shapesLoadingLayout.setVisibility(View.GONE);
                        createBackgroundLayout.setVisibility(View.GONE);
                        logosCategoriesLayout.setVisibility(View.GONE);
                        editLogoLayout.setVisibility(View.GONE);
                        layerRv.setVisibility(View.GONE);
                        layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));

                        // Runs before the new view is added, so the previous texts lose their edit
                        // controls and any left empty are removed first.
                        clearSelection();
                        // The counter is bumped first, so the new view's id is one larger than
                        // every earlier text or logo id.
                        viewIdCounter++;
                        // Built with the application context, not the activity, and then given the
                        // counter id.
                        textEditor = new EditableLogoView(getApplicationContext());
                        textEditor.setId(viewIdCounter);
                        textEditor.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        textEditor.setColorText(getResources().getColor(R.color.colorBlack));
                        String s = textEditor.editText.getText().toString();
                        // The layer row stores the same id as the view, which is what
                        // clearSelection matches on when it drops an emptied text.
                        LayerAdapter.items.add(new LayerItem(null, "Text", textEditor.getId()));
                        stickerViewLayout.addView(textEditor);
                        Animation anim = AnimationUtils.loadAnimation(CreateLogo.this, R.anim.zoom);
                        textEditor.editText.startAnimation(anim);

                        // Taps on the text view go to ActionClickListener with this activity.
                        textEditor.setOnClickListener(new ActionClickListener(CreateLogo.this));
                    }
                });

        // 3D tab: shows only the rotation panel and closes the layer list.
        threeDButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
                        logosImageView.setBackgroundResource(R.drawable.logo_simple);
                        shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
                        textImageView.setBackgroundResource(R.drawable.text_simple);
                        threeDImageView.setBackgroundResource(R.drawable.three_d_change);
                        saveImageView.setBackgroundResource(R.drawable.save_simple);

                        threeDLayout.setVisibility(View.VISIBLE);
                        editTextLayout.setVisibility(View.GONE);
                        shapesLoadingLayout.setVisibility(View.GONE);
                        createBackgroundLayout.setVisibility(View.GONE);
                        logosCategoriesLayout.setVisibility(View.GONE);
                        editLogoLayout.setVisibility(View.GONE);
                        layerRv.setVisibility(View.GONE);
                        layersButton.setBackground(getResources().getDrawable(R.drawable.ic_layers_open));
                    }
                });

        // Save tab: hides each view's edit controls, then opens a dialog whose two entries hand
        // off to the PNG and JPG share listeners.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundsImageView.setBackgroundResource(R.drawable.background_simple);
                logosImageView.setBackgroundResource(R.drawable.logo_simple);
                shapesImageView.setBackgroundResource(R.drawable.shapes_simple);
                textImageView.setBackgroundResource(R.drawable.text_simple);
                threeDImageView.setBackgroundResource(R.drawable.three_d_simple);
                saveImageView.setBackgroundResource(R.drawable.save_change);

                clearSelection();
                final Dialog dialog = new Dialog(CreateLogo.this);
                dialog.setContentView(R.layout.savedialog);
                TextView saveImage = dialog.findViewById(R.id.savePNG);
                TextView saveJPG = dialog.findViewById(R.id.saveJPG);
                saveImage.setOnClickListener(new SavePngShareListener(CreateLogo.this, dialog));
                saveJPG.setOnClickListener(new SaveJpgShareListener(CreateLogo.this, dialog));
                // Touching outside does not dismiss the dialog; it closes only through its own
                // controls or the back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        // Background picks: only cropBackground is set, so onActivityResult sends the picked image
        // on to the crop screen.
        galleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLogoImage = overlayImage = false;
                cropBackground = true;
                openGallery(CreateLogo.this);
            }
        });
        // Logo picks: only addLogoImage is set, so onActivityResult adds the picked image to the
        // canvas as a new logo view.
        logoGalleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLogoImage = true;
                cropBackground = overlayImage = false;
                openGallery(CreateLogo.this);
            }
        });


    }

    /**
     * Writes the bitmap as IMG_<timeStamp> into the given directory and returns that File. It creates
     * the directory if it is missing. png only chooses the .png or .jpg extension; the data is
     * always JPEG.
     */
    public final File saveImage(File file, Bitmap bitmap, String timeStamp, boolean png) {
        // mkdirs also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder sb;
        // For timeStamp "123" the target is <dir>/IMG_123.png when png is true and
        // <dir>/IMG_123.jpg otherwise.
        if (png) {
            sb = new StringBuilder();
            sb.append(file.getPath());
            sb.append(File.separator);
            sb.append("IMG_");
            sb.append(timeStamp);
            sb.append(".png");
        } else {
            sb = new StringBuilder();
            sb.append(file.getPath());
            sb.append(File.separator);
            sb.append("IMG_");
            sb.append(timeStamp);
            sb.append(".jpg");
        }
        File file2 = new File(sb.toString());

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // JPEG quality depends on the bitmap's size in bytes
            int read = bitmap.getByteCount();
            int i = 0;
            // getByteCount is width × height × bytes per pixel. A 600x600 ARGB_8888 bitmap is
            // 1,440,000 bytes, which falls in the 1,000,000 to 1,500,000 band, so quality 25. Each
            // band's lower bound is exclusive and its upper bound inclusive.
            if (read > 500000 && read <= 800000) {
                i = 15;
            } else if (read > 800000 && read <= 1000000) {
                i = 20;
            } else if (read > 1000000 && read <= 1500000) {
                i = 25;
            } else if (read > 1500000 && read <= 2500000) {
                i = 27;
            } else if (read > 2500000 && read <= 3500000) {
                i = 30;
            } else if (read > 3500000 && read <= 4000000) {
                i = 40;
            } else if (read > 4000000 && read <= 5000000) {
                i = 50;
            } else if (read > 5000000) {
                i = 75;
            }

            // The stream is flushed and closed only on this success path. The catches print the
            // trace, and the File is returned either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file2;
    }

    /**
     * Saves the bitmap as a PNG under Pictures/<folderName> with display name displayName. On API 29 and later
     * it inserts a MediaStore row and returns its content URI. On older versions it writes
     * <displayName>.png directly, asks the media scanner to index it, and returns a file URI.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String folderName, String displayName) throws IOException {
        Uri uri = null;
        OutputStream outputStream = null;
        File file = null;
        try {
            // API 29 and later write through MediaStore; earlier versions write the file directly.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                // These are the MediaStore column names for display name, MIME type and relative
                // path. The relative path puts the file under Pictures/<folderName>.
                contentValues.put("_display_name", displayName);
                contentValues.put("mime_type", "image/png");
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.DIRECTORY_PICTURES);
                sb.append(File.separator);
                sb.append(folderName);
                contentValues.put("relative_path", sb.toString());
                // insert returns null when no row could be created, which is turned into an
                // IOException here.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri != null) {
                    outputStream = contentResolver.openOutputStream(uri);
                } else {
                    throw new IOException("Failed to create new MediaStore record.");
                }
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                sb2.append(File.separator);
                sb2.append(folderName);
                File file2 = new File(sb2.toString());
                // mkdir creates only the last folder, so it relies on the public Pictures folder
                // already existing.
                if (!file2.exists()) {
                    file2.mkdir();
                }
                // For folderName "Logos" and displayName "logo1" the file is
                // Pictures/Logos/logo1.png.
                File file3 = new File(file2, displayName + ".png");
                FileOutputStream fileOutputStream = new FileOutputStream(file3);
                file = file3;
                outputStream = fileOutputStream;
            }
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Failed to save bitmap.");
            } else {
                outputStream.flush();
                outputStream.close();
                // file is set only on the pre-29 path. That path gets a media scan and a file URI,
                // while the MediaStore path returns the content URI from insert.
                if (file != null) {
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
                    uri = Uri.fromFile(file);
                }
                return uri;
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                outputStream.close();
            }
            throw th;
        }
    }

    /**
     * Decodes the image behind the URI at full size and returns it. It throws if the URI cannot be
     * opened for reading or its data is no image. The descriptor is closed before returning.
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Opens the content read-only; a missing or unreadable URI throws here, before any decode.
        ParcelFileDescriptor openFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
        FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
        // No BitmapFactory.Options are passed, so the image is decoded at its full pixel size.
        Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        // A null result means the data is not a decodable image. The descriptor is closed before
        // the IOException so it is released on this path too.
        if (decodeFileDescriptor == null) {
            openFileDescriptor.close();
            throw new IOException("Cannot decode " + uri);
        }
        decodeFileDescriptor.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        openFileDescriptor.close();
        return decodeFileDescriptor;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Called for both request codes: the gallery pick (pickImageRequestCode) and the crop
        // result (UCrop.REQUEST_CROP).
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles a picked image only when the request code is the gallery's, the user confirmed,
        // and an intent came back.
        if (requestCode == this.pickImageRequestCode && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            String[] strArr = {"_data"};
            Cursor cursor = getContentResolver().query(data, strArr, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.close();
            }
            // Cleared first so a failed decode leaves it null, which makes the logo and overlay
            // branches skip.
            selectedBitmap = null;
            // Catching Exception covers both a failed open and a failed decode; either way the
            // pick continues with a null bitmap.
            try {
                selectedBitmap = getBitmapFromUri(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The crop branch uses the picked URI itself, not the decoded bitmap, so it runs even
            // when decoding failed.
            if (cropBackground) {
                // A random UUID name gives every crop its own output file in the cache folder, for
                // example <cache>/<uuid>.jpeg.
                String str = UUID.randomUUID().toString();
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(".jpeg");
                Uri fromFile = Uri.fromFile(new File(getCacheDir(), sb.toString()));
                Intent cropIntent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable(UCrop.EXTRA_INPUT_URI, data);
                extras.putParcelable(UCrop.EXTRA_OUTPUT_URI, fromFile);
                // X and Y ratios of 1.0 make the crop 1:1 square.
                extras.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1.0f);
                extras.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1.0f);
                cropIntent.setClass(this, UCropActivity.class);
                cropIntent.putExtras(extras);
                // The result therefore arrives in the UCrop.REQUEST_CROP block of this method.
                startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
            } else if (addLogoImage && selectedBitmap != null) {
                // Hides the controls of existing views before the new logo is added.
                clearSelection();
                viewIdCounter = viewIdCounter + 1;
                // The new view replaces the static logoEditor, so from now on logoEditor refers to
                // this logo.
                logoEditor = new LogoEditorView(CreateLogo.this, "");
                logoEditor.setId(viewIdCounter);

                BitmapDrawable drawable = new BitmapDrawable(getResources(), selectedBitmap);
                // Glide shows the picked bitmap in the view's artImage, and setMaskedLogo hands
                // the same drawable to the view.
                Glide.with(logoEditor).load(drawable).into(logoEditor.artImage);
                logoEditor.setMaskedLogo(drawable);
                // Tapping the logo only hides edit controls across the canvas.
                logoEditor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearSelection();
                    }
                });

                // Added on top of the existing children; invalidate requests a redraw of the
                // canvas.
                stickerViewLayout.addView(logoEditor);
                stickerViewLayout.invalidate();

            } else if (overlayImage && selectedBitmap != null) {

                // Applies the overlay to each logo view whose outer ring button is visible.
                int a = stickerViewLayout.getChildCount();

                for (int i3 = 0; i3 < a; i3++) { // get each child item

                    View view = stickerViewLayout.getChildAt(i3);

                    if (view instanceof LogoEditorView
                            && ((LogoEditorView) view).outRingButton.getVisibility() == View.VISIBLE) {

                        LogoEditorView logoEditorView = (LogoEditorView) view;

                        // Every matching view gets its own BitmapDrawable over the same bitmap,
                        // with StylePanel's current overlay alpha, set as its overlay image's
                        // background.
                        overlayDrawable = new BitmapDrawable(getResources(), selectedBitmap);
                        overlayDrawable.setAlpha(StylePanel.overlayAlpha);
                        logoEditorView.overlayImage.setBackground(overlayDrawable);
                        logoEditorView.invalidate();

                    } else {
                        // Logged for each child that is not a selected logo view, so a canvas with
                        // several children writes several lines.
                        Log.v("Error: ", "Unidentified Bug");
                    }

                }

            }
        }

        // The crop result is read unless UCrop reported an error, and only when an intent is
        // present.
        if (requestCode == UCrop.REQUEST_CROP && resultCode != UCrop.RESULT_ERROR && intent != null) {
            Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            try {
                selectedBitmap = this.getBitmapFromUri(output);
                // cropBackground is still true from the gallery tap, because the flags are not
                // changed after the pick.
                if (cropBackground) {
                    // The colour, old image and background drawable are cleared before the cropped
                    // bitmap is set, so only the new image shows.
                    backImage.setBackgroundColor(Color.TRANSPARENT);
                    backImage.setImageBitmap(null);
                    backImage.setBackground(null);
                    backImage.setImageBitmap(selectedBitmap);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Shows UCrop's error message when there is one, and a generic text otherwise.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable th = (Throwable) intent.getSerializableExtra(UCrop.EXTRA_ERROR);
            String errorMessage = "UnExpected Error";
            if (th != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(th.getMessage());
                errorMessage = sb2.toString();
            }
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Hides the edit controls of every text and logo view on the canvas, closes the keyboard, and
     * removes any text view that ended up empty together with its layer row.
     */
    public void clearSelection() {

        int a = stickerViewLayout.getChildCount();
        Log.e("dev_log", "count : " + a);
        // From the last child, so that removing one does not shift the children still to come.
        for (int i = a - 1; i >= 0; i--) {

            if (stickerViewLayout.getChildAt(i) instanceof EditableLogoView) {
                // Looks the child up again by its view id, which counts on the ids from
                // viewIdCounter being distinct.
                EditableLogoView editableLogoView = (EditableLogoView) findViewById(stickerViewLayout.getChildAt(i).getId());
                editableLogoView.hideEditControls();
                editableLogoView.editText.clearEditing();

                // An empty text is removed from the canvas, and its layer row is found by matching
                // the view id.
                if (editableLogoView.editText.getText().toString().isEmpty()) {
                    stickerViewLayout.removeView(editableLogoView);
                    for (int position = 0; position < LayerAdapter.items.size(); position++) {
                        if (LayerAdapter.items.get(position).id != editableLogoView.getId()) continue;
                        LayerAdapter.items.remove(position);
                        layerAdapter.notifyItemRemoved(position);
                        // Refreshes the rows after the removed one so the list shows their new
                        // positions.
                        layerAdapter.notifyItemRangeChanged(position, LayerAdapter.items.size());

                    }
                }

                // getCurrentFocus can be null and textEditor can be null, and either makes a call
                // here throw. The empty catch lets the loop go on to the next child.
                try {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    textEditor.editText.clearEditing();

                } catch (Exception e) {
                }

            } else if (stickerViewLayout.getChildAt(i) instanceof LogoEditorView) {

                // Logo views only have their controls hidden; they are never removed here.
                LogoEditorView logoEditorView1 = (LogoEditorView) findViewById(stickerViewLayout.getChildAt(i).getId());
                logoEditorView1.hideControls();
            }

        }
    }

    /**
     * Back first leaves the shapes or logo category panel and shows the logo edit panel. Only when
     * neither is open does it ask whether to leave without saving.
     */
    @Override
    public void onBackPressed() {

        if ((shapesLoadingLayout.getVisibility() == View.VISIBLE) || (logosCategoriesLayout.getVisibility() == View.VISIBLE)) {
            shapesLoadingLayout.setVisibility(View.GONE);
            logosCategoriesLayout.setVisibility(View.GONE);
            editLogoLayout.setVisibility(View.VISIBLE);

        } else {
            // Ends text editing and clears paint flags and composing text before the dialog opens.
            if (textEditor != null) {
                textEditor.editText.clearEditing();
                textEditor.editText.setPaintFlags(0);
                textEditor.editText.clearComposingText();
            }
            final Dialog dialog1 = new Dialog(this);
            dialog1.setContentView(R.layout.unsave_alert);
            final TextView unSaveYes = dialog1.findViewById(R.id.unsaveYes);
            final TextView unSaveNo = dialog1.findViewById(R.id.unsaveNo);
            unSaveYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving empties the static layer list, so the next editor does not start
                    // with these rows, and the adapter is told the data changed.
                    LayerAdapter.items.clear();
                    layerAdapter.notifyDataSetChanged();
                    dialog1.dismiss();
                    CreateLogo.this.finish();
                    if (MainActivity.adManager != null) {
                        MainActivity.adManager.show(CreateLogo.this);
                    } else {
                        Log.i(TAG, "onCreate: ");
                    }
                    CreateLogo.this.onBackPressedDispatcher.onBackPressed();
                }
            });
            // Choosing no only closes the dialog and stays in the editor.
            unSaveNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();

                }
            });

            // Touching outside does not close the confirmation; the user must choose one of the
            // two options.
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.show();

        }
    }
}
