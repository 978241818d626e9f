/*
 * Shows a full-screen, swipeable photo pager that animates each photo out of its thumbnail's
 * on-screen rectangle and back into it. The static launch overloads collect the visible source
 * views from a ListView, GridView, RecyclerView, GridLayout or single anchor. They pack each
 * view's screen position into a string and send those strings as intent extras with the photos,
 * the clicked index and the offset of the first collected view. handleIntent unpacks the extras,
 * builds PhotoPagerAdapter and selects the start page. Each bound page loads its image through
 * GlideHelper and enters from its matching rectangle. A back press or single tap runs the exit
 * animation, and the animator's position drives the background and indicator alpha until the
 * adapter calls finish.
 */
package com.talvotra.widget.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.talvotra.R;
import com.talvotra.utils.Logger;
import com.obtaria.framework.transform.glide.GlideHelper;
import com.obtaria.framework.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends Activity {

    /**
     * Intent extra keys shared by the static launch methods, which write them, and handleIntent,
     * which reads them back.
     */
    private static final String EXTRA_FIRST_VIEW_POSITION = "extra_first_view_position";
    private static final String EXTRA_VIEW_POSITIONS = "extra_view_positions";
    private static final String EXTRA_PHOTO_URLS = "photoUrls";
    private static final String EXTRA_PHOTOS = "photos";
    private static final String EXTRA_CLICK_POSITION = "position";
    private static final String EXTRA_DELETABLE = "deleteEnable";

    /**
     * Milliseconds before a page's progress view starts fading in; onLoaded cancels that
     * animation, so a load that finishes within this delay does not show the fade.
     */
    private static final long PROGRESS_DELAY = 300;

    private View contentView;
    /**
     * Page currently in front, as reported by setPrimaryItem; while it is null, back press and
     * finish take the plain fade path instead of the exit animation.
     */
    private GestureImageView currentImage;
    private HackyViewPager mViewPager;
    private PagerIndicator photoIndicator;
    private RippleButton mDelete;

    /**
     * Adapter index of the clicked photo: the page selected first and the only page whose enter is
     * animated.
     */
    private int startPosition;
    /**
     * Adapter index that corresponds to viewPositions[0]; subtracting it from a page index gives
     * that page's source rectangle.
     */
    private int firstViewPosition;
    private PhotoPagerAdapter adapter;
    /**
     * Null when the intent carried no view positions, which makes every page enter without a
     * source rectangle.
     */
    private List<ViewPosition> viewPositions;
    private ArrayList<GDPhotoItem> photoItems;
    /**
     * Set by the first position update of the start page's enter listener, so a later rebind of
     * that page does not attach a second listener.
     */
    private boolean enter = false;

    /**
     * Chooses, inside the item view (anchor) at an adapter position, the view the animation starts
     * from and returns to; returning null leaves that item out of the collected views.
     */
    public interface ImageGetterFromItemView {
        View getImage(int position, View anchor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent and fullscreen window flags are set before setContentView so that the
        // layout is measured with them in place.
        super.onCreate(savedInstanceState);
        setTranslucentStatus(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getContentViewId());

        initView();
    }

    /**
     * Subclasses may supply another layout, but it must still contain every id that initView looks
     * up.
     */
    protected int getContentViewId() {
        return R.layout.activity_photos_pager;
    }

    protected void initView(){
        contentView = findViewById(R.id.contentView);
        mViewPager = (HackyViewPager) findViewById(R.id.hackpager);
        photoIndicator = (PagerIndicator) findViewById(R.id.photoIndicator);
        mDelete = (RippleButton) findViewById(R.id.delete_button);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored unless the button is almost fully opaque: the page-scroll
                // listener fades it toward 0 mid-swipe, and handleIntent starts it at 0 when
                // animating from source views.
                if (mDelete.getAlpha() < 1 - 0.01f) {
                    return;
                }
                if (photoItems != null) {
                    final int position = mViewPager.getCurrentItem();
                    GDPhotoItem item = photoItems.get(position);
                }
            }
        });
        // handleIntent needs the views found above, so it must run after them.
        handleIntent(getIntent());
        // Pads the indicator's container so it clears the navigation bar, which
        // setTranslucentStatus made translucent.
        ViewUtils.paddingToNavigationBar((View) photoIndicator.getParent());
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect only when called after super.finish, so the order
        // here matters.
        super.finish();
        // Without a current page no exit animation has run, so the background is made opaque and
        // the window cross-fades; otherwise the image has already flown back and the system
        // transition is switched off.
        if(currentImage == null){
            contentView.setBackgroundColor(0xFF000000);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else {
            overridePendingTransition(0,0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent rebuilds the pager from its own extras; enter is not reset, so no new
        // fading listener is added to the start page.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Reads the launch extras into the shared fields, then installs a fresh adapter and page
     * listener; onCreate and onNewIntent both call it.
     */
    private void handleIntent(Intent intent) {
        List<String> photoUrls = intent.getStringArrayListExtra(EXTRA_PHOTO_URLS);
        startPosition = intent.getIntExtra(EXTRA_CLICK_POSITION, 0);
        firstViewPosition = intent.getIntExtra(EXTRA_FIRST_VIEW_POSITION, 0);
        List<String> rectPositions = intent.getStringArrayListExtra(EXTRA_VIEW_POSITIONS);

        // Packed strings are unpacked in the same order as the source views that launch collected,
        // so list index i matches the i-th collected view.
        if (rectPositions != null) {
            viewPositions = new ArrayList<>();
            for (String pos : rectPositions) {
                viewPositions.add(ViewPosition.unpack(pos));
            }
        }
        photoItems = intent.getParcelableArrayListExtra(EXTRA_PHOTOS);
        // When a URL list is present it replaces any parcelable photos; each URL becomes an item
        // with only its B url set.
        if(photoUrls != null){
            photoItems = new ArrayList<>();
            for(String url : photoUrls){
                GDPhotoItem item = new GDPhotoItem();
                item.setPhotoUrlB(url);
                photoItems.add(item);
            }
        }

        boolean deletaAble = intent.getBooleanExtra(EXTRA_DELETABLE, false);
        // The delete button shows only when the deletable extra was true; the URL-based launch
        // methods never set it, so it defaults to hidden.
        mDelete.setVisibility(deletaAble ? View.VISIBLE : View.GONE);

        adapter = new PhotoPagerAdapter(mViewPager, photoItems);
        mViewPager.setAdapter(adapter);
        photoIndicator.setViewPager(mViewPager);
        // The start page is selected only after setAdapter, because the pager has no pages before
        // that.
        mViewPager.setCurrentItem(startPosition);
        // With no rectangles there is nothing to fly from, so the window fades in over an opaque
        // background; otherwise the system transition is switched off and the indicator and delete
        // button start invisible, to be faded in by the enter animation and the page-scroll
        // listener.
        if( viewPositions == null || viewPositions.size() == 0 ) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            contentView.setBackgroundColor(0xFF000000);
        }
        else{
            overridePendingTransition(0,0);
            photoIndicator.setAlpha(0f);
            mDelete.setAlpha(0f);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Alpha is ((|offset − 0.5|)·2)²: offset 0 gives 1, 0.25 gives 0.25, and 0.5 gives
                // 0. Results at or below 0.1, that is within about 0.16 of halfway, snap to 0.
                float offset = (float) Math.pow(Math.abs(positionOffset - 0.5f) * 2, 2);
                if(offset <= 0.1f)
                    offset = 0f;
                mDelete.setAlpha(offset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back animates the current image back to its source rectangle when there is one; if exist
        // finds the animator out of range, the press does nothing.
        if (currentImage != null) {
            exist(currentImage);
        } else {
            finish();
        }
    }


    /**
     * Starts the exit only while the animator position is in (0, 1] and not already leaving, so
     * repeated taps or back presses do not stack listeners.
     */
    private void exist(final GestureImageView image) {
        if (isPositionCorrect(image) && !image.getPositionAnimator().isLeaving()) {
            image.getPositionAnimator().exit(true);
            image.getPositionAnimator().addPositionUpdateListener(
                    new ViewPositionAnimator.PositionUpdateListener() {
                        @Override
                        public void onPositionUpdate(float position, boolean isLeaving) {

                            // Position 0–1 scales to alpha 0–255: 1 gives "ff", 0.5 gives
                            // (int)127.5 = 127 = "7f", and 0.02 gives 5 = "5", which is padded to
                            // "05" so that "#AARRGGBB" keeps eight digits.
                            String hexStringAlpha = Integer.toHexString((int)(position * 0xff));

                            photoIndicator.setAlpha(getIndicatorAlpha(position));

                            if(hexStringAlpha.length() == 1)
                                hexStringAlpha = "0" + hexStringAlpha;
                            contentView.setBackgroundColor(Color.parseColor("#" + hexStringAlpha + "000000"));
                            // The listener removes itself once fully out; finishing the activity
                            // is left to the adapter's own listener.
                            if (position == 0f) {
                                Logger.i("PhotoPager", "exist finish");
                                image.getPositionAnimator().removePositionUpdateListener(this);
                            }
                        }
                    });
        }
    }

    /**
     * A cubic curve keeps the indicator faint until the image is nearly in place: position 0.5
     * gives 0.125.
     */
    private float getIndicatorAlpha(float position){
        return position * position * position;
    }

    private static boolean isPositionCorrect(GestureImageView image) {
        // Both bounds are needed: position 0 means the exit has finished, and the animator does
        // not report positions above 1.
        boolean isPositionCorrect=(image.getPositionAnimator().getPosition() > 0f && image.getPositionAnimator().getPosition() <= 1f);
        Logger.i("PhotoPager", " isPositionCorrect:"+ isPositionCorrect);
        return isPositionCorrect;
    }

    /**
     * Core photo-item launcher: each theme view's screen rectangle is packed in list order. The
     * first-view offset is the clicked adapter position minus the clicked view's list index,
     * clamped at 0. For example, if the collected views start at adapter item 4 and item 6 is
     * clicked at list index 2, the offset is 6 − 2 = 4. If the clicked view is not in the list,
     * the extra is absent and reads as 0.
     */
    public static void launchWithPhotos(
            @NonNull Context context,
            @NonNull List<View> themeViews,
            @NonNull ArrayList<GDPhotoItem> photos,
            @NonNull Pair<View, Integer> themeViewAndPosition,
            boolean delete) {

        Intent intent = new Intent(context, PhotoPagerActivity.class);

        ArrayList<String> viewPositions = new ArrayList<>();
        for (int i = 0; i < themeViews.size(); i++) {
            View v = themeViews.get(i);
            viewPositions.add(ViewPosition.from(v).pack());
            if (v == themeViewAndPosition.first) {
                intent.putExtra(EXTRA_FIRST_VIEW_POSITION,
                        Math.max(themeViewAndPosition.second - i, 0));
            }
        }
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_VIEW_POSITIONS, viewPositions);
        intent.putExtra(EXTRA_DELETABLE, delete);
        intent.putExtra(EXTRA_CLICK_POSITION, themeViewAndPosition.second);
        context.startActivity(intent);
    }

    public static void launchWithPhotos(
            @NonNull Context context,
            @NonNull ListView rootView,
            @NonNull ArrayList<GDPhotoItem> photos,
            int clickPosition, ImageGetterFromItemView imageGetter,
            boolean delete
    ) {
        // Collects the visible item views and the clicked one, then hands them to the core
        // launcher.
        Pair<List<View>, View> pair = getViewsAt(rootView, clickPosition, imageGetter);
        launchWithPhotos(context, pair.first, photos, new Pair<View, Integer>(pair.second, clickPosition), delete);
    }

    public static void launchWithPhotos(
            @NonNull Context context,
            @NonNull RecyclerView rootView,
            @NonNull ArrayList<GDPhotoItem> photos,
            int clickPosition, ImageGetterFromItemView imageGetter,
            boolean delete
    ) {
        Pair<List<View>, View> pair = getViewsAt(rootView, clickPosition, imageGetter);
        launchWithPhotos(context, pair.first, photos, new Pair<View, Integer>(pair.second, clickPosition), delete);
    }

    public static void launchWithPhotos(
            @NonNull Context context,
            @NonNull GridView rootView,
            @NonNull ArrayList<GDPhotoItem> photos,
            int clickPosition, ImageGetterFromItemView imageGetter,
            boolean delete
    ) {
        Pair<List<View>, View> pair = getViewsAt(rootView, clickPosition, imageGetter);
        launchWithPhotos(context, pair.first, photos, new Pair<View, Integer>(pair.second, clickPosition), delete);
    }

    /**
     * Every child index is offered to the getter and null results are skipped; the target is the
     * view whose index in the collected list equals clickPosition. That index matches
     * clickPosition, so the first-view offset always comes out 0.
     */
    public static void launchWithPhotos(
            @NonNull Context context,
            @NonNull GridLayout rootView,
            @NonNull ArrayList<GDPhotoItem> photos,
            int clickPosition, ImageGetterFromItemView imageGetter,
            boolean delete
    ) {
        List<View> listView = new ArrayList<>();
        View targetView = null;
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = imageGetter.getImage(i, rootView.getChildAt(i));
            if (view != null) {
                listView.add(view);
                if (clickPosition == listView.size() - 1) {
                    targetView = view;
                }
            }
        }
        launchWithPhotos(context, listView, photos, new Pair<View, Integer>(targetView, clickPosition), delete);
    }

    public static void launchWithPhotos(
            @NonNull Context context,
            @NonNull GridLayout rootView,
            @NonNull ArrayList<GDPhotoItem> photos,
            int clickPosition, boolean delete
    ) {
        // Uses each child itself as the animation source.
        launchWithPhotos(context, rootView, photos, clickPosition, new ImageGetterFromItemView() {
            @Override
            public View getImage(int position, View anchor) {
                return anchor;
            }
        }, delete);
    }

    /**
     * Launches the photo pager for the given photo urls without any source views to animate from
     */
    public static void launch(
            @NonNull Context context,
            @NonNull ArrayList<String> photoUrls) {
        // With no source views the intent carries no positions, so the pager fades in and opens on
        // the first URL.
        launch(context, null, photoUrls, new Pair<View, Integer>(null, 0));
    }

    /**
     * URL counterpart of the core launcher. The source views are optional, and without them no
     * positions extra is written. The deletable extra is never written, so the delete button stays
     * hidden.
     */
    public static void launch(
            @NonNull Context context,
            @Nullable List<View> themeViews,
            @NonNull ArrayList<String> photoUrls,
            @NonNull Pair<View, Integer> themeViewAndPosition) {

        Intent intent = new Intent(context, PhotoPagerActivity.class);

        if (themeViews != null) {
            ArrayList<String> viewPositions = new ArrayList<>();
            for (int i = 0; i < themeViews.size(); i++) {
                View v = themeViews.get(i);
                viewPositions.add(ViewPosition.from(v).pack());

                if (v == themeViewAndPosition.first) {
                    intent.putExtra(EXTRA_FIRST_VIEW_POSITION,
                            Math.max(themeViewAndPosition.second - i, 0));
                }
            }
            intent.putExtra(EXTRA_VIEW_POSITIONS, viewPositions);
        }
        intent.putStringArrayListExtra(EXTRA_PHOTO_URLS, photoUrls);
        intent.putExtra(EXTRA_CLICK_POSITION, themeViewAndPosition.second);
        context.startActivity(intent);
    }

    /**
     * Walks the visible range, where getChildAt takes an index relative to the first visible item.
     * The target is the view for which count + first − 1 equals position: with first = 3, the
     * third collected view matches position 5.
     */
    private static Pair<List<View>, View> getViewsAt(GridView gridView, int position, ImageGetterFromItemView imageGetter) {
        int first = gridView.getFirstVisiblePosition();
        int last = gridView.getLastVisiblePosition();

        ArrayList<View> views = new ArrayList<>();
        View targetView = null;
        for (int i = first; i <= last; i++) {
            // child views are indexed relative to the first visible position
            View anchor = gridView.getChildAt(i - first);
            if (anchor != null) {
                View view = imageGetter.getImage(i, anchor);
                if (view != null) {
                    views.add(view);
                    if (views.size() + first - 1 == position) {
                        targetView = view;
                    }
                }
            }
        }

        return new Pair<>(views, targetView);
    }


    private static Pair<List<View>, View> getViewsAt(ListView rootView, int position, ImageGetterFromItemView imageGetter) {
        int first = rootView.getFirstVisiblePosition();
        int last = rootView.getLastVisiblePosition();

        ArrayList<View> views = new ArrayList<>();
        View targetView = null;
        for (int i = first; i <= last; i++) {
            // child views are indexed relative to the first visible position
            View anchor = rootView.getChildAt(i - first);
            if (anchor != null) {
                View view = imageGetter.getImage(i, anchor);
                if (view != null) {
                    views.add(view);
                    if (views.size() + first - 1 == position) {
                        targetView = view;
                    }
                }
            }
        }

        return new Pair<>(views, targetView);
    }


    private static Pair<List<View>, View> getViewsAt(RecyclerView rootView, int position, ImageGetterFromItemView imageGetter) {
        // The cast requires a LinearLayoutManager or a subclass of it; findViewByPosition takes
        // absolute adapter positions, so no offset is needed here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rootView.getLayoutManager();
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();

        ArrayList<View> views = new ArrayList<>();
        View targetView = null;
        for (int i = first; i <= last; i++) {
            View anchor = rootView.getLayoutManager().findViewByPosition(i);
            if (anchor != null) {
                View view = imageGetter.getImage(i, anchor);
                if (view != null) {
                    views.add(view);
                    if (views.size() + first - 1 == position) {
                        targetView = view;
                    }
                }
            }
        }

        return new Pair<>(views, targetView);
    }

    public static void launch(
            @NonNull Context context,
            @NonNull ListView rootView,
            @NonNull ArrayList<String> photoUrls,
            int clickPosition, ImageGetterFromItemView imageGetter) {
        // Collects the visible item views and the clicked one, then passes them to the URL
        // launcher.
        Pair<List<View>, View> pair = getViewsAt(rootView, clickPosition, imageGetter);
        launch(context, pair.first, photoUrls, new Pair<View, Integer>(pair.second, clickPosition));
    }

    public static void launch(
            @NonNull Context context,
            @NonNull GridView rootView,
            @NonNull ArrayList<String> photoUrls,
            int clickPosition, ImageGetterFromItemView imageGetter) {
        Pair<List<View>, View> pair = getViewsAt(rootView, clickPosition, imageGetter);
        launch(context, pair.first, photoUrls, new Pair<View, Integer>(pair.second, clickPosition));
    }


    public static void launch(
            @NonNull Context context,
            @NonNull RecyclerView rootView,
            @NonNull ArrayList<String> photoUrls,
            int clickPosition, ImageGetterFromItemView imageGetter
    ) {
        Pair<List<View>, View> pair = getViewsAt(rootView, clickPosition, imageGetter);
        launch(context, pair.first, photoUrls, new Pair<View, Integer>(pair.second, clickPosition));
    }
    public static void launch(
            @NonNull Context context,
            @NonNull GridLayout rootView,
            @NonNull ArrayList<String> photoUrls,
            int clickPosition, ImageGetterFromItemView imageGetter
    ) {
        List<View> listView = new ArrayList<>();
        View targetView = null;
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = imageGetter.getImage(i, rootView.getChildAt(i));
            if (view != null) {
                listView.add(view);
                if (clickPosition == listView.size() - 1) {
                    // The view just added sits at index clickPosition, so this is the same view as
                    // the local one.
                    targetView = listView.get(clickPosition);
                }
            }
        }
        launch(context, listView, photoUrls, new Pair<View, Integer>(targetView, clickPosition));
    }

    public static void launch(
            @NonNull Context context,
            @NonNull GridLayout rootView,
            @NonNull ArrayList<String> photoUrls,
            int clickPosition
    ) {
        // Uses each child itself as the animation source.
        launch(context, rootView, photoUrls, clickPosition, new ImageGetterFromItemView() {
            @Override
            public View getImage(int position, View anchor) {
                return anchor;
            }
        });
    }

    public static void launch(
            @NonNull Context context,
            @NonNull View anchor,
            @NonNull ArrayList<String> photoUrls,
            int clickPosition
    ) {
        // The single anchor is list index 0, so firstViewPosition becomes clickPosition: only that
        // page has a source rectangle, and the other pages enter without one.
        ArrayList<View> arr = new ArrayList<>();
        arr.add(anchor);
        launch(context, arr, photoUrls, new Pair<View, Integer>(anchor, clickPosition));
    }

    public static void launch(
            @NonNull Context context,
            @NonNull View anchor,
            String photoUrl) {
        // Wraps one URL so the anchor maps to page 0.
        ArrayList<String> photoUrls = new ArrayList<>();
        photoUrls.add(photoUrl);
        launch(context, anchor, photoUrls, 0);
    }
    /**
     * Sets or clears both translucent status and navigation flags together, and only on API 19 and
     * later, which are the only levels checked for here.
     */
    protected void setTranslucentStatus(boolean on) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            } else {
                winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            }
            win.setAttributes(winParams);
        }
    }
    /**
     * Pages the photo list, reusing view holders. Each holder's GestureImageView carries the
     * position animator that the activity's enter and exit logic drives.
     */
    protected class PhotoPagerAdapter extends RecyclePagerAdapter<PhotoPagerAdapter.ViewHolder> {
        private boolean isExitEnabled = false;
        private boolean isFillViewport = true;
        private boolean isSlow = false;



        /**
         * The same list handleIntent built, shared with the activity's field of the same name.
         */
        private ArrayList<? extends GDPhotoItem> photoItems;
        private ViewPager viewPager;

        public PhotoPagerAdapter(ViewPager viewPager, ArrayList<? extends GDPhotoItem> photoItems) {
            this.viewPager = viewPager;
            this.photoItems = photoItems;
        }

        @Override
        public int getCount() {
            return photoItems.size();
        }

        @Override
        public PhotoPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
            final ViewHolder holder = new ViewHolder(container);
            // Exit-by-gesture is off and zoom is capped at 3×; exiting goes through exist instead.
            holder.image.getController().getSettings()
                    .setExitEnabled(isExitEnabled)
                    .setFillViewport(isFillViewport)
                    .setMaxZoom(3f);

            holder.image.getPositionAnimator().addPositionUpdateListener(
                    new ViewPositionAnimator.PositionUpdateListener() {
                        @Override
                        public void onPositionUpdate(float position, boolean isLeaving) {
                            // The progress view shows only while the page is fully entered, so it
                            // stays hidden during enter and exit animations.
                            holder.progress.setVisibility(position == 1f ? View.VISIBLE : View.INVISIBLE);
                        }
                    });
            holder.image.getPositionAnimator().addPositionUpdateListener(
                    new ViewPositionAnimator.PositionUpdateListener() {
                        @Override
                        public void onPositionUpdate(float position, boolean isLeaving) {
                            // When an exit reaches 0 the activity closes. Bounds are disabled and
                            // the state is set to 0 without animating first, so the image stays
                            // over its source rectangle while the window closes.
                            if (position == 0f && isLeaving) {
                                holder.image.getController().getSettings().disableBounds();
                                holder.image.getPositionAnimator().setState(0f, false, false);
                                PhotoPagerActivity.this.finish();
                            }
                        }
                    });
            // Lets the pager take over horizontal drags once the image cannot pan further.
            holder.image.getController().enableScrollInViewPager(viewPager);
            holder.image.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
                @Override
                public void onDown(@NonNull MotionEvent event) {
                }

                @Override
                public void onUpOrCancel(@NonNull MotionEvent event) {
                }

                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent event) {
                    return false;
                }

                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                    // A confirmed single tap exits; a double tap is left to the gesture library,
                    // whose settings allow zoom up to 3×.
                    exist(holder.image);
                    return false;
                }

                @Override
                public void onLongPress(@NonNull MotionEvent event) {
                }

                @Override
                public boolean onDoubleTap(@NonNull MotionEvent event) {
                    return false;
                }
            });



            return holder;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Tracks the page in front so that back press and finish act on it.
            ViewHolder holder = (ViewHolder) object;
            if (holder != null)
                currentImage = holder.image;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // Gestures stay off until the image loads; the flag keeps disable and enable paired
            // across rebinds and recycling.
            if (!holder.gesturesDisabled) {
                holder.image.getController().getSettings().disableGestures();
                holder.gesturesDisabled = true;
            }
            // The progress view fades in only after the delay; onLoaded cancels this and hides it,
            // and onFailed fades it out while leaving gestures disabled.
            holder.progress.animate().setStartDelay(PROGRESS_DELAY).alpha(1f);

            // The B url is passed first and the S url second; items built from URLs have only the
            // B url set.
            GlideHelper.getInstance().loadFlickrFull(photoItems.get(position).getPhotoUrlB(), photoItems.get(position).getPhotoUrlS(), holder.image, new GlideHelper.ImageLoadingListener() {
                @Override
                public void onLoaded() {
                    holder.progress.animate().cancel();
                    holder.progress.setAlpha(0f);

                    if (holder.gesturesDisabled) {
                        holder.image.getController().getSettings().enableGestures();
                        holder.gesturesDisabled = false;
                    }
                }

                @Override
                public void onFailed() {
                    holder.progress.animate().alpha(0f);
                }
            });
            // Only the start page's enter drives the background and indicator, and only until the
            // first update sets enter. For example, position 0.25 gives alpha (int)63.75 = 63 =
            // "3f" and indicator alpha 0.0156. The listener removes itself at 1.
            if (!enter && startPosition == position) {
                holder.image.getPositionAnimator().addPositionUpdateListener(
                        new ViewPositionAnimator.PositionUpdateListener() {
                            @Override
                            public void onPositionUpdate(float position, boolean isLeaving) {
                                enter = true;
                                String hexStringAlpha = Integer.toHexString((int)(position * 0xff));

                                photoIndicator.setAlpha(getIndicatorAlpha(position));

                                if(hexStringAlpha.length() == 1)
                                    hexStringAlpha = "0" + hexStringAlpha;
                                contentView.setBackgroundColor(Color.parseColor("#" + hexStringAlpha + "000000"));
                                if (position == 1.0f) {
                                    Logger.i("PhotoPager", "enter finish");
                                    holder.image.getPositionAnimator().removePositionUpdateListener(this);
                                }
                            }
                        });
            }

            // Only the start page animates; the others jump straight to the entered state. The
            // rectangle index is the page minus firstViewPosition: with offset 4, page 6 uses
            // viewPositions[2], and out-of-range indexes enter with no source rectangle.
            boolean shouldAnimate = position == startPosition;
            int currentViewPositionIndex = position - firstViewPosition;
            if (viewPositions == null || currentViewPositionIndex < 0 || currentViewPositionIndex >= viewPositions.size()) {
                holder.image.getPositionAnimator().enter(shouldAnimate);
            } else {
                holder.image.getPositionAnimator().enter(viewPositions.get(currentViewPositionIndex), shouldAnimate);
            }
        }


        @Override
        public void onRecycleViewHolder(@NonNull ViewHolder holder) {
            // Restores gestures, clears the Glide request so a late load cannot land on the reused
            // view, and resets the progress view and image for the next bind.
            super.onRecycleViewHolder(holder);
            if (holder.gesturesDisabled) {
                holder.image.getController().getSettings().enableGestures();
                holder.gesturesDisabled = false;
            }

            Glide.clear(holder.image);
            holder.progress.animate().cancel();
            holder.progress.setAlpha(0f);
            holder.image.setImageDrawable(null);
        }

        /**
         * The field initialisers run after super has inflated item_photo_full, so itemView is
         * already set when they search it.
         */
        class ViewHolder extends RecyclePagerAdapter.ViewHolder {
            final GestureImageView image = ViewUtils.find(itemView, R.id.photo_full_image);
            final View progress = ViewUtils.find(itemView, R.id.photo_full_progress);
            boolean gesturesDisabled;
            ViewHolder(ViewGroup root) {
                super(ViewUtils.inflate(root, R.layout.item_photo_full));
            }
        }

    }



}
