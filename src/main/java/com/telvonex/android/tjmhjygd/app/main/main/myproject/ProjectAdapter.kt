/*
 * Renders a two-level list: each organization row holds a nested RecyclerView of its projects,
 * built with ProjectItemAdapter and given the same projectId so the current project is
 * highlighted. Tapping an organization's title row flips that entity's isOpen flag and rebinds
 * every row, which shows or hides its nested list and swaps the arrow icon. Taps on a project
 * other than the current one are forwarded to childListener, which callers set through
 * setListener.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.R
import com.prirevio.framework.view.recyclerview.BaseRVAdapter
import com.prirevio.framework.view.recyclerview.BaseViewHolder

/**
 * projectId identifies the currently selected project and may be null.
 */
class ProjectAdapter(context: Context, datas: List<MyProjectEnt>,val projectId:String?) :
    BaseRVAdapter<MyProjectEnt>(context, datas) {
    override fun getAdapterTypeIsParent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_my_project
    }

    interface childClick{
        fun childClick(childData:MyProjectEnt.ProjectListBean)
    }

    /**
     * Stays null until setListener is called; child clicks are dropped while it is null.
     */
    var childListener:childClick?=null;

    fun setListener(listener: childClick){
        childListener=listener
    }



    /**
     * A new layout manager and child adapter are created on every bind, so the nested list always
     * reflects data.projectList at bind time.
     */
    override fun bindData(helper: BaseViewHolder, data: MyProjectEnt, position: Int) {
        helper.setText(R.id.tvName, data.organName)
        val rvChild:RecyclerView=helper.getView(R.id.rvChild)
        rvChild.layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        val adapter=ProjectItemAdapter(mContext,data.projectList,projectId)
        rvChild.adapter=adapter
        adapter.setOnItemClickListner(object :OnItemClickListner2<MyProjectEnt.ProjectListBean> {
            override fun onItemClickListner(view: View,  position: Int, childData: MyProjectEnt.ProjectListBean) {
                // Example: with projectId "7", tapping a project whose busProjectId is "7" does
                // nothing, while "8" is forwarded; Kotlin == compares string content, and null
                // equals null.
                if (childData.busProjectId!=projectId){
                    childListener?.childClick(childData)
                }
            }
        })

        helper.getView<ImageView>(R.id.ivFlag).background=mContext.resources.getDrawable(if (data.isOpen)R.mipmap.icon_project_open else R.mipmap.icon_project_close)
        helper.setOnClick(R.id.llTitle,object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The open state lives on the data item, so it survives view recycling;
                // notifyDataSetChanged rebinds all rows to refresh icon and visibility.
                data.isOpen=!data.isOpen
                notifyDataSetChanged()
            }

        })
        rvChild.visibility = if (data.isOpen) View.VISIBLE else View.GONE
    }
}
