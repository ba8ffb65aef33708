/*
 * Shows a list of image URLs full screen in a swipeable pager. startActivity copies the fields of
 * a PictureConfig into intent extras; onCreate reads them back, builds the pager with an inner
 * adapter that creates one page per URL on demand, and keeps a "current/total" counter in step
 * with the selected page. Each page loads its image through Glide and closes the activity on tap.
 * When downloading is enabled, a long press copies Glide's cached file into the app's external
 * pictures folder on a background thread and reports the result with a toast.
 */
package com.prirevio.framework.view.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prirevio.framework.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Full-screen pager over the images of a PictureConfig. A tap closes it; with needDownload a long
 * press saves the image into the app's pictures folder, under downloadPath.
 */
public class ImagePagerActivity extends Activity {

    /**
     * Keys shared by startActivity and onCreate; the writer and the reader must use the same
     * names.
     */
    private static final String EXTRA_URLS = "image_urls";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_DOWNLOAD_PATH = "download_path";
    private static final String EXTRA_SHOW_NUMBER = "show_number";
    private static final String EXTRA_NEED_DOWNLOAD = "need_download";
    private static final String EXTRA_PLACE_HOLDER = "place_holder";

    private ArrayList<String> urls;
    private String downloadPath;
    private boolean needDownload;
    private int placeHolder;
    private TextView indicator;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, config.listData);
        intent.putExtra(EXTRA_POSITION, config.position);
        intent.putExtra(EXTRA_DOWNLOAD_PATH, config.downloadPath);
        intent.putExtra(EXTRA_SHOW_NUMBER, config.isShowNumber);
        intent.putExtra(EXTRA_NEED_DOWNLOAD, config.needDownload);
        intent.putExtra(EXTRA_PLACE_HOLDER, config.placeHolder);
        // A context that is not an Activity, such as the application, has no task to start into,
        // so Android requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail_pager);
        Intent intent = getIntent();
        urls = intent.getStringArrayListExtra(EXTRA_URLS);
        // A missing list becomes empty so getCount and the counter still work; an empty pager then
        // reads 1/0.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        downloadPath = intent.getStringExtra(EXTRA_DOWNLOAD_PATH);
        needDownload = intent.getBooleanExtra(EXTRA_NEED_DOWNLOAD, false);
        // 0 means no placeholder; the adapter checks for it before setting one.
        placeHolder = intent.getIntExtra(EXTRA_PLACE_HOLDER, 0);
        int position = intent.getIntExtra(EXTRA_POSITION, 0);

        indicator = findViewById(R.id.indicator);
        indicator.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_NUMBER, false) ? View.VISIBLE : View.GONE);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // The pager clamps an out-of-range position, e.g. position 7 over 3 images opens the last
        // page; onPageSelected may not fire for this first page, so the counter is set next from
        // getCurrentItem.
        pager.setCurrentItem(position);
        showNumber(pager.getCurrentItem());
    }

    private void showNumber(int position) {
        // Positions are zero-based, so page 0 of 4 reads 1/4.
        indicator.setText((position + 1) + "/" + urls.size());
    }

    private void saveImage(final String url) {
        // With no downloadPath the file goes straight into the pictures folder itself.
        final File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                downloadPath == null ? "" : downloadPath);
        // The application context is used for Glide and the toast so they stay valid if the
        // activity finishes before the thread ends.
        final Context appContext = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                // submit().get() blocks this background thread until Glide has the image as a
                // local file; Glide does not allow this blocking call on the main thread.
                File source = Glide.with(appContext).asFile().load(url).submit().get();
                folder.mkdirs();
                // Always given a .jpg name whatever the source format, since the bytes are copied
                // unchanged.
                File target = new File(folder, System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                message = "图片已保存至" + target.getAbsolutePath();
            } catch (Exception e) {
                message = "图片保存失败";
            }
            final String toast = message;
            // Toasts must be shown from the main thread, so the message is posted back there.
            runOnUiThread(() -> Toast.makeText(appContext, toast, Toast.LENGTH_SHORT).show());
        }).start();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_image_detail, container, false);
            ImageView imageView = page.findViewById(R.id.image);
            final String url = urls.get(position);
            // Glide bound to the activity cancels these loads when the activity is destroyed.
            RequestBuilder<?> request = Glide.with(ImagePagerActivity.this).load(url);
            if (placeHolder != 0) {
                request = request.placeholder(placeHolder).error(placeHolder);
            }
            request.into(imageView);
            imageView.setOnClickListener(v -> finish());
            if (needDownload) {
                imageView.setOnLongClickListener(v -> {
                    saveImage(url);
                    return true;
                });
            }
            // The pager expects instantiateItem to add the page to the container and destroyItem
            // to remove it again.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
