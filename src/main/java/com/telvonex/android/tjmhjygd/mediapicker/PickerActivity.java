/*
 * Lets the user pick images and/or videos from MediaStore in a three-column grid, filter them by
 * folder and preview the selection. onCreate reads the extras and loads each matching file once
 * into allMedia; showCategory then copies the chosen folder's items into shown, which the grid
 * adapter reads. Taps go through toggle, which edits selected, rebinds the grid and updates the
 * counters, and done returns selected to the caller. The preview dialog pages through a snapshot
 * of selected while changing the live selection through the same toggle.
 */
package com.telvonex.android.tjmhjygd.mediapicker;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telvonex.android.tjmhjygd.databinding.MainBinding;
import com.telvonex.android.tjmhjygd.databinding.MediaViewItemBinding;
import com.telvonex.android.tjmhjygd.databinding.PreviewFragmentItemBinding;
import com.telvonex.android.tjmhjygd.databinding.PreviewMainBinding;
import com.telvonex.android.tjmhjygd.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Picks images and/or videos from the device's MediaStore. Extras: "select_mode" (100 images,
 * 101 images and videos, 102 videos) and "max_select_count". Answers RESULT_CODE with the chosen
 * media as a parcelable list in EXTRA_RESULT.
 */
public class PickerActivity extends AppCompatActivity {
    public static final String SELECT_MODE = "select_mode";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Passed to setResult in place of RESULT_OK, so callers must compare the result code with this
     * value.
     */
    public static final int RESULT_CODE = 19901026;
    public static final int PICKER_IMAGE = 100;
    public static final int PICKER_IMAGE_VIDEO = 101;
    public static final int PICKER_VIDEO = 102;

    /**
     * Folder name that means no filter; it always heads the folder menu.
     */
    private static final String ALL = "全部";

    private MainBinding binding;
    private int maxCount;
    /**
     * Filled once in onCreate and not reloaded while the activity lives.
     */
    private final List<Media> allMedia = new ArrayList<>();
    /**
     * The items of allMedia in the current folder; the grid adapter's data source.
     */
    private final List<Media> shown = new ArrayList<>();
    /**
     * Holds the picks in tap order, which is also the order of the returned list. It is an
     * ArrayList so it can go straight into putParcelableArrayListExtra.
     */
    private final ArrayList<Media> selected = new ArrayList<>();
    private final MediaAdapter adapter = new MediaAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any mode other than 100 or 102, including a missing extra, loads both images and videos.
        int mode = getIntent().getIntExtra(SELECT_MODE, PICKER_IMAGE_VIDEO);
        // Clamped so at least one item can be picked: a missing extra, 0 or -5 all become 1.
        maxCount = Math.max(1, getIntent().getIntExtra(MAX_SELECT_COUNT, 1));

        binding.top.barTitle.setText(mode == PICKER_VIDEO ? "选择视频" : "选择图片");
        binding.top.btnBack.setOnClickListener(v -> finish());
        binding.top.done.setOnClickListener(v -> done());
        binding.preview.setOnClickListener(v -> showPreview());
        binding.categoryBtn.setText(ALL);
        binding.categoryBtn.setOnClickListener(v -> chooseCategory());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);

        allMedia.addAll(loadMedia(mode));
        showCategory(ALL);
        updateSelection();
    }

    private List<Media> loadMedia(int mode) {
        List<Media> list = new ArrayList<>();
        String selection;
        if (mode == PICKER_IMAGE) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (mode == PICKER_VIDEO) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        // The loop reads the columns by index 0 to 4, so this order must match it.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE, "bucket_display_name"};
        Uri uri = MediaStore.Files.getContentUri("external");
        // Newest files come first, by date added. try-with-resources does not close a null cursor,
        // and the loop condition treats a null cursor as no rows.
        try (Cursor cursor = getContentResolver().query(uri, projection, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path, or whose file no longer exists, are dropped so that
                // outdated index entries never reach the grid.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                list.add(new Media(path, cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getString(4)));
            }
        }
        return list;
    }

    private void chooseCategory() {
        // Insertion order puts ALL first, then each folder in the order it first appears in the
        // newest-first list; repeated folder names collapse to one entry.
        LinkedHashSet<String> dirs = new LinkedHashSet<>();
        dirs.add(ALL);
        for (Media media : allMedia) {
            // Media without a folder name appear only under ALL.
            if (media.parentDir != null) {
                dirs.add(media.parentDir);
            }
        }
        PopupMenu menu = new PopupMenu(this, binding.categoryBtn);
        for (String dir : dirs) {
            menu.getMenu().add(dir);
        }
        menu.setOnMenuItemClickListener(item -> {
            showCategory(item.getTitle().toString());
            return true;
        });
        menu.show();
    }

    private void showCategory(String dir) {
        binding.categoryBtn.setText(dir);
        shown.clear();
        for (Media media : allMedia) {
            // ALL matches every item; any other name must equal the media's folder exactly.
            if (ALL.equals(dir) || dir.equals(media.parentDir)) {
                shown.add(media);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(Media media) {
        // Removing an item always works, but adding is refused once the limit is reached. With
        // maxCount 3 and three items picked, tapping a fourth changes nothing, though the refresh
        // below still runs.
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (selected.size() < maxCount) {
            selected.add(media);
        }
        // The whole grid is rebound so every cell's check mark and mask match the new selection.
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    private void updateSelection() {
        binding.top.done.setText("完成(" + selected.size() + "/" + maxCount + ")");
        // Both buttons are disabled while nothing is selected, so they only open the preview or
        // finish with at least one item.
        binding.top.done.setEnabled(!selected.isEmpty());
        binding.preview.setEnabled(!selected.isEmpty());
        binding.preview.setText("预览(" + selected.size() + ")");
    }

    private void done() {
        Intent data = new Intent();
        // This can still be an empty list if every item was unchecked inside the preview before
        // its done button was pressed.
        data.putParcelableArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_CODE, data);
        finish();
    }

    /**
     * Pages through the selected media; the bottom check takes an item out of (or back into) the selection.
     */
    private void showPreview() {
        // The pages come from this copy, so unchecking an item in the preview keeps its page and
        // only changes the check mark.
        List<Media> items = new ArrayList<>(selected);
        PreviewMainBinding preview = PreviewMainBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(preview.getRoot());
        preview.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's root view as its key, so comparing identity
                // is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PreviewFragmentItemBinding item = PreviewFragmentItemBinding.inflate(getLayoutInflater(), container, false);
                Media media = items.get(position);
                Glide.with(PickerActivity.this).load(new File(media.path)).into(item.photoview);
                item.playView.setVisibility(media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? View.VISIBLE : View.GONE);
                container.addView(item.getRoot());
                return item.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Refreshes the title, check mark and counter for the current page; page changes, check
        // taps and the first display all use it.
        Runnable showPage = () -> {
            int position = preview.viewpager.getCurrentItem();
            preview.top.barTitle.setText((position + 1) + "/" + items.size());
            // Reads the live selection, not the snapshot, so each page shows whether its item is
            // still chosen.
            preview.bottom.checkImage.setSelected(selected.contains(items.get(position)));
            preview.top.done.setText("完成(" + selected.size() + "/" + maxCount + ")");
        };
        preview.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage.run();
            }
        });
        preview.bottom.selectText.setText("选择");
        preview.bottom.checkLayout.setOnClickListener(v -> {
            // Goes through the activity's toggle, so the limit still applies and the grid behind
            // the dialog is updated too.
            toggle(items.get(preview.viewpager.getCurrentItem()));
            showPage.run();
        });
        preview.top.btnBack.setOnClickListener(v -> dialog.dismiss());
        preview.top.done.setOnClickListener(v -> {
            dialog.dismiss();
            done();
        });
        // onPageSelected does not fire for the initial page, so page 0 is drawn here before the
        // dialog shows.
        showPage.run();
        dialog.show();
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final MediaViewItemBinding item;

            Holder(MediaViewItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(MediaViewItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Reads from shown, so positions follow the current folder, not allMedia.
            Media media = shown.get(position);
            MediaViewItemBinding item = holder.item;
            Glide.with(PickerActivity.this).load(new File(media.path)).into(item.mediaImage);
            boolean isVideo = media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            item.videoInfo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            item.textViewSize.setText(Formatter.formatShortFileSize(PickerActivity.this, media.size));
            // A GIF is recognised only by its file extension, ignoring case.
            item.gifInfo.setVisibility(media.path.toLowerCase().endsWith(".gif") ? View.VISIBLE : View.GONE);
            boolean checked = selected.contains(media);
            item.checkImage.setSelected(checked);
            item.maskView.setVisibility(checked ? View.VISIBLE : View.GONE);
            item.getRoot().setOnClickListener(v -> toggle(media));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
