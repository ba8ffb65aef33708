/*
 * Binds ImageGrid items into grid cells. An item marked as camera shows only the camera layout and
 * sends taps to the click callback. Every other item loads its url through GlideUtil and, when
 * tapped, opens the pager viewer over all non-camera urls. The delete icon removes the tapped item
 * from the adapter's data, redraws, then passes the data to the observer.
 */
package com.prirevio.framework.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.framework.R
import com.prirevio.framework.utils.GlideUtil
import com.prirevio.framework.view.detailcardhelper.BaseRecycleAdapter
import com.prirevio.framework.view.pictureviewer.ImagePagerActivity
import com.prirevio.framework.view.pictureviewer.PictureConfig

class ImageGridAdapter(ctx: Context) :
        BaseRecycleAdapter<ImageGrid, ImageGridAdapter.ImageGridVH>(ctx) {

    private var adapterClick: OnImageHelperAdapterClick? = null

    private var observer: OnImageHelperAdapterObserver? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_view_image_grid_helper_item
    }

    override fun onBindView(vh: ImageGridVH?, t: ImageGrid, position: Int) {
        vh?.apply {
            // Hiding the image first and showing it again only for image items stops a recycled
            // holder from keeping an old picture in a camera cell.
            mImage?.visibility = View.GONE
            if (!t.isCamera) {
                mImage?.visibility = View.VISIBLE
                mImage?.apply {
                    GlideUtil.load(ctx, t.imageUrl ?: "", this)
                }
            }
            mCamera?.visibility = if (t.isCamera) View.VISIBLE else View.GONE
            if (t.isCamera) {
                mDelete?.visibility = View.GONE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout for items that
                // cannot be deleted.
                mDelete?.visibility = if (t.isCanDelete) View.VISIBLE else View.INVISIBLE
            }

            itemView.setOnClickListener {

                if (t.isCamera) {
                    adapterClick?.takePic()

                } else {

                    // Camera items are skipped, so for data [a, b, camera] the viewer gets [a, b].
                    // Because the camera item is added last, an image's position equals its index
                    // in that list. A position past the end falls back to 0.
                    data?.let {
                        val listData = mutableListOf<String>()
                        it.forEach {
                            if (!it.isCamera) {
                                listData.add(it.imageUrl ?: "")
                            }
                        }

                        val config = PictureConfig.Builder()
                                .setListData(listData)
                                .setPosition(if (position >= listData.size) 0 else position)
                                .setDownloadPath("pictureviewer")
                                .setIsShowNumber(true)
                                .needDownload(true)
                                .setPlacrHolder(R.mipmap.loading_img_small)
                                .build()
                        ImagePagerActivity.startActivity(ctx, config)
                    }

                }
            }

            mDelete?.setOnClickListener { e ->
                if (e.visibility == View.INVISIBLE) return@setOnClickListener
                // Removes by the position captured at bind time and redraws before the observer
                // runs, so the owner sees the shorter list.
                data?.removeAt(position)
                refreshView(data)

                observer?.onDelete(data)
            }
        }
    }

    class ImageGridVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mImage: RoundImageView? = null

        var mCamera: RelativeLayout? = null

        var mDelete: ImageView? = null

        init {
            mImage = itemView.findViewById(R.id.image_grid_helper_image)
            mCamera = itemView.findViewById(R.id.image_grid_helper_camera)
            mDelete = itemView.findViewById(R.id.image_grid_helper_delete)
        }
    }

    override fun onSetUpViewHolder(view: View?): ImageGridVH {
        return ImageGridVH(view!!)
    }

    fun setOnImageHelperAdapterClick(adapterClick: OnImageHelperAdapterClick) {
        this.adapterClick = adapterClick
    }


    fun setImageGridAdapterObserver(observer: OnImageHelperAdapterObserver) {
        this.observer = observer
    }
}
