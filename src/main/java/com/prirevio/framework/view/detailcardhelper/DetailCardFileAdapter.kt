/*
 * Binds each file entry of a detail card to a row showing its name, size, upload time, uploader
 * and an icon. The icon depends on the file extension, compared without regard to case. Image
 * extensions load the file's HTTP path as a thumbnail through GlideUtil, other known extensions
 * map to a type icon set as the background, and anything else falls back to a generic icon. Rows
 * are reused, so each branch clears what the other branch sets.
 */
package com.prirevio.framework.view.detailcardhelper

import android.content.Context
import android.widget.ImageView
import com.prirevio.framework.R
import com.prirevio.framework.model.FileBean
import com.prirevio.framework.model.FileTypeEnum
import com.prirevio.framework.utils.DateUtils
import com.prirevio.framework.utils.GlideUtil
import com.prirevio.framework.utils.StringUtils
import com.prirevio.framework.view.recyclerview.BaseRVAdapter
import com.prirevio.framework.view.recyclerview.BaseViewHolder

/**
 * 详情 DetailCardView File 部分
 *
 */
class DetailCardFileAdapter(context: Context, datas: List<FileBean>) : BaseRVAdapter<FileBean>(context, datas) {
    override fun getLayoutId(): Int {
        return R.layout.layout_view_detail_file_item
    }

    override fun bindData(holder: BaseViewHolder, data: FileBean, position: Int) {
        holder.setText(R.id.tvName, data.fileName)
        // The size gets a K suffix with no conversion, so a fileSize of 120 shows as 120K.
        holder.setText(R.id.tvSize, data.fileSize+"K")
        var info = data.uploadTime
        // An all-digit uploadTime is read as a numeric timestamp and formatted by
        // DateUtils.getDetailTime; any other text is shown as it is.
        if(StringUtils.isAllNum(info)){
            info = DateUtils.getDetailTime(info.toLong())
        }
        if(StringUtils.isNotEmpty(data.uploadUserName)){
            // The uploader's name and description are appended, with the description in
            // parentheses and each value passed through nullToBar; without an uploader name, only
            // the time is shown.
            info+="来自"+StringUtils.nullToBar(data.uploadUserName)+"("+ StringUtils.nullToBar(data.uploadUserDesc)+")"
        }
        holder.setText(R.id.tvTime,info)

        val icon = holder.getView<ImageView>(R.id.ivFileIcon)

        if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PNG.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPEG.id)
                || StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.JPG.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.GIF.id)) {
            val url = data.fileHttpPath
            // Clears any type icon that a recycled row left as its background before the thumbnail
            // loads into the image.
            icon.setBackgroundResource(0)
            GlideUtil.load(mContext, url, icon)
            // Returns early so the type-icon branch below cannot overwrite the thumbnail.
            return
        }
        // The -1 start is always replaced, since every branch below, the final else included,
        // assigns an icon.
        var iconId=-1
        // 判断文件格式
        if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOC.id) ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.DOCX.id)) {
            iconId = R.mipmap.file_icon_word
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL_XLSX.id)||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.EXCEL.id)) {
            iconId = R.mipmap.file_icon_excel
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.RAR.id)||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.ZIP.id)) {
            iconId = R.mipmap.file_icon_zip
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.HTML.id)) {
            iconId = R.mipmap.file_icon_html
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PDF.id)) {
            iconId = R.mipmap.file_icon_pdf
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PPT.id)||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.PPTX.id)) {
            iconId = R.mipmap.file_icon_ppt
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.TXT.id)||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.RTF.id)) {
            iconId = R.mipmap.file_icon_text
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.WAV.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.MP3.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.AMR.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.WMV.id)) {
            iconId =R.mipmap.file_icon_audio
        } else if (StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.MP4.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.AVI.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.MOV.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.RMVB.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.RM.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.GP3.id)
                ||StringUtils.equalsIgnoreCaseStr(data.fileExtension, FileTypeEnum.MPEG.id)) {
            iconId = R.mipmap.file_icon_video
        } else {
            iconId = R.mipmap.file_icon_other
        }
        // Drops any thumbnail that a reused row left behind, so the type icon set as the
        // background is visible.
        icon.setImageDrawable(null)
        icon.setBackgroundResource(iconId)


    }
}
