/*
 * Sets up the bottom tool area of the logo editor: it keeps the tab cards, content panels, lists,
 * color pickers, seek bars and flip buttons passed in, then wires them all in the constructor.
 * Seven tab cards act as a single-choice switch. A click passes blue for the clicked card and
 * black for the other six to ViewHelper.setCardColor, and shows one content area while hiding the
 * rest. The font and tile lists get adapters filled with MaskItem entries, and each picker, seek
 * bar and button gets a listener built with this panel. Some listener pairs share one-element int
 * arrays created here.
 */
package app.design;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.FontAdapter;
import app.logo.ui.mask.MaskItem;
import app.tiles.TileAdapter;
import app.common.view.helper.ViewHelper;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The constructor calls a method on each view argument, so none of them may be null; listener
 * classes receive this instance and can reach these views through its public fields.
 */
public class ToolPanel {
    /**
     * Passed to ViewHelper.setCardColor and used to build the adapters and layout managers.
     */
    public Context context;
    /**
     * Tab cards in display order: the first shows fontList, and the second through seventh show
     * firstPanel through sixthPanel.
     */
    public CardView firstTabCard, secondTabCard, thirdTabCard, fourthTabCard
            , fifthTabCard, sixthTabCard, seventhTabCard;
    /**
     * After construction and after any tab click, exactly one of these six panels and fontList is
     * visible, and the others are GONE.
     */
    public LinearLayout firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel, sixthPanel;
    public RecyclerView fontList, tileList;
    /**
     * The constructor pairs these pickers with listeners as follows: background with
     * TextColorListener, text with ShapeColorListener, shadow with OpacityColorListener, outline
     * with StrokeColorListener, glow with TextGradientColorListener, and stroke with
     * GradientCenterListener.
     */
    public ColorSeekBar backgroundColorPicker, textColorPicker, shadowColorPicker, outlineColorPicker, glowColorPicker, strokeColorPicker;
    /**
     * Paired, in order, with ShapeSizeListener, OpacitySeekBarListener, StrokeSizeListener and
     * OverlayOpacityListener; each range and start value is set in the constructor.
     */
    public DiscreteSeekBar sizeSeekBar, opacitySeekBar, spacingSeekBar, alphaSeekBar;
    /**
     * FlipAllListener on the vertical button and FlipClickListener on the horizontal one both get
     * this panel; FlipAllListener and the seventh tab swap the buttons' images.
     */
    public Button flipVerticalButton, flipHorizontalButton;
    public int fontIndex, colorIndex, tileIndex;

    /**
     * Drawable ids for the tile list in display order, tb1 to tb33 followed by tb37 to tb112, 109
     * entries in all; createTileSamples turns each into a MaskItem at the same position.
     */
    public int[] tileResources = {
            R.drawable.tb1,
            R.drawable.tb2,
            R.drawable.tb3,
            R.drawable.tb4,
            R.drawable.tb5,
            R.drawable.tb6,
            R.drawable.tb7,
            R.drawable.tb8,
            R.drawable.tb9,
            R.drawable.tb10,
            R.drawable.tb11,
            R.drawable.tb12,
            R.drawable.tb13,
            R.drawable.tb14,
            R.drawable.tb15,
            R.drawable.tb16,
            R.drawable.tb17,
            R.drawable.tb18,
            R.drawable.tb19,
            R.drawable.tb20,
            R.drawable.tb21,
            R.drawable.tb22,
            R.drawable.tb23,
            R.drawable.tb24,
            R.drawable.tb25,
            R.drawable.tb26,
            R.drawable.tb27,
            R.drawable.tb28,
            R.drawable.tb29,
            R.drawable.tb30,
            R.drawable.tb31,
            R.drawable.tb32,
            R.drawable.tb33,
            R.drawable.tb37,
            R.drawable.tb38,
            R.drawable.tb39,
            R.drawable.tb40,
            R.drawable.tb41,
            R.drawable.tb42,
            R.drawable.tb43,
            R.drawable.tb44,
            R.drawable.tb45,
            R.drawable.tb46,
            R.drawable.tb47,
            R.drawable.tb48,
            R.drawable.tb49,
            R.drawable.tb50,
            R.drawable.tb51,
            R.drawable.tb52,
            R.drawable.tb53,
            R.drawable.tb54,
            R.drawable.tb55,
            R.drawable.tb56,
            R.drawable.tb57,
            R.drawable.tb58,
            R.drawable.tb59,
            R.drawable.tb60,
            R.drawable.tb61,
            R.drawable.tb62,
            R.drawable.tb63,
            R.drawable.tb64,
            R.drawable.tb65,
            R.drawable.tb66,
            R.drawable.tb67,
            R.drawable.tb68,
            R.drawable.tb69,
            R.drawable.tb70,
            R.drawable.tb71,
            R.drawable.tb72,
            R.drawable.tb73,
            R.drawable.tb74,
            R.drawable.tb75,
            R.drawable.tb76,
            R.drawable.tb77,
            R.drawable.tb78,
            R.drawable.tb79,
            R.drawable.tb80,
            R.drawable.tb81,
            R.drawable.tb82,
            R.drawable.tb83,
            R.drawable.tb84,
            R.drawable.tb85,
            R.drawable.tb86,
            R.drawable.tb87,
            R.drawable.tb88,
            R.drawable.tb89,
            R.drawable.tb90,
            R.drawable.tb91,
            R.drawable.tb92,
            R.drawable.tb93,
            R.drawable.tb94,
            R.drawable.tb95,
            R.drawable.tb96,
            R.drawable.tb97,
            R.drawable.tb98,
            R.drawable.tb99,
            R.drawable.tb100,
            R.drawable.tb101,
            R.drawable.tb102,
            R.drawable.tb103,
            R.drawable.tb104,
            R.drawable.tb105,
            R.drawable.tb106,
            R.drawable.tb107,
            R.drawable.tb108,
            R.drawable.tb109,
            R.drawable.tb110,
            R.drawable.tb111,
            R.drawable.tb112
    };

    /**
     * Assigns every argument to its field before wiring anything, so the listeners created further
     * down, which receive this, find all fields set. It then applies the first-tab state and
     * configures each control.
     */
    public ToolPanel(Context context, CardView firstTabCard, CardView secondTabCard, CardView thirdTabCard,
                     CardView fourthTabCard, CardView fifthTabCard, CardView sixthTabCard, CardView seventhTabCard,
                     LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel, LinearLayout fourthPanel,
                     LinearLayout fifthPanel, LinearLayout sixthPanel, RecyclerView fontList, RecyclerView tileList,
                     ColorSeekBar backgroundColorPicker, ColorSeekBar textColorPicker, ColorSeekBar shadowColorPicker,
                     ColorSeekBar outlineColorPicker, ColorSeekBar glowColorPicker, ColorSeekBar strokeColorPicker,
                     DiscreteSeekBar sizeSeekBar,DiscreteSeekBar opacitySeekBar,DiscreteSeekBar spacingSeekBar,
                     DiscreteSeekBar alphaSeekBar,Button flipVerticalButton, Button flipHorizontalButton) {

        this.context = context;

        this.firstTabCard = firstTabCard;
        this.secondTabCard = secondTabCard;
        this.thirdTabCard = thirdTabCard;
        this.fourthTabCard = fourthTabCard;
        this.fifthTabCard = fifthTabCard;
        this.sixthTabCard = sixthTabCard;
        this.seventhTabCard = seventhTabCard;

        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;

        this.fontList = fontList;
        this.tileList = tileList;

        this.backgroundColorPicker = backgroundColorPicker;
        this.textColorPicker = textColorPicker;
        this.shadowColorPicker = shadowColorPicker;
        this.outlineColorPicker = outlineColorPicker;
        this.glowColorPicker = glowColorPicker;
        this.strokeColorPicker = strokeColorPicker;

        this.sizeSeekBar = sizeSeekBar;
        this.opacitySeekBar = opacitySeekBar;
        this.spacingSeekBar = spacingSeekBar;
        this.alphaSeekBar = alphaSeekBar;

        this.flipVerticalButton = flipVerticalButton;
        this.flipHorizontalButton = flipHorizontalButton;


        // No current tab is stored, so each handler resets all seven cards and all seven content
        // areas rather than just the one chosen before; adding a tab means editing every handler.
        firstTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blue,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

                // The first tab is the only one that shows fontList.
                fontList.setVisibility(View.VISIBLE);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.GONE);


            }
        });

        // Second tab shows firstPanel. Each later tab shows the panel numbered one below itself,
        // so the third shows secondPanel and the seventh shows sixthPanel.
        secondTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blue, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

                fontList.setVisibility(View.GONE);
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.GONE);


            }
        });

        // Third tab: secondPanel only.
        thirdTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blue, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

                fontList.setVisibility(View.GONE);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.VISIBLE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.GONE);


            }
        });

        // Fourth tab: thirdPanel only.
        fourthTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blue, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

                fontList.setVisibility(View.GONE);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.VISIBLE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.GONE);


            }
        });

        // Fifth tab: fourthPanel only.
        fifthTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blue, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

                fontList.setVisibility(View.GONE);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.VISIBLE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.GONE);


            }
        });

        // Sixth tab: fifthPanel only.
        sixthTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blue, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

                fontList.setVisibility(View.GONE);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.VISIBLE);
                sixthPanel.setVisibility(View.GONE);


            }
        });

        // Seventh tab shows sixthPanel; it is the only tab that also resets the flip buttons and
        // rebuilds the font adapter.
        seventhTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
                ViewHelper.setCardColor(context,R.color.blue, seventhTabCard);

                // Puts both flip buttons back on their plain images, undoing the changed vertical
                // image that FlipAllListener sets.
                flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_simple);
                flipVerticalButton.setBackgroundResource(R.drawable.flip_v_simple);

                fontList.setVisibility(View.GONE);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.VISIBLE);

                // Rebuilds the font adapter while fontList is hidden; these 99 new entries are
                // what appear when the first tab is next chosen.
                refreshFontList();
            }
        });

        // The starting state matches a click on the first tab: first card blue, fontList shown,
        // all panels hidden.
        ViewHelper.setCardColor(context,R.color.blue,firstTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor, secondTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor, thirdTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor, fourthTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor, fifthTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor, sixthTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor, seventhTabCard);

        fontList.setVisibility(View.VISIBLE);
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.GONE);
        fourthPanel.setVisibility(View.GONE);
        fifthPanel.setVisibility(View.GONE);
        sixthPanel.setVisibility(View.GONE);

        // First filling of the font list; the seventh tab calls this again.
        refreshFontList();

        // Each listener below takes this panel as its first argument; the ones that need shared
        // values also take one-element int arrays.
        backgroundColorPicker.setOnColorChangeListener(new TextColorListener(this));


        // shared between the color listener and the size listener
        final int[] alpha = {0};
        // ShapeColorListener and ShapeSizeListener hold the same array object, so a value written
        // to alpha[0] by one is visible to the other.
        textColorPicker.setOnColorChangeListener(new ShapeColorListener(this,alpha));

        // Max 20 and start 5 are both set before ShapeSizeListener is attached, so this
        // setProgress call reaches no listener installed by this panel.
        sizeSeekBar.setMax(20);
        sizeSeekBar.setProgress(5);

        sizeSeekBar.setOnProgressChangeListener(new ShapeSizeListener(this,alpha));

        // index is a separate holder shared only by OpacityColorListener and
        // OpacitySeekBarListener; because it is an array, its element can change even though the
        // local variable itself is final.
        final int[] index    = {0};
        // One MaskItem per tileResources entry, in the same order, shown in a single row by the
        // manager set below.
        tileList.setAdapter(new TileAdapter(createTileSamples(tileResources),context));
        // The tile manager is horizontal, unlike fontList, which gets a two-column grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tileList.setLayoutManager(linearLayoutManager);

        shadowColorPicker.setOnColorChangeListener(new OpacityColorListener(this,index));
        // Max 255 and start 0 are set before OpacitySeekBarListener is attached, so the start
        // value is not reported to it.
        opacitySeekBar.setMax(255);
        opacitySeekBar.setProgress(0);

        opacitySeekBar.setOnProgressChangeListener(new OpacitySeekBarListener(this,index));

        // alphaStroke and sizeStroke go to both stroke listeners but in swapped argument order:
        // StrokeColorListener takes alpha then size, while StrokeSizeListener takes size then
        // alpha.
        final int[] alphaStroke = {0};
        final int[] sizeStroke    = {0};
        outlineColorPicker.setOnColorChangeListener(new StrokeColorListener(this,alphaStroke,sizeStroke));

        // Max 25 and start 2 are set before StrokeSizeListener is attached, so the start value is
        // not reported to it.
        spacingSeekBar.setMax(25);
        spacingSeekBar.setProgress(2);
        spacingSeekBar.setOnProgressChangeListener(new StrokeSizeListener(this,sizeStroke,alphaStroke));

        // The glow and stroke pickers take listeners with no shared array, only this panel.
        glowColorPicker.setOnColorChangeListener(new TextGradientColorListener(this));

        strokeColorPicker.setOnColorChangeListener(new GradientCenterListener(this));

        flipVerticalButton.setOnClickListener(new FlipAllListener(this));

        flipHorizontalButton.setOnClickListener(new FlipClickListener(this));

        // Starts at its maximum, 255, unlike opacitySeekBar, which starts at 0; both values are
        // set before OverlayOpacityListener is attached.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(255);

        alphaSeekBar.setOnProgressChangeListener(new OverlayOpacityListener(this));


    }

    /**
     * Builds a new FontAdapter over fresh placeholder items on every call, replacing fontList's
     * adapter, then gives the list a two-column GridLayoutManager. It is called from the
     * constructor and from the seventh tab.
     */
    public final void refreshFontList() {
        FontAdapter adapter = new FontAdapter(context, createDemoSamples());
        fontList.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        fontList.setLayoutManager(new GridLayoutManager(context,2));
    }

    /**
     * Makes 99 placeholder entries for i from 0 to 98. Each gets the light card background color
     * as resId and the name f plus i plus .ttf, so the list runs from f0.ttf to f98.ttf.
     */
    private ArrayList<MaskItem> createDemoSamples() {
        ArrayList<MaskItem> items = new ArrayList<>();
        for (int i = 0; i < 99; i++) {
            MaskItem item = new MaskItem();
            item.resId = R.color.cardview_light_background;
            item.name = "f" + i + ".ttf";
            items.add(item);
        }
        return items;
    }

    /**
     * Wraps each id of maskResources, in order, in a MaskItem through its one-argument
     * constructor; an empty array gives an empty list, and a null array throws
     * NullPointerException when length is read.
     */
    private ArrayList<MaskItem> createTileSamples(int [] maskResources) {
        ArrayList<MaskItem> items = new ArrayList<>();
        for (int i = 0; i < maskResources.length; i++) {
            MaskItem item = new MaskItem(maskResources[i]);
            items.add(item);
        }
        return items;
    }
}
