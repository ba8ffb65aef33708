/*
 * Displays image URLs in a grid of thumbnails and opens a full-screen pager viewer when one is
 * tapped. The constructor reads the column count and two flags from XML attributes, then init()
 * inflates the layout that holds the grid and an empty-state text. setImageList switches between
 * the grid and the empty-state text and copies the URLs into imageList, which the adapter reads
 * when binding and passes to the viewer. A tap first notifies the optional OnItemClick listener,
 * then launches ImagePagerActivity at the tapped index.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.utils.GlideUtil;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.view.pictureviewer.ImagePagerActivity;
import com.prirevio.framework.view.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片展示view
 */
public class ImageGridView extends LinearLayout {
    RecyclerView imageRV;
    private MyAdapter adapter;
    private boolean isNewService = false;
    private boolean isHasNo = true;
    private TextView noTV;
    /**
     * Span count of the grid, i.e. thumbnails per line; default 4, overridden by rowNum.
     */
    private int row = 4;
    /**
     * The adapter's own list of URLs, filled by setImageList and handed whole to the viewer.
     */
    private List<String> imageList = new ArrayList();
    private OnItemClick onItemClick;
    Context mContext;

    public ImageGridView(Context context) {
        this(context, null);
    }

    public ImageGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageGridView);
        row = typedArray.getInt(R.styleable.ImageGridView_rowNum, row);
        isHasNo = typedArray.getBoolean(R.styleable.ImageGridView_isHasNo, isHasNo);
        isNewService = typedArray.getBoolean(R.styleable.ImageGridView_isNew, isNewService);
        typedArray.recycle();
        mContext = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_image_grid, this, true);
        noTV = v.findViewById(R.id.tv_no);
        imageRV = v.findViewById(R.id.rv_image);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, row);
        imageRV.setLayoutManager(gridLayoutManager);
        adapter = new MyAdapter();
        imageRV.setAdapter(adapter);
    }


    /**
     * A null or empty list shows the empty-state text and hides the grid, returning before
     * imageList is touched, so earlier images stay in the adapter while hidden.
     */
    public void setImageList(List<String> list) {
        if (ListUtils.isEmpty(list)) {
            noTV.setVisibility(VISIBLE);
            noTV.setPadding(40, 0, 0, 0);
            imageRV.setVisibility(GONE);
            return;
        }
        noTV.setVisibility(GONE);
        imageRV.setVisibility(VISIBLE);
        // Copying rather than assigning keeps later changes to the caller's list out of the grid
        // until the next call.
        imageList.clear();
        imageList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHodler> {

        @Override
        public int getItemCount() {
            return imageList == null ? 0 : imageList.size();
        }

        /**
         * One view type per position makes onCreateViewHolder run once per index, which the click
         * tag relies on.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHodler holder, int position) {
            GlideUtil.load(mContext, imageList.get(position), holder.imageView);
        }

        @NonNull
        @Override
        public MyHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A null parent means the layout_ attributes on the item layout's root are not
            // applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_grid_item, null);
            // viewType equals the item position (see getItemViewType)
            view.setTag(viewType);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position fixed when this view was created, not one set at bind
                    // time.
                    Integer position = (Integer) view.getTag();
                    if (onItemClick != null) {
                        onItemClick.onClickItem(v, position);
                    }
                    // The viewer gets the whole list and a start index; a tag at or past the list
                    // size, e.g. 4 with 3 images, starts it at 0.
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData(imageList)
                            .setPosition(position >= imageList.size() ? 0 : position)
                            .setDownloadPath("pictureviewer")
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.mipmap.loading_img_small)
                            .build();
                    // Runs after the listener call, so the viewer opens whether or not a listener
                    // is set.
                    ImagePagerActivity.startActivity(mContext, config);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return new MyAdapter.MyHodler(view);
        }

        class MyHodler extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyHodler(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_image_item);

            }
        }

    }

    /**
     * Tap callback that receives the tapped view and its position; it runs before the viewer opens
     * and cannot stop it.
     */
    public interface OnItemClick {
        void onClickItem(View view, Integer position);
    }
}
