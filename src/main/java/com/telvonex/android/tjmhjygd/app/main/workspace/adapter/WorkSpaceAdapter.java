/*
 * Renders a flat list of AppLib.App records as a mixed grid of workspace rows: dividers, section
 * labels, a group-create bar, and four kinds of app cells (plain, editor, manager, select). Each
 * record's numeric viewType picks the view holder built in onCreateViewHolder and, through
 * initSpanSize, how wide the cell is in a GridLayoutManager. Callers hand in the list with
 * refreshView, which redraws everything, and register observers through chained setters. Each
 * holder caches its bound position in onBindViewHolder. Its click listeners are set once in the
 * constructor, read that field, forward it to whichever observer is registered, and then report
 * the click to the Sensors Data tracker.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.user.UserPermissionCode;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.hl.arch.utils.ResourceUtilKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.GlideUtil;

import java.util.List;

public class WorkSpaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Backing list, held by reference as passed to refreshView. It is null until then, which
     * getItemCount treats as empty.
     */
    private List<AppLib.App> data;
    /**
     * Receives onAppAdd from plain cells flagged isEditorApp and from the select row's add button.
     * It is a different interface from the editor-add observer below, though both expose
     * onAppAdd(int).
     */
    private OnWorkSpaceBaseObserver onWorkSpaceBaseObserver;
    /**
     * Receives group create, group sort, label manager and ordinary app clicks.
     */
    private OnWorkSpaceObserver onWorkSpaceObserver;
    private OnWorkSpaceEditorAddObserver onWorkSpaceEditorAddObserver;
    private OnWorkSpaceEditorReduceObserver onWorkSpaceEditorReduceObserver;
    private OnWorkSpaceManagerObserver onWorkSpaceManagerObserver;

    public WorkSpaceAdapter() {
        super();
    }

    /**
     * Each setter stores its observer and returns this so registrations can be chained. While an
     * observer is unset, the matching clicks are only tracked, not forwarded.
     */
    public WorkSpaceAdapter setOnWorkSpaceBaseObserver(OnWorkSpaceBaseObserver onWorkSpaceBaseObserver) {
        this.onWorkSpaceBaseObserver = onWorkSpaceBaseObserver;
        return this;
    }

    public WorkSpaceAdapter setOnWorkSpaceObserver(OnWorkSpaceObserver onWorkSpaceObserver) {
        this.onWorkSpaceObserver = onWorkSpaceObserver;
        return this;
    }

    public WorkSpaceAdapter setOnWorkSpaceEditorAddObserver(OnWorkSpaceEditorAddObserver onWorkSpaceEditorAddObserver) {
        this.onWorkSpaceEditorAddObserver = onWorkSpaceEditorAddObserver;
        return this;
    }

    public WorkSpaceAdapter setOnWorkSpaceEditorReduceObserver(OnWorkSpaceEditorReduceObserver onWorkSpaceEditorReduceObserver) {
        this.onWorkSpaceEditorReduceObserver = onWorkSpaceEditorReduceObserver;
        return this;
    }

    public WorkSpaceAdapter setOnWorkSpaceManagerObserver(OnWorkSpaceManagerObserver onWorkSpaceManagerObserver) {
        this.onWorkSpaceManagerObserver = onWorkSpaceManagerObserver;
        return this;
    }

    /**
     * Replaces the list and redraws all rows with notifyDataSetChanged, so no per-item change
     * animations run. Later edits to the same list object show only after another call here or
     * another notify.
     */
    public void refreshView(List<AppLib.App> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The seven viewType codes 0 to 6 map to the ItemType constants in declaration order, so
        // each code equals the ordinal it returns. Any other code, e.g. 9, is shown as a normal
        // app cell.
        if (getItem(position).viewType==0){
            return ItemType.divider.ordinal();
        }
        if (getItem(position).viewType==1){
            return ItemType.label.ordinal();
        }
        if (getItem(position).viewType==2){
            return ItemType.create.ordinal();
        }
        if (getItem(position).viewType==3){
            return ItemType.normal.ordinal();
        }
        if (getItem(position).viewType==4){
            return ItemType.editor.ordinal();
        }
        if (getItem(position).viewType==5){
            return ItemType.manager.ordinal();
        }
        if (getItem(position).viewType==6){
            return ItemType.select.ordinal();
        }
        return ItemType.normal.ordinal();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before refreshView is
        // called.
        return data==null?0:data.size();
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the RecyclerView already has a GridLayoutManager
        // when the adapter is attached. A layout manager set afterwards, or a non-grid one, keeps
        // its default span sizes.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(getSpanSizeLookup());
        }
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup(){
        // Builds a new lookup object on each call. It reads the current list through initSpanSize,
        // so it follows later refreshView calls.
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return initSpanSize(position);
            }
        };
    }

    // App cells take one column, all other rows span the full width
    public int initSpanSize(int position){
        // Switches on the raw viewType, not on getItemViewType. Codes 3 to 5 take 1 span, and
        // everything else takes 5, including select rows (6) and unknown codes that render as
        // normal cells. A span of 5 fills the row only if the grid has 5 spans.
        switch (getItem(position).viewType){
            case 3:
            case 4:
            case 5:
                return 1;
            default:
                return 5;
        }
    }

    public AppLib.App getItem(int position) {
        // Throws if the list is null or the position is out of range. Positions come from
        // RecyclerView or from a holder's cached field.
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every ItemType value is matched below, and getItemViewType only returns those ordinals,
        // so the trailing null return is not reached for the types it produces.
        if (viewType == ItemType.divider.ordinal()){
            // Inflating with attachToRoot false lets RecyclerView add the view itself while the
            // parent's layout params still apply.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_divider,parent,false);
            return new DividerVH(v);
        }
        if (viewType == ItemType.label.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_label,parent,false);
            return new LabelVH(v);
        }
        if (viewType == ItemType.create.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_create,parent,false);
            return new CreateGroupVH(v);
        }
        if (viewType == ItemType.normal.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_app_normal,parent,false);
            return new AppNormalVH(v);
        }
        if (viewType == ItemType.editor.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_app_editor,parent,false);
            return new AppEditorVH(v);
        }
        if (viewType == ItemType.manager.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_app_manager,parent,false);
            return new AppManagerVH(v);
        }
        if (viewType == ItemType.select.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_work_space_app_select,parent,false);
            return new AppSelectVH(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the record's viewType, selects the branch. Each branch stores
        // position on the holder first, so its click listener reports the row bound most recently.
        AppLib.App app = getItem(position);
        if (holder instanceof DividerVH){
            DividerVH vh = (DividerVH) holder;
            vh.position = position;
        }else if (holder instanceof LabelVH){
            LabelVH vh = (LabelVH) holder;
            vh.position = position;
            vh.mLabel.setText(app.appTypeName);
            vh.mManager.setVisibility(app.isShowManager? View.VISIBLE:View.GONE);
        }else if (holder instanceof CreateGroupVH){
            CreateGroupVH vh = (CreateGroupVH) holder;
            vh.position = position;
        }else if (holder instanceof AppNormalVH){
            AppNormalVH vh = (AppNormalVH) holder;
            vh.position = position;
            // Editor-app entries pass an empty url and ic_app_add as the placeholder id instead of
            // loading the app icon.
            if (app.isEditorApp) {
                loadImage(vh.mAppIcon, "", R.drawable.ic_app_add);
            }else {
                loadImage(vh.mAppIcon,app.appIcon);
            }
            vh.mAppName.setText(app.appName);
            if (app.hasTodoCount()){
                vh.mAppNew.setText(app.getTodoCountString());
                vh.mAppNew.setVisibility(View.VISIBLE);
            }else if (app.isNew()) {
                vh.mAppNew.setText("new");
                vh.mAppNew.setVisibility(View.VISIBLE);
            }else{
                vh.mAppNew.setVisibility(View.GONE);
            }
        }else if (holder instanceof AppEditorVH){
            AppEditorVH vh = (AppEditorVH) holder;
            vh.position = position;
            loadImage(vh.mAppIcon,app.appIcon);
            vh.mAppName.setText(app.appName);
            // Add mode shows the add icon unless the app is already used, in which case the icon
            // is hidden. Remove mode always shows the reduce icon.
            if (app.isAdd){
                vh.mAppAction.setImageResource(R.drawable.ic_action_add);
                if (app.isUsed){
                    vh.mAppAction.setVisibility(View.GONE);
                }else{
                    vh.mAppAction.setVisibility(View.VISIBLE);
                }
            }else {
                vh.mAppAction.setVisibility(View.VISIBLE);
                vh.mAppAction.setImageResource(R.drawable.ic_action_reduce);
            }
        }else if (holder instanceof AppManagerVH){
            AppManagerVH vh = (AppManagerVH) holder;
            vh.position = position;
            loadImage(vh.mAppIcon,app.appIcon);
            vh.mAppName.setText(app.appName);
            // Action icon and state icon are mutually exclusive: a disabled app shows only the
            // state icon, an enabled one only the action icon.
            vh.mAppAction.setVisibility(app.isDisable()?View.GONE:View.VISIBLE);
            vh.mAppState.setVisibility(app.isDisable()?View.VISIBLE:View.GONE);
        }else if (holder instanceof AppSelectVH){
            AppSelectVH vh = (AppSelectVH) holder;
            vh.position = position;
            loadImage(vh.mAppIcon,app.appIcon);
            vh.mAppName.setText(app.appName);
            vh.mAppLabel.setText(app.appCategoryName);
            vh.mAppLine.setVisibility(app.isShowLine?View.VISIBLE:View.GONE);
            // The condition reduces to isSearch || !isInstall(), so the button is disabled only
            // outside search for an installed app. For example, isSearch false and isInstall true
            // gives false || false, which is the case labelled 已添加 below.
            vh.mAppToAdd.setEnabled((!app.isSearch && !app.isInstall()) || app.isSearch);
            // In search results an installed app is labelled 打开 in grey and its button stays
            // enabled. Outside search an installed app is labelled 已添加 in grey. Uninstalled apps
            // get 添加 in blue in both modes.
            if (app.isSearch) {
                if (app.isInstall()) {
                    vh.mAppToAdd.setText("打开");
                    vh.mAppToAdd.setTextColor(ResourceUtilKt.getColorByRes(vh.mAppToAdd, R.color.text_grey));
                } else {
                    vh.mAppToAdd.setText("添加");
                    vh.mAppToAdd.setTextColor(ResourceUtilKt.getColorByRes(vh.mAppToAdd, R.color.text_blue));
                }
            }else {
                if (app.isInstall()) {
                    vh.mAppToAdd.setText("已添加");
                    vh.mAppToAdd.setTextColor(ResourceUtilKt.getColorByRes(vh.mAppToAdd, R.color.text_grey));
                } else {
                    vh.mAppToAdd.setText("添加");
                    vh.mAppToAdd.setTextColor(ResourceUtilKt.getColorByRes(vh.mAppToAdd, R.color.text_blue));
                }
            }
        }
    }

    /**
     * Loads with ic_place_holder as the placeholder drawable.
     */
    public void loadImage(ImageView view,String url){
        loadImage(view,url,R.drawable.ic_place_holder);
    }

    public void loadImage(ImageView view,String url,int placeHolderId){
        // Uses the view's own context, so callers need not supply one.
        GlideUtil.load(view.getContext(),url,view,placeHolderId);
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so an id names a slot, not an app. An app moved to
        // another slot by refreshView gets a different id.
        return position;
    }

    /**
     * Declaration order matters: the ordinals are the view type ints compared in
     * onCreateViewHolder, and they line up with the numeric viewType codes 0 to 6. Reordering or
     * inserting constants changes which layout each code gets.
     */
    enum ItemType{
        divider,
        label,
        create,
        normal,
        editor,
        manager,
        select,
    }

    /**
     * Holders are inner, non-static classes so their listeners can reach the adapter's observers
     * and getItem.
     */
    public class DividerVH extends RecyclerView.ViewHolder{
        private LinearLayout divider;
        private int position;
        public DividerVH(@NonNull View v) {
            super(v);
            divider = v.findViewById(R.id.adapter_item_work_space_divider);
        }
    }

    public class LabelVH extends RecyclerView.ViewHolder{
        private TextView mLabel;
        private ImageView mManager;
        private int position;
        public LabelVH(@NonNull View v) {
            super(v);
            mLabel = v.findViewById(R.id.adapter_item_work_space_label);
            mManager = v.findViewById(R.id.adapter_item_work_space_manager);
            // Passes the label row's position, taken from its last bind, to onManager.
            mManager.setOnClickListener(view -> {
                if (onWorkSpaceObserver != null) {
                    onWorkSpaceObserver.onManager(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public class CreateGroupVH extends RecyclerView.ViewHolder{
        private LinearLayout mCreate;
        private LinearLayout mManager;
        private int position;

        public CreateGroupVH(@NonNull View v) {
            super(v);
            mCreate = v.findViewById(R.id.item_work_space_create);
            // Create and sort clicks carry no position, since this row holds no app.
            mCreate.setOnClickListener(view -> {
                if (onWorkSpaceObserver != null) {
                    onWorkSpaceObserver.onCreateGroup();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Both entries get their visibility from user permissions once below, when the holder
            // is created. onBindViewHolder never changes it, so a reused holder keeps the value
            // read at creation.
            mManager = v.findViewById(R.id.item_work_space_group_manager);
            mManager.setOnClickListener(view -> {
                if (onWorkSpaceObserver != null) {
                    onWorkSpaceObserver.onGroupSort();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            //权限控制 创建分组
            mCreate.setVisibility(UserMgr.getInstance().getUserPermission(UserPermissionCode.CJFZ) ? View.VISIBLE : View.GONE);
            //权限控制 分组管理
            mManager.setVisibility(UserMgr.getInstance().getUserPermission(UserPermissionCode.FZGL) ? View.VISIBLE : View.GONE);
        }
    }

    public class AppNormalVH extends RecyclerView.ViewHolder{
        private RelativeLayout mAppBg;
        private RoundImageView mAppIcon;
        private TextView mAppNew;
        private TextView mAppName;
        private int position;

        public AppNormalVH(@NonNull View v) {
            super(v);
            mAppBg = v.findViewById(R.id.adapter_item_work_space_border);
            mAppIcon = v.findViewById(R.id.adapter_item_work_space_app_icon);
            mAppNew = v.findViewById(R.id.adapter_item_work_space_app_new);
            mAppName = v.findViewById(R.id.adapter_item_work_space_app_name);
            // The whole cell is clickable. The record's isEditorApp flag, read at click time,
            // decides between the base observer's onAppAdd and onAppClick.
            v.setOnClickListener(view -> {
                if (getItem(position).isEditorApp) {
                    if (onWorkSpaceBaseObserver!=null){
                        onWorkSpaceBaseObserver.onAppAdd(position);
                    }
                }else {
                    if (onWorkSpaceObserver!=null){
                        onWorkSpaceObserver.onAppClick(position);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public class AppEditorVH extends RecyclerView.ViewHolder{
        private RoundImageView mAppIcon;
        private ImageView mAppAction;
        private TextView mAppName;
        private int position;

        public AppEditorVH(@NonNull View v) {
            super(v);
            mAppIcon = v.findViewById(R.id.adapter_item_work_space_editor_app_icon);
            mAppAction = v.findViewById(R.id.adapter_item_work_space_editor_app_action);
            mAppName = v.findViewById(R.id.adapter_item_work_space_editor_app_name);
            v.setOnClickListener(view -> {
                // The record is re-read at click time. A used app in add mode only logs the click
                // and returns without notifying any observer, matching its hidden action icon.
                AppLib.App app =getItem(position);
                if (app.isAdd){
                    if (app.isUsed) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (onWorkSpaceEditorAddObserver!=null){
                        onWorkSpaceEditorAddObserver.onAppAdd(position);
                    }
                }else {
                    if (onWorkSpaceEditorReduceObserver!=null){
                        onWorkSpaceEditorReduceObserver.onAppReduce(position);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public class AppManagerVH extends RecyclerView.ViewHolder{
        private RelativeLayout mAppBg;
        private RoundImageView mAppIcon;
        private ImageView mAppAction;
        private ImageView mAppState;
        private TextView mAppName;
        private int position;

        public AppManagerVH(@NonNull View v) {
            super(v);
            mAppBg = v.findViewById(R.id.adapter_item_work_space_manager_border);
            mAppIcon = v.findViewById(R.id.adapter_item_work_space_manager_app_icon);
            mAppAction = v.findViewById(R.id.adapter_item_work_space_manager_app_action);
            mAppState = v.findViewById(R.id.adapter_item_work_space_manager_app_state);
            mAppName = v.findViewById(R.id.adapter_item_work_space_manager_app_name);
            // Every tap on a manager cell is forwarded, whether the app is disabled or not.
            v.setOnClickListener(view -> {
                if (onWorkSpaceManagerObserver!=null){
                    onWorkSpaceManagerObserver.onAppManager(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public class AppSelectVH extends RecyclerView.ViewHolder{
        private RoundImageView mAppIcon;
        private TextView mAppName;
        private TextView mAppLabel;
        private TextView mAppToAdd;
        private TextView mAppLine;
        private int position;

        public AppSelectVH(@NonNull View v) {
            super(v);
            mAppIcon = v.findViewById(R.id.adapter_item_work_space_select_app_icon);
            mAppName = v.findViewById(R.id.adapter_item_work_space_select_app_name);
            mAppLabel = v.findViewById(R.id.adapter_item_work_space_select_app_label);
            mAppToAdd = v.findViewById(R.id.adapter_item_work_space_select_app_to_add);
            mAppLine = v.findViewById(R.id.adapter_item_work_space_select_app_line);
            // Only the button is clickable, not the row. It calls onAppAdd whether it is labelled
            // to open or to add, and a disabled button receives no clicks.
            mAppToAdd.setOnClickListener(view -> {
                if (onWorkSpaceBaseObserver!=null){
                    onWorkSpaceBaseObserver.onAppAdd(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Positions passed to these callbacks index the list last given to refreshView.
     */
    public interface OnWorkSpaceBaseObserver{
        void onAppAdd(int position);
    }

    public interface OnWorkSpaceObserver{
        void onCreateGroup();
        void onGroupSort();
        void onManager(int position);
        void onAppClick(int position);
    }

    /**
     * Editor cells report add and remove through two separate interfaces, so each can be
     * registered on its own.
     */
    public interface OnWorkSpaceEditorAddObserver{
        void onAppAdd(int position);
    }

    public interface OnWorkSpaceEditorReduceObserver{
        void onAppReduce(int position);
    }

    public interface OnWorkSpaceManagerObserver{
        void onAppManager(int position);
    }


}
