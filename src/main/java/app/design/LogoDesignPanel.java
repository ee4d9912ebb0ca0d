/*
 * Wires up the background-design tool panel: five tab cards choose which of five LinearLayout
 * panels is visible, and the chosen card is tinted blue. The constructor hands this panel to each
 * listener class it creates for the seek bars, color bars and buttons, and those listeners reach
 * its public fields. Construction runs in a fixed order: store the views, attach the tab handlers,
 * show tab 1, and start the online background loader. It then fills the shape list from
 * shapeDrawables, hooks up the gradient, size, color, alpha and flip controls, and finally starts
 * the texture loader.
 */
package app.design;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logo.ui.mask.MaskAdapter;
import app.logo.ui.mask.MaskItem;
import app.elrora.OnlineImageLoader;
import app.elrora.OnlineImageViewHolder;
import app.templates.online.OnlineTemplateLoader;
import app.common.view.helper.ViewHelper;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LogoDesignPanel {

    /**
     * Cards and panels are paired by number: tab n shows panel n in every handler below.
     */
    public CardView tabCard1, tabCard2, tabCard3, tabCard4, tabCard5;
    public LinearLayout panel1, panel2, panel3, panel4, panel5;
    public RecyclerView backgroundList, shapeList, textureList;
    public ColorSeekBar primaryColorBar, gradientColorBar, accentColorBar;
    public DiscreteSeekBar sizeSeekBar, alphaSeekBar;
    public Button secondButton, firstButton, flipVerticalButton, flipHorizontalButton;
    public OnlineTemplateLoader backgroundLoader;
    public OnlineImageLoader textureLoader;
    public ProgressBar loadingBar;
    public Boolean linear = false;
    public int startColor;
    public int endColor;
    public Context context;
    public Boolean styleSelected = false;
    /**
     * Static and shared by all instances. createShapeItems wraps each entry in one MaskItem in
     * this order, so reordering the array reorders the shape list.
     */
    public static int[] shapeDrawables = {
        R.drawable.shape_0, R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3,
        R.drawable.shape_4, R.drawable.shape_5, R.drawable.shape_6, R.drawable.shape_8,
        R.drawable.shape_9, R.drawable.shape_10, R.drawable.shape_11, R.drawable.shape_12,
        R.drawable.shape_13, R.drawable.shape_14, R.drawable.shape_15, R.drawable.shape_16,
        R.drawable.shape_17, R.drawable.shape_18, R.drawable.shape_19, R.drawable.shape_20,
        R.drawable.shape_21, R.drawable.shape_22, R.drawable.shape_23
    };

    /**
     * Every view passed in must be non-null, because listeners and visibility are set on each one
     * straight away. The tab handlers below capture these constructor parameters, not the fields,
     * so reassigning a field later does not change what a tab toggles.
     */
    public LogoDesignPanel(Context context, CardView tabCard1, CardView tabCard2, CardView tabCard3,
                    CardView tabCard4, CardView tabCard5, CardView tabCard6, LinearLayout panel1, LinearLayout panel2,
                    LinearLayout panel3, LinearLayout panel4, LinearLayout panel5, RecyclerView backgroundList,
                    RecyclerView shapeList, RecyclerView textureList, ColorSeekBar primaryColorBar,
                    ColorSeekBar gradientColorBar, ColorSeekBar accentColorBar, DiscreteSeekBar sizeSeekBar,
                    DiscreteSeekBar alphaSeekBar, Button flipVerticalButton, Button flipHorizontalButton, Button firstButton,
                    Button secondButton, ProgressBar loadingBar) {
        this.context = context;
        this.tabCard1 = tabCard1;
        this.tabCard2 = tabCard2;
        this.tabCard3 = tabCard3;
        this.tabCard4 = tabCard4;
        this.tabCard5 = tabCard5;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.backgroundList = backgroundList;
        this.shapeList = shapeList;
        this.textureList = textureList;
        this.primaryColorBar = primaryColorBar;
        this.gradientColorBar = gradientColorBar;
        this.accentColorBar = accentColorBar;
        this.sizeSeekBar = sizeSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.flipVerticalButton = flipVerticalButton;
        this.flipHorizontalButton = flipHorizontalButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.loadingBar = loadingBar;

        // Every tab handler follows the same pattern: paint its own card blue and the other four
        // black, show its panel and hide the other four. Adding a tab means editing all five
        // handlers and the initial setup.
        tabCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context, R.color.blue, tabCard1);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard2);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard3);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard4);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard5);
                panel1.setVisibility(View.VISIBLE);
                panel2.setVisibility(View.GONE);
                panel3.setVisibility(View.GONE);
                panel4.setVisibility(View.GONE);
                panel5.setVisibility(View.GONE);
            }
        });

        tabCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard1);
                ViewHelper.setCardColor(context, R.color.blue, tabCard2);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard3);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard4);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard5);
                // Opening tab 2 resets both gradient buttons to their plain icons.
                firstButton.setBackgroundResource(R.drawable.linear_simple);
                secondButton.setBackgroundResource(R.drawable.radia_simple);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.VISIBLE);
                panel3.setVisibility(View.GONE);
                panel4.setVisibility(View.GONE);
                panel5.setVisibility(View.GONE);
            }
        });

        tabCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineImageViewHolder holder = null;
                holder.applyToLayers = true;
                holder.applyToBackground = false;

                ViewHelper.setCardColor(context, R.color.blackColor, tabCard1);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard2);
                ViewHelper.setCardColor(context, R.color.blue, tabCard3);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard4);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard5);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
                panel3.setVisibility(View.VISIBLE);
                panel4.setVisibility(View.GONE);
                panel5.setVisibility(View.GONE);
            }
        });

        tabCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard1);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard2);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard3);
                ViewHelper.setCardColor(context, R.color.blue, tabCard4);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard5);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
                panel3.setVisibility(View.GONE);
                panel4.setVisibility(View.VISIBLE);
                panel5.setVisibility(View.GONE);
            }
        });

        tabCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard1);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard2);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard3);
                ViewHelper.setCardColor(context, R.color.blackColor, tabCard4);
                ViewHelper.setCardColor(context, R.color.blue, tabCard5);
                // Opening tab 5 resets both flip buttons to their plain icons, undoing the _change
                // icon a flip listener set. The backImage rotation itself is left unchanged.
                flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_simple);
                flipVerticalButton.setBackgroundResource(R.drawable.flip_v_simple);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
                panel3.setVisibility(View.GONE);
                panel4.setVisibility(View.GONE);
                panel5.setVisibility(View.VISIBLE);
            }
        });

        // INITIAL PANEL SETUP
        ViewHelper.setCardColor(context, R.color.blue, tabCard1);
        // Produces the same state as a tab 1 click, so the panel opens on tab 1. Keep this block
        // and the tab 1 handler in step.
        ViewHelper.setCardColor(context, R.color.blackColor, tabCard2);
        ViewHelper.setCardColor(context, R.color.blackColor, tabCard3);
        ViewHelper.setCardColor(context, R.color.blackColor, tabCard4);
        ViewHelper.setCardColor(context, R.color.blackColor, tabCard5);
        panel1.setVisibility(View.VISIBLE);
        panel2.setVisibility(View.GONE);
        panel3.setVisibility(View.GONE);
        panel4.setVisibility(View.GONE);
        panel5.setVisibility(View.GONE);

        // Online background loader
        backgroundLoader = new OnlineTemplateLoader(context, backgroundList);
        // url and jsonKey are assigned before reload() is called, so they are already set when
        // loading starts.
        backgroundLoader.url = "https://content.example/data/ArraysData/Backgrounds.txt";
        backgroundLoader.jsonKey = "name";
        backgroundLoader.reload();

        // Shape list
        MaskAdapter adapter = new MaskAdapter(context, createShapeItems());
        // A horizontal layout makes the shape thumbnails scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shapeList.setLayoutManager(layoutManager);
        shapeList.setAdapter(adapter);

        // The radial listener goes on secondButton and the linear one on firstButton. Tab 2 resets
        // them to the radia_simple and linear_simple icons respectively.
        secondButton.setOnClickListener(new RadialGradientClickListener(this));

        firstButton.setOnClickListener(new LinearGradientClickListener(this));

        // The thumb is 100 px tall and the bar starts at position 20. The gradient bar below
        // starts at 40, so the two gradient ends begin on different colors.
        primaryColorBar.setThumbHeightPx(100);
        primaryColorBar.setColorBarPosition(20);
        // Primary bar feeds GradientColorListener and the gradient bar feeds
        // GradientEndColorListener, which writes endColor.
        primaryColorBar.setOnColorChangeListener(new GradientColorListener(this));

        gradientColorBar.setColorBarPosition(40);
        gradientColorBar.setOnColorChangeListener(new GradientEndColorListener(this));

        // The size bar runs from 0 to 100 and starts at 0. Because its listener is attached after
        // setProgress, that initial value is not delivered to it.
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress(0);
        sizeSeekBar.setOnProgressChangeListener(new TextureDensityListener(this));

        accentColorBar.setOnColorChangeListener(new BackgroundColorListener(this));

        // The range 0–255 matches AlphaSeekListener's division by 255, so the ends map to alpha
        // 0.0 and 1.0. It starts at 255 (opaque), before the listener is attached.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(255);
        alphaSeekBar.setOnProgressChangeListener(new AlphaSeekListener(this));

        // Each button gets its own mutable counter so the two toggles are independent.
        // flipVerticalButton is wired to FlipHorizontalClickListener (rotationX), and
        // flipHorizontalButton to FlipVerticalClickListener (rotationY).
        final int[] verticalClicks = {0};
        final int[] horizontalClicks = {0};
        flipVerticalButton.setOnClickListener(new FlipHorizontalClickListener(this, verticalClicks));
        flipHorizontalButton.setOnClickListener(new FlipVerticalClickListener(this, horizontalClicks));

        // Instantiate and load online textures
        textureLoader = new OnlineImageLoader(context, textureList, loadingBar);
        textureLoader.url = "https://content.example/data/ArraysData/BgTextures.txt";
        textureLoader.jsonKey = "name";
        textureLoader.refresh();
    }

    /**
     * Builds a new list on every call, with one MaskItem per shapeDrawables entry in index order,
     * giving 23 items for the current array.
     */
    public static ArrayList<MaskItem> createShapeItems() {
        ArrayList<MaskItem> maskItems = new ArrayList<>();
        for (int i = 0; i < shapeDrawables.length; i++) {
            maskItems.add(new MaskItem(shapeDrawables[i]));
        }
        return maskItems;
    }
}
