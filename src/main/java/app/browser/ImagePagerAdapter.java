/*
 * Pages through StatusImageRepository's images for ImageActivity, one ImageView per page, loaded
 * with Glide.
 */
package app.browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brirenex.freevideo.videodownloader.ImageActivity;

/**
 * ImageActivity's pages: each status image of StatusImageRepository, whole.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public final ImageActivity activity;

    public ImagePagerAdapter(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read live, so the count follows the repository's list each time the pager asks.
        return StatusImageRepository.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view matches only its
        // own object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // fitCenter scales the whole image into the page and keeps its proportions.
        Glide.with(activity).load(StatusImageRepository.images.get(position).path).fitCenter().into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view itself, so it is removed directly.
        container.removeView((View) object);
    }
}
