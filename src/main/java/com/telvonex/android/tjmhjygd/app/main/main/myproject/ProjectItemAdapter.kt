/*
 * Binds one project row per item, marking the row whose busProjectId equals projectId with blue
 * text and a visible flag icon, while every other row gets the other text color and a hidden flag.
 * ProjectAdapter creates one instance per organization and attaches the click listener itself.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvonex.android.tjmhjygd.R
import com.prirevio.framework.view.recyclerview.BaseRVAdapter
import com.prirevio.framework.view.recyclerview.BaseViewHolder

class ProjectItemAdapter(context: Context,datas:List<MyProjectEnt.ProjectListBean>,val projectId:String?): BaseRVAdapter<MyProjectEnt.ProjectListBean>(context, datas) {
    override fun getAdapterTypeIsParent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_my_project_item;
    }

    override fun bindData(helper: BaseViewHolder, data: MyProjectEnt.ProjectListBean, position: Int) {
        helper.setText(R.id.tvName,data.projectName);

        // == compares string content, so busProjectId "7" matches projectId "7"; if both are null
        // the row is also treated as current.
        helper.getView<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext,if (data.busProjectId==projectId) R.color.blue else R.color.textQianColor))

        helper.getView<ImageView>(R.id.ivFlag).visibility=if (data.busProjectId==projectId) View.VISIBLE else View.GONE
    }
}
