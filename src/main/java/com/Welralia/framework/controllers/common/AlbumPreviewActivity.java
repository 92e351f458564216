/*
 * Shows local image files one per page in a ViewPager and titles the toolbar with the 1-based
 * position over the total. initData reads the path list and the start index from the extras.
 * initView relies on that having run: it builds a PagerAdapter that makes an ImageView per page
 * and fills it through Glide, then keeps the title in step as pages change.
 */
package com.Welralia.framework.controllers.common;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册: pages through the images at EXTRA_ALBUM_DATA (file paths), starting at
 * EXTRA_ALBUM_INDEX; the title says which one is shown, e.g. "2/5".
 */
public class AlbumPreviewActivity extends ToolbarActivity {

    private ArrayList<String> mAlbumData;
    private int mAlbumIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_preview;
    }

    @Override
    protected void initData(Bundle extras) {
        mAlbumData = extras.getStringArrayList(C.key.EXTRA_ALBUM_DATA);
        // A missing list is replaced by an empty one, so the adapter's size and get calls never
        // see null.
        if (mAlbumData == null) {
            mAlbumData = new ArrayList<>();
        }
        // getInt yields 0 when the extra is absent, so the first image is shown.
        mAlbumIndex = extras.getInt(C.key.EXTRA_ALBUM_INDEX);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) findViewById(R.id.album_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAlbumData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(AlbumPreviewActivity.this).load(new File(mAlbumData.get(position))).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets ViewPager drop pages that leave its offscreen range; they
                // are rebuilt by instantiateItem when needed again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of five images reads 3/5.
                getToolbar().setTitle((position + 1) + "/" + mAlbumData.size());
            }
        });
        pager.setCurrentItem(mAlbumIndex, false);
        // The title for the starting page is set here from the page the pager settled on;
        // ViewPager clamps the index, so 7 with five images reads 5/5.
        getToolbar().setTitle((pager.getCurrentItem() + 1) + "/" + mAlbumData.size());
    }
}
