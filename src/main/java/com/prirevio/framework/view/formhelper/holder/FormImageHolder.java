/*
 * Shows a form row of image thumbnails in a four-column staggered grid and keeps the entity's
 * parameter value in step with the displayed paths. operate builds ImageGrid items from the
 * entity's image list, appends a camera tile when editing is allowed and room remains, and
 * installs a new adapter on each bind. The adapter removes tiles in place and calls back into the
 * holder, which re-adds the camera tile, refreshes the count and writes the remaining paths to the
 * entity. Camera taps go to the listener's holderClick.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.utils.GlideUtil;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.view.RoundImageView;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;
import com.prirevio.framework.view.formhelper.view.TipTextView;
import com.prirevio.framework.view.pictureviewer.ImagePagerActivity;
import com.prirevio.framework.view.pictureviewer.PictureConfig;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;
import com.prirevio.framework.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片
 */
public class FormImageHolder extends BaseFormHolder {

    private RecyclerView rvImage;
    private TextView tvNum;
    private TextView tvEmptyTip;
    /**
     * Upper limit of images. It decides whether the camera tile is added and is the denominator of
     * the count text. setMax must be called before operate to affect that bind.
     */
    private int max = 5;
    /**
     * Column count of the image grid.
     */
    private int row = 4;
    private TipTextView tvTip;
    /**
     * Entity of the latest bind. The adapter reads it to hide delete buttons in show-only mode.
     */
    private FormEntity entity;

    public FormImageHolder(View itemView) {
        super(itemView);
        tvTip = itemView.findViewById(R.id.tvTip);
        tvNum = itemView.findViewById(R.id.tvNum);
        tvEmptyTip = itemView.findViewById(R.id.tvEmptyTip);
        rvImage = itemView.findViewById(R.id.rvImage);
        lineView = itemView.findViewById(R.id.lineView);
    }

    private View lineView;

    View getLineView() {
        return lineView;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        this.entity = data;
        tvTip.setIsShow(data.isShowTip());
        tvTip.setTitleStr(data.getLeftStr());
        setVisibility(data.getVisible());
        // dataList is shared by the adapter and both callbacks, so a removal made by the adapter
        // is seen by addCameraItem and getImageData.
        final List<ImageGrid> dataList = new ArrayList<>();
        if (ListUtils.isNotEmpty(data.getImageList())) {
            for (String imagePath : data.getImageList()) {
                ImageGrid grid = new ImageGrid();
                grid.imageUrl = imagePath;
                dataList.add(grid);
            }
        }
        // The parameter value is written only when there is at least one image. With none, the
        // entity keeps whatever value it already had.
        if(ListUtils.isNotEmpty(getImageData(dataList))){
            data.setParamValue(getImageData(dataList));
        }
        // In edit mode the count leaves out the camera tile. For example, three images with max 5
        // show (3/5) across four tiles.
        if(!data.getShowPicOnly()){
            tvEmptyTip.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
            addCameraItem(dataList);
            tvNum.setText("(" + getImageData(dataList).size() + "/" + max + ")");
        }else{
            // Show-only mode adds no camera tile. The empty tip replaces the count only when the
            // entity has no images.
            tvNum.setText("");
            if(ListUtils.isEmpty(data.getImageList())){
                tvEmptyTip.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
            }
        }
        rvImage.setLayoutManager(new StaggeredGridLayoutManager(row, StaggeredGridLayoutManager.VERTICAL));
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(itemView.getContext(), dataList);
        rvImage.setAdapter(imageGridAdapter);
        // The adapter has already removed the tile from dataList. Here the camera tile is added
        // back if it was missing, for example after deleting one of 5 images with max 5. The count
        // is then refreshed, and the path is dropped from the entity's own list before the
        // remaining paths are stored.
        imageGridAdapter.setDeleteListener(new OnAdapterDeleteListener() {
            @Override
            public void onDelete(ImageGrid curGrid) {
                addCameraItem(dataList);
                tvNum.setText("(" + getImageData(dataList).size() + "/" + max + ")");
                data.getImageList().remove(curGrid.imageUrl);
                data.setParamValue(getImageData(dataList));
            }
        });
        imageGridAdapter.setTakePicListener(new OnAdapterTakePicListener() {
            @Override
            public void onTakePic() {
                if(null != listener){
                    listener.holderClick(data);
                }
            }
        });
    }

    /**
     * Appends one camera tile at the end unless the list already holds max items or already
     * contains one. The size check counts an existing camera tile as well.
     */
    private void addCameraItem(List<ImageGrid> dataList) {
        if (dataList.size() >= max) {
            return;
        }
        if (isIncludeCamera(dataList)) {
            return;
        }
        ImageGrid grid = new ImageGrid();
        grid.isCamera = true;
        dataList.add(grid);
    }

    private boolean isIncludeCamera(List<ImageGrid> dataList) {
        for (ImageGrid grid : dataList) {
            if (grid.isCamera) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the paths of non-camera tiles in display order. The count, the entity value and the
     * picture viewer all use this list.
     */
    private List<String> getImageData(List<ImageGrid> dataList) {
        List<String> imagePaths = new ArrayList<>();
        for (ImageGrid grid : dataList) {
            if (!grid.isCamera) {
                imagePaths.add(grid.imageUrl);
            }
        }
        return imagePaths;
    }

    private interface OnAdapterDeleteListener {
        void onDelete(ImageGrid curGrid);
    }

    private interface OnAdapterTakePicListener {
        void onTakePic();
    }

    /**
     * Binds each tile as either the camera tile or a loaded image with a delete button. It reads
     * from and removes from the same list the holder passed in.
     */
    private class ImageGridAdapter extends BaseRVAdapter<ImageGrid> {

        private OnAdapterDeleteListener deleteListener;
        private OnAdapterTakePicListener takePicListener;

        public ImageGridAdapter(Context context, List<ImageGrid> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_view_image_grid_helper_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, final ImageGrid data, final int position) {
            RoundImageView image = (RoundImageView) holder.getView(R.id.image_grid_helper_image);
            RelativeLayout camera = (RelativeLayout) holder.getView(R.id.image_grid_helper_camera);
            final ImageView delete = (ImageView) holder.getView(R.id.image_grid_helper_delete);
            if (data.isCamera) {
                camera.setVisibility(View.VISIBLE);
                delete.setVisibility(View.INVISIBLE);
                image.setVisibility(View.GONE);
            } else {
                camera.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                GlideUtil.load(mContext, data.imageUrl, image);
            }
            // In show-only mode every delete button is hidden, which the delete handler below
            // treats as a no-op.
            if(entity.getShowPicOnly()){
                delete.setVisibility(View.INVISIBLE);
            }
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Image taps open the full-screen viewer over the non-camera paths. The start
                    // position falls back to 0 when it lies beyond the image count.
                    if (data.isCamera) {
                        if (takePicListener != null) {
                            takePicListener.onTakePic();
                        }
                    } else {
                        PictureConfig config = new PictureConfig.Builder()
                                .setListData(getImageData(datas))
                                .setPosition(position<getImageData(datas).size()?position:0)
                                .setDownloadPath("pictureviewer")
                                .setIsShowNumber(true)
                                .needDownload(true)
                                .setPlacrHolder(R.mipmap.loading_img_small)
                                .build();
                        ImagePagerActivity.startActivity(mContext, config);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A hidden delete button removes nothing, which covers the camera tile and
                    // show-only mode.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Removes by the position captured at bind time. notifyDataSetChanged rebinds
                    // every tile, so each click listener gets its current position.
                    datas.remove(position);
                    notifyDataSetChanged();
                    if (deleteListener != null) {
                        deleteListener.onDelete(data);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setDeleteListener(OnAdapterDeleteListener deleteListener) {
            this.deleteListener = deleteListener;
        }

        public void setTakePicListener(OnAdapterTakePicListener takePicListener) {
            this.takePicListener = takePicListener;
        }
    }

    /**
     * One grid tile: either an image path, or, when isCamera is set, the add-picture tile with no
     * path.
     */
    public class ImageGrid {
        public String imageUrl;
        public boolean isCamera;
    }

}
