/*
 * A LinearLayout that shows image urls in a StaggeredGridLayoutManager grid, with an optional
 * camera item at the end and a text shown when there are no images. Settings come from XML
 * attributes in the constructor or from chained setters. build() reads those settings to make the
 * layout manager and a new ImageGridAdapter. setImageList rebuilds the items and hands them to the
 * adapter. After each delete in the adapter, the camera item is added back if there is room, and
 * then the outer observer is told.
 */
package com.prirevio.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.prirevio.framework.R
import com.prirevio.framework.utils.ListUtils

/**
 * 1.支持自动添加相机按钮
 * 2.支持删除当前条目图片
 * 3.支持图片查看
 * 4.支持设置最大图片个数， 设置排列列数。
 */

class ImageGridHelper : LinearLayout {

    private var row: Int = 3 //图片显示列数
    private var isCanDelete: Boolean = false //是否可删除已经显示的图片(通过 代码能直接预览到的图片)
    private var imageNoDesc = "" //无图片提示语
    private var isNeedCamera = false //是否需要显示拍照按钮
    private var max: Int = 100  //图片最大个数
    private var data: MutableList<ImageGrid> = ArrayList() //data 数据 for 显示
    private lateinit var mContext: Context

    private lateinit var mNoImage: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: ImageGridAdapter

    private var observer: OnImageHelperObserver? = null

    constructor(context: Context?) : this(context!!, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        mContext = context
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ImageGridHelper)
        // Each attribute falls back to the field's current value when it is absent, so imageRow
        // defaults to 3 columns and imageNumMax to 100.
        row = a.getInt(R.styleable.ImageGridHelper_imageRow, row)
        isCanDelete = a.getBoolean(R.styleable.ImageGridHelper_imageCanDelete, isCanDelete)
        isNeedCamera = a.getBoolean(R.styleable.ImageGridHelper_imageNeedCamera, isNeedCamera)
        imageNoDesc = a.getString(R.styleable.ImageGridHelper_imageNoDesc) ?: imageNoDesc
        max = a.getInt(R.styleable.ImageGridHelper_imageNumMax, max)
        a.recycle()
        init()
    }

    private fun init() {
        val imageGridHelper =
            LayoutInflater.from(mContext).inflate(R.layout.layout_view_image_grid_helper, this)
        mNoImage = imageGridHelper.findViewById(R.id.image_grid_helper_images_no)
        mRecyclerView = imageGridHelper.findViewById(R.id.image_grid_helper_recycler_view)
        build()
    }

    /**
     * 增加相机Item
     */
    private fun addCameraItem() {

        //添加相机条目
        if (isNeedCamera && data.size < max && !isIncludeCamera()) {
            // The camera is added only when it is wanted, the list is below max and no camera
            // exists yet. With max 3, two images give size 2, so a camera becomes the third item.
            // Three images leave no camera.
            data.add(ImageGrid(isCamera = true, isCanDelete = false))
        }

    }


    private fun isShowNoImageDesc(): Boolean {
        return imageNoDesc.isNotEmpty()
    }

    fun build(): ImageGridHelper {
        mNoImage.text = imageNoDesc

        mRecyclerView.layoutManager = StaggeredGridLayoutManager(row, StaggeredGridLayoutManager.VERTICAL)
        // Each call makes a new adapter, so setAdapterClick must come after the last build().
        // Setters such as setRow take effect only on the next build().
        mAdapter = ImageGridAdapter(mContext)
        mAdapter.setImageGridAdapterObserver(object : OnImageHelperAdapterObserver{
            override fun onDelete(data: MutableList<ImageGrid>?) {
                // Adds the camera back when a delete drops the list below max, then redraws from
                // this view's own list.
                addCameraItem()
                mAdapter.refreshView(this@ImageGridHelper.data)
                observer?.onDelete(data)
            }

        })
        mRecyclerView.adapter = mAdapter
        return this
    }

    /**
     * Returns the urls of non-camera items only, with a null url turned into an empty string.
     */
    fun getImageData(): MutableList<String> {
        val listData = mutableListOf<String>()
        data.forEach {
            if (!it.isCamera) {
                listData.add(it.imageUrl ?: "")
            }
        }

        return listData
    }

    fun getObserver(): OnImageHelperObserver? {
        return observer
    }

    fun setObserver_2(observer: OnImageHelperObserver?) {
        this.observer = observer
    }

    fun setObserver(observer: OnImageHelperObserver): ImageGridHelper {
        this.observer = observer
        return this
    }



    private fun isIncludeCamera(): Boolean {
        var isInclude = false
        data.forEach {
            if (it.isCamera) {
                isInclude = true
            }
        }
        return isInclude
    }


    fun setImageList(urls: List<String>?) {

        data.clear()
        urls?.forEach {
            val imageGrid =
                ImageGrid()
            imageGrid.imageUrl = it
            imageGrid.isCamera = false
            // isCanDelete is copied into each item, so setCanDelete affects only lists set after
            // it.
            imageGrid.isCanDelete = isCanDelete
            data.add(imageGrid)
        }
        // This is checked before addCameraItem so the camera item is not counted as an image. The
        // hint shows only for an empty list with non-empty text.
        mNoImage.visibility = if (ListUtils.isEmpty(data) && isShowNoImageDesc()) View.VISIBLE else View.GONE
        addCameraItem()
        mAdapter.refreshView(data)
    }

    fun setAdapterClick(adapterClick: OnImageHelperAdapterClick){
        mAdapter.setOnImageHelperAdapterClick(adapterClick)
    }


    fun setRow(row: Int): ImageGridHelper {
        this.row = row
        return this
    }

    fun setCanDelete(isCanDelete: Boolean): ImageGridHelper {
        this.isCanDelete = isCanDelete
        return this
    }

    fun setImageNoDesc(imageNoDesc: String): ImageGridHelper {
        this.imageNoDesc = imageNoDesc
        return this
    }

    fun setNeedCamera(isNeedCamera: Boolean): ImageGridHelper {
        this.isNeedCamera = isNeedCamera
        return this
    }

    fun setMax(max: Int): ImageGridHelper {
        this.max = max
        return this
    }


}
