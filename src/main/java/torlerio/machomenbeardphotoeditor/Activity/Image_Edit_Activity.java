/*
 * Lets the user place beard, cap, goggle, mustache and general sticker overlays on the photo held
 * in ImageStore.sourceBitmap, then snapshot and save the result. onCreate prepares an interstitial
 * ad and binds views. Each category button toggles its horizontal list and rebuilds its adapter,
 * and tapping an item adds a StickerImageView with a non-negative random id to mainFrame and
 * records that id in stickerIds. hideStickerControls walks stickerIds to hide each sticker's
 * controls, and both hideAllLists and the sticker touch callback rely on it. Save hides the lists
 * and controls, draws mainFrame into a bitmap and writes it as a JPEG under external storage; on
 * success it opens the share screen after a one-second delay.
 */
package torlerio.machomenbeardphotoeditor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import torlerio.machomenbeardphotoeditor.R;
import torlerio.machomenbeardphotoeditor.Subfile.HorizontalListView;
import torlerio.machomenbeardphotoeditor.TextStickerDemo.DemoStickerView;
import torlerio.machomenbeardphotoeditor.TextStickerDemo.StickerImageView;

import unnamed.AdEventListener;
import unnamed.AdRequestSpec;
import unnamed.ImageStore;
import unnamed.InterstitialAdLoader;
import unnamed.MultiTouchListener;
import unnamed.StickerAdapter;

/**
 * Registers itself as the click listener for the back, save and five category buttons, and onClick
 * routes each click by view id.
 */
public class Image_Edit_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView saveButton;

    /**
     * Ids of the stickers added by item clicks, in the order they were added; nothing here removes
     * entries, and hideStickerControls looks each one up in mainFrame.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();

    /**
     * Container that receives each new sticker; its drawing becomes the saved image.
     */
    public FrameLayout mainFrame;

    public ImageView galleryImage;

    public LinearLayout beardButton;
    public LinearLayout capButton;
    public LinearLayout goggleButton;
    public LinearLayout mustacheButton;
    public LinearLayout stickerButton;

    public HorizontalListView beardList;
    /**
     * Drawable ids for the beard list, rebuilt on each call to loadBeardStickers and indexed by
     * list position in its click handler; the other four resource lists follow the same pattern.
     */
    public ArrayList<Integer> beardResources;

    public HorizontalListView capList;
    public ArrayList<Integer> capResources;

    public HorizontalListView goggleList;
    public ArrayList<Integer> goggleResources;

    public HorizontalListView mustacheList;
    public ArrayList<Integer> mustacheResources;

    public HorizontalListView stickerList;
    public ArrayList<Integer> stickerResources;

    /**
     * Shown by openShareScreen and dismissed inside its delayed runnable.
     */
    public ProgressDialog progressDialog;
    /**
     * Overwritten by every item click in any category, so it only ever refers to the newest
     * sticker.
     */
    public StickerImageView currentSticker;
    /**
     * The drawable and id of the newest sticker, likewise overwritten on each click.
     */
    public Integer selectedDrawable;
    public int stickerId;
    /**
     * Wraps the five category lists; it is shown together with whichever list opens and is hidden
     * by hideAllLists.
     */
    public LinearLayout allList;

    /**
     * Created and first loaded in onCreate, then reloaded after each close through the listener
     * set up in createInterstitialAd.
     */
    public InterstitialAdLoader interstitialAd;

    /**
     * Holds the StickerAdapter made by the most recent load call, whichever category that was.
     */
    public StickerAdapter adapter;

    // listeners
    public DemoStickerView.StickerActionListener stickerListener = new DemoStickerView.StickerActionListener() {
        @Override
        public void onStickerTouched() {
            hideStickerControls();
        }
    };

    /**
     * Shows a blocking progress dialog. After 1000 ms it starts Share_Activity, shows the
     * interstitial if one has loaded, finishes this activity and dismisses the dialog.
     */
    public final void openShareScreen() {
        progressDialog = ProgressDialog.show(Image_Edit_Activity.this, "Please Wait",
                "AD is Loding");
        // A Handler built with no arguments binds to the calling thread's looper, here the main
        // thread, so the runnable can start activities and touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Started before finish, so the share screen takes this screen's place on the back
                // stack.
                Intent i = new Intent(Image_Edit_Activity.this, Share_Activity.class);
                startActivity(i);
                showInterstitialAd();
                finish();
                progressDialog.dismiss();
            }
        }, 1000);
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout. An id missing
     * from the layout would return null and the following setOnClickListener would throw.
     */
    public final void bindViews() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        mainFrame = findViewById(R.id.main_Frame);

        galleryImage = findViewById(R.id.gallery_image);

        // Shows the bitmap that was placed in ImageStore.sourceBitmap before this screen opened;
        // this activity only reads it.
        galleryImage.setImageBitmap(ImageStore.sourceBitmap);

        // Attaches a MultiTouchListener to the base photo, separately from the stickers added on
        // top of it.
        galleryImage.setOnTouchListener(new MultiTouchListener());

        beardButton = findViewById(R.id.beard);
        beardButton.setOnClickListener(this);

        capButton = findViewById(R.id.cap);
        capButton.setOnClickListener(this);

        goggleButton = findViewById(R.id.goggle);
        goggleButton.setOnClickListener(this);

        mustacheButton = findViewById(R.id.musted);
        mustacheButton.setOnClickListener(this);

        stickerButton = findViewById(R.id.stickerss);
        stickerButton.setOnClickListener(this);

        allList = findViewById(R.id.all_list);
        // The lists are only looked up here; each gets its adapter on the first tap of its
        // category button.
        beardList = findViewById(R.id.beardlist);

        capList = findViewById(R.id.caplist);

        goggleList = findViewById(R.id.gogglelist);

        mustacheList = findViewById(R.id.mustedlist);

        stickerList = findViewById(R.id.stickerlist);

    }

    /**
     * Collapses the container, all five lists and each sticker's controls. onClick calls it first,
     * so at most one list is open at a time.
     */
    public void hideAllLists() {
        allList.setVisibility(View.GONE);
        beardList.setVisibility(View.GONE);
        capList.setVisibility(View.GONE);
        goggleList.setVisibility(View.GONE);
        mustacheList.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
        hideStickerControls();
    }


    /**
     * Publishes the snapshot in ImageStore.editedBitmap before saving, so the field is set even
     * when writing to storage fails.
     */
    public final void captureAndSave() {
        Bitmap b = captureView(mainFrame);
        ImageStore.editedBitmap = b;
        if (saveBitmap(b)) {
            openShareScreen();
        }
    }

    /**
     * Renders the view's current state at its laid-out size into a new ARGB_8888 bitmap at 4 bytes
     * per pixel, so a 1080 by 1440 frame needs 6,220,800 bytes. A view with zero width or height
     * makes createBitmap throw.
     */
    public final Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);

        return screenshot;
    }


    /**
     * Requests a fresh ad with a default request; called from onCreate and again each time an ad
     * is closed.
     */
    public void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequestSpec.Builder().build());
    }

    /**
     * Ids with no matching view in mainFrame, or ids that match a view of another type, fail the
     * instanceof check and are skipped without error.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerIds.size(); i++) {
            View v = mainFrame.findViewById(stickerIds.get(i));
            if (v instanceof StickerImageView) {
                ((StickerImageView) v).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG into the folder named by ImageStore.folderName under external
     * storage, and returns whether the write finished without an exception.
     */
    public final boolean saveBitmap(Bitmap bitmap) {

        File externalStorage = Environment.getExternalStorageDirectory();
        File myDir = new File(externalStorage.getAbsolutePath() + "/" + ImageStore.folderName);
        // The result is ignored; if the folder cannot be created, opening the stream below throws
        // and the method returns false.
        myDir.mkdirs();

        // The pattern yyyyMMdd_HHmmss gives 15 characters in the default time zone, and adding
        // .jpeg makes a 20-character name. Two saves within the same second map to the same file,
        // which the output stream overwrites.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String ImageName = timeStamp + ".jpeg";
        File file = new File(myDir, ImageName);
        File file2 = new File(myDir, ImageName);
        file.renameTo(file2);

        // FIRE THE BROADCAST TO REFRESH THE GALARY
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file2));
        // The stream is closed by the try even when compress or flush throws.
        try (FileOutputStream fOut = new FileOutputStream(file2)) {
            // Quality 100 is the highest JPEG setting and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The path, the scan broadcast and the toast happen only after the stream closes
            // without error. On failure the share screen does not open.
            ImageStore.savedImagePath = externalStorage.getAbsolutePath() + "/" + ImageStore.folderName + "/" + ImageName;
            sendBroadcast(mediaScanIntent);
            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            return true;
        } catch (Exception e) {
            // Catches every exception from opening, compressing or flushing, reports it with a
            // toast and leaves ImageStore.savedImagePath unchanged.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * Builds a fresh list of the 15 beard drawables and a new adapter on every call, then installs
     * a new item click handler on the beard list.
     */
    public final void loadBeardStickers() {
        beardResources = new ArrayList<>();

        beardResources.add(R.drawable.beard_01);
        beardResources.add(R.drawable.beard_02);
        beardResources.add(R.drawable.beard_03);
        beardResources.add(R.drawable.beard_04);
        beardResources.add(R.drawable.beard_05);
        beardResources.add(R.drawable.beard_06);
        beardResources.add(R.drawable.beard_07);
        beardResources.add(R.drawable.beard_08);
        beardResources.add(R.drawable.beard_09);
        beardResources.add(R.drawable.beard_10);
        beardResources.add(R.drawable.beard_11);
        beardResources.add(R.drawable.beard_12);
        beardResources.add(R.drawable.beard_13);
        beardResources.add(R.drawable.beard_14);
        beardResources.add(R.drawable.beard_15);

        this.adapter = new StickerAdapter(this, beardResources);
        beardList.setAdapter(adapter);

        beardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each item tap creates a new sticker; the shared listener lets a touch on it hide
                // the controls of all stickers.
                currentSticker = new StickerImageView(Image_Edit_Activity.this, stickerListener);
                // The position indexes the same list the adapter was built from, so it stays in
                // range while both come from this call.
                selectedDrawable = beardResources.get(position);
                currentSticker.setImageResource(selectedDrawable);
                // A new Random is created per tap, and its int is flipped when negative. For
                // example, -7 becomes -7 - (-14) = 7, so the view id is non-negative.
                Random random = new Random();
                stickerId = random.nextInt();
                if (stickerId < 0) {
                    stickerId = stickerId - stickerId * 2;
                }
                currentSticker.setId(stickerId);
                // Recording the id lets hideStickerControls find this sticker later through
                // mainFrame.
                stickerIds.add(stickerId);

                // each sticker shows its own controls, not those of the latest one
                final StickerImageView sticker = currentSticker;
                currentSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                // A FrameLayout draws its children in the order they were added, so later picks
                // appear above the photo and above earlier stickers.
                mainFrame.addView(currentSticker);
            }
        });
    }

    /**
     * Same flow as loadBeardStickers for the 15 cap drawables; the click handler indexes
     * capResources by position.
     */
    public final void loadCapStickers() {
        capResources = new ArrayList<>();

        capResources.add(R.drawable.cap1);
        capResources.add(R.drawable.cap2);
        capResources.add(R.drawable.cap3);
        capResources.add(R.drawable.cap4);
        capResources.add(R.drawable.cap5);
        capResources.add(R.drawable.cap6);
        capResources.add(R.drawable.cap7);
        capResources.add(R.drawable.cap8);
        capResources.add(R.drawable.cap9);
        capResources.add(R.drawable.cap10);
        capResources.add(R.drawable.cap11);
        capResources.add(R.drawable.cap12);
        capResources.add(R.drawable.cap13);
        capResources.add(R.drawable.cap14);
        capResources.add(R.drawable.cap15);

        this.adapter = new StickerAdapter(this, capResources);
        capList.setAdapter(adapter);

        capList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSticker = new StickerImageView(Image_Edit_Activity.this, stickerListener);
                selectedDrawable = capResources.get(position);
                currentSticker.setImageResource(selectedDrawable);
                Random random = new Random();
                stickerId = random.nextInt();
                if (stickerId < 0) {
                    stickerId = stickerId - stickerId * 2;
                }
                currentSticker.setId(stickerId);
                stickerIds.add(stickerId);

                final StickerImageView sticker = currentSticker;
                currentSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                mainFrame.addView(currentSticker);
            }
        });
    }

    /**
     * Same flow as loadBeardStickers for the 15 goggle drawables, indexed from goggleResources.
     */
    public final void loadGoggleStickers() {
        goggleResources = new ArrayList<>();

        goggleResources.add(R.drawable.goggle1);
        goggleResources.add(R.drawable.goggle2);
        goggleResources.add(R.drawable.goggle3);
        goggleResources.add(R.drawable.goggle4);
        goggleResources.add(R.drawable.goggle5);
        goggleResources.add(R.drawable.goggle6);
        goggleResources.add(R.drawable.goggle7);
        goggleResources.add(R.drawable.goggle8);
        goggleResources.add(R.drawable.goggle9);
        goggleResources.add(R.drawable.goggle10);
        goggleResources.add(R.drawable.goggle11);
        goggleResources.add(R.drawable.goggle12);
        goggleResources.add(R.drawable.goggle13);
        goggleResources.add(R.drawable.goggle14);
        goggleResources.add(R.drawable.goggle15);

        this.adapter = new StickerAdapter(this, goggleResources);
        goggleList.setAdapter(adapter);

        goggleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSticker = new StickerImageView(Image_Edit_Activity.this, stickerListener);
                selectedDrawable = goggleResources.get(position);
                currentSticker.setImageResource(selectedDrawable);
                Random random = new Random();
                stickerId = random.nextInt();
                if (stickerId < 0) {
                    stickerId = stickerId - stickerId * 2;
                }
                currentSticker.setId(stickerId);
                stickerIds.add(stickerId);

                final StickerImageView sticker = currentSticker;
                currentSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                mainFrame.addView(currentSticker);
            }
        });
    }

    /**
     * Same flow as loadBeardStickers for the 15 mustache drawables, indexed from
     * mustacheResources.
     */
    public final void loadMustacheStickers() {
        mustacheResources = new ArrayList<>();

        mustacheResources.add(R.drawable.must1);
        mustacheResources.add(R.drawable.must2);
        mustacheResources.add(R.drawable.must3);
        mustacheResources.add(R.drawable.must4);
        mustacheResources.add(R.drawable.must5);
        mustacheResources.add(R.drawable.must6);
        mustacheResources.add(R.drawable.must7);
        mustacheResources.add(R.drawable.must8);
        mustacheResources.add(R.drawable.must9);
        mustacheResources.add(R.drawable.must10);
        mustacheResources.add(R.drawable.must11);
        mustacheResources.add(R.drawable.must12);
        mustacheResources.add(R.drawable.must13);
        mustacheResources.add(R.drawable.must14);
        mustacheResources.add(R.drawable.must15);

        this.adapter = new StickerAdapter(this, mustacheResources);
        mustacheList.setAdapter(adapter);

        mustacheList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSticker = new StickerImageView(Image_Edit_Activity.this, stickerListener);
                selectedDrawable = mustacheResources.get(position);
                currentSticker.setImageResource(selectedDrawable);
                Random random = new Random();
                stickerId = random.nextInt();
                if (stickerId < 0) {
                    stickerId = stickerId - stickerId * 2;
                }
                currentSticker.setId(stickerId);
                stickerIds.add(stickerId);

                final StickerImageView sticker = currentSticker;
                currentSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                mainFrame.addView(currentSticker);
            }
        });
    }

    /**
     * Same flow as loadBeardStickers for the 15 general sticker drawables, indexed from
     * stickerResources.
     */
    public final void loadStickerItems() {
        stickerResources = new ArrayList<>();

        stickerResources.add(R.drawable.stick1);
        stickerResources.add(R.drawable.stick2);
        stickerResources.add(R.drawable.stick3);
        stickerResources.add(R.drawable.stick4);
        stickerResources.add(R.drawable.stick5);
        stickerResources.add(R.drawable.stick6);
        stickerResources.add(R.drawable.stick7);
        stickerResources.add(R.drawable.stick8);
        stickerResources.add(R.drawable.stick9);
        stickerResources.add(R.drawable.stick10);
        stickerResources.add(R.drawable.stick11);
        stickerResources.add(R.drawable.stick12);
        stickerResources.add(R.drawable.stick13);
        stickerResources.add(R.drawable.stick14);
        stickerResources.add(R.drawable.stick15);

        this.adapter = new StickerAdapter(this, stickerResources);
        stickerList.setAdapter(adapter);

        stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSticker = new StickerImageView(Image_Edit_Activity.this, stickerListener);
                selectedDrawable = stickerResources.get(position);
                currentSticker.setImageResource(selectedDrawable);
                Random random = new Random();
                stickerId = random.nextInt();
                if (stickerId < 0) {
                    stickerId = stickerId - stickerId * 2;
                }
                currentSticker.setId(stickerId);
                stickerIds.add(stickerId);

                final StickerImageView sticker = currentSticker;
                currentSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                mainFrame.addView(currentSticker);
            }
        });
    }

    /**
     * Builds the loader with the ad unit id from string resources. Only onAdClosed acts, reloading
     * so that a later showInterstitialAd call can find a loaded ad.
     */
    public InterstitialAdLoader createInterstitialAd() {

        InterstitialAdLoader interstitialAd = new InterstitialAdLoader(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {

                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return interstitialAd;
    }

    /**
     * Shows nothing when the loader is missing or no ad has finished loading, so the share flow
     * never waits for an ad.
     */
    public final void showInterstitialAd() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Opens FreeCropActivity explicitly instead of popping the back stack, then finishes so this
     * editor is not left behind; the back button in onClick does the same.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FreeCropActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each category case reads its list's visibility before hideAllLists clears it. A second
        // tap on the same button therefore closes the list, while a tap on another button switches
        // lists. For example, with the beard list open, tapping cap hides beard and shows cap, and
        // tapping beard again leaves every list hidden.
        switch (v.getId()) {
            default:
                break;
            case R.id.back:
                Intent intent = new Intent(this, FreeCropActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.beard:
                boolean beardOpen = beardList.getVisibility() == View.VISIBLE;
                hideAllLists();
                if (beardOpen) {
                    beardList.setVisibility(View.GONE);
                } else {
                    allList.setVisibility(View.VISIBLE);
                    beardList.setVisibility(View.VISIBLE);
                }
                // Loads the category after the visibility change, so the adapter is attached to
                // the list that was just shown or hidden.
                loadBeardStickers();

                break;
            case R.id.cap:
                boolean capOpen = capList.getVisibility() == View.VISIBLE;
                hideAllLists();
                if (capOpen) {
                    capList.setVisibility(View.GONE);
                } else {
                    allList.setVisibility(View.VISIBLE);
                    capList.setVisibility(View.VISIBLE);
                }
                loadCapStickers();
                break;
            case R.id.goggle:
                boolean goggleOpen = goggleList.getVisibility() == View.VISIBLE;
                hideAllLists();
                if (goggleOpen) {
                    goggleList.setVisibility(View.GONE);
                } else {
                    allList.setVisibility(View.VISIBLE);
                    goggleList.setVisibility(View.VISIBLE);
                }
                loadGoggleStickers();
                break;
            case R.id.musted:
                boolean mustacheOpen = mustacheList.getVisibility() == View.VISIBLE;
                hideAllLists();
                if (mustacheOpen) {
                    mustacheList.setVisibility(View.GONE);
                } else {
                    allList.setVisibility(View.VISIBLE);
                    mustacheList.setVisibility(View.VISIBLE);
                }
                loadMustacheStickers();
                break;
            case R.id.save:
                // Hides each sticker's controls first, so the snapshot of mainFrame shows the
                // stickers without them.
                hideAllLists();
                captureAndSave();
                break;
            case R.id.stickerss:
                boolean stickerOpen = stickerList.getVisibility() == View.VISIBLE;
                hideAllLists();
                if (stickerOpen) {
                    stickerList.setVisibility(View.GONE);
                } else {
                    allList.setVisibility(View.VISIBLE);
                    stickerList.setVisibility(View.VISIBLE);
                }
                loadStickerItems();
                break;
        }

    }

    /**
     * The ad loader is created and its first load requested before the layout is set. bindViews
     * must come after setContentView, since it looks up views in that layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        setContentView(R.layout.activity_image__edit_);
        // Makes the window fullscreen, which hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindViews();

    }

    /**
     * Only delegates to the superclass; nothing is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
