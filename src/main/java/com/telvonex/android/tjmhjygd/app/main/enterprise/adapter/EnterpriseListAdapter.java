/*
 * A RecyclerView adapter that shows one flat list in which enterprise rows and section headings
 * are mixed, and the numeric viewType of each BeJoin item picks one of five layouts. The caller
 * passes a list to refreshView, which replaces the whole list and redraws it. getItemViewType maps
 * the item's viewType to an enum ordinal, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills that holder from the item. Enterprise-row holders keep the
 * position they were bound to, so a tap reports that position to the one registered observer.
 * Clicks and checkbox changes are also sent to SensorsDataAutoTrackHelper for analytics.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.GlideUtil;

import java.util.List;

public class EnterpriseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list on screen is the caller's own reference, assigned by refreshView without copying.
     * It stays null until the first refresh, and getItemCount reports 0 while it is null.
     */
    private List<EnterpriseList.BeJoin> data;

    /**
     * onItemClick receives the adapter position of a tapped list, mine or join row. onDefault
     * receives the new checked state of the default-enterprise checkbox in a subtitle row.
     */
    public interface OnAdapterItemClickObserver{
        void onItemClick(int position);
        void onDefault(boolean isDefault);
    }

    public interface OnItemClickObserver{
        void onItemClick(int position);
    }

    private OnAdapterItemClickObserver observer;
    /**
     * Only one observer is held, so a later call replaces the earlier one. Passing null silences
     * all callbacks, because every listener checks for null before calling it.
     */
    public void setOnAdapterObserver(OnAdapterItemClickObserver observer){
        this.observer = observer;
    }

    /**
     * notifyDataSetChanged redraws every row and runs no per-item animations. Passing null empties
     * the list.
     */
    public void refreshView(List<EnterpriseList.BeJoin> data){
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * There is no bounds check: position must be in 0..getItemCount()-1, and the list must not be
     * null.
     */
    public EnterpriseList.BeJoin getItem(int position){
        return data.get(position);
    }


    /**
     * The ordinal of each constant is the view type number that RecyclerView sees. getItemViewType
     * and onCreateViewHolder both use ordinal(), so the two stay consistent whatever order the
     * constants are in.
     */
    enum itemType {
        subtitle, //一级标题
        list, //企业列表
        bold, //二级标题
        mine, //我的企业列表
        join //加入的企业列表
    }

    @Override
    public int getItemViewType(int position) {
        // Item viewType values 0 to 4 map onto the enum. Any other value, for example 7, falls
        // through to list and is drawn as a plain enterprise row.
        if(getItem(position).viewType == 0) {
            return itemType.subtitle.ordinal();
        }else if(getItem(position).viewType == 1) {
            return itemType.list.ordinal();
        }else if(getItem(position).viewType == 2) {
            return itemType.bold.ordinal();
        }else if(getItem(position).viewType == 3) {
            return itemType.mine.ordinal();
        }else if(getItem(position).viewType == 4) {
            return itemType.join.ordinal();
        }
        return itemType.list.ordinal();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch pairs one layout with its holder class. onBindViewHolder chooses its branch
        // by holder class, so a layout and its holder must stay paired.
        if(viewType == itemType.subtitle.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_enterprise_subtitle,parent,false);
            return new SubtitleVH(view);
        } else if(viewType == itemType.list.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_enterprise_list,parent,false);
            return new EnterpriseVH(view);
        } else if(viewType == itemType.bold.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_enterprise_bold_title,parent,false);
            return new BoldTitleVH(view);
        } else if(viewType == itemType.mine.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_enterprise_mine,parent,false);
            return new EnterpriseMineVH(view);
        } else if(viewType == itemType.join.ordinal()){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_item_enterprise_join,parent,false);
            return new EnterpriseJoinVH(view);
        }
        // Reached only for a view type outside the five ordinals, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled between items, so each branch below sets every visibility on both
        // paths. Otherwise state left from an earlier item would remain on screen.
        EnterpriseList.BeJoin info = getItem(position);
        if(holder instanceof SubtitleVH){
            SubtitleVH subtitleVH = (SubtitleVH)holder;
            subtitleVH.mSubtitle.setText(info.title);
            // The default-enterprise toggle appears only under headings flagged isShowDefault. Its
            // checked state is not set here.
            if (info.isShowDefault){
                subtitleVH.mLayoutDefault.setVisibility(View.VISIBLE);
            }else {
                subtitleVH.mLayoutDefault.setVisibility(View.GONE);
            }
        } else if(holder instanceof EnterpriseVH){
            EnterpriseVH vh = (EnterpriseVH)holder;
            // The click listener built in the holder's constructor reads this field, so it has to
            // be refreshed on every bind.
            vh.position = position;
            GlideUtil.load(vh.enterpriseIcon.getContext(),info.enterpriseIcon, vh.enterpriseIcon);
            vh.enterpriseName.setText(info.enterpriseName);
            vh.enterpriseAuthState.setVisibility(info.VISIBLE());
            // A flag of 0 shows the review block (its icon and text come from the item) and hides
            // the forward arrow. Any other flag shows the arrow and hides the block.
            if (info.flag==0) {
                vh.enterpriseCheckLayout.setVisibility(View.VISIBLE);
                vh.enterpriseNext.setVisibility(View.GONE);
            }else {
                vh.enterpriseCheckLayout.setVisibility(View.GONE);
                vh.enterpriseNext.setVisibility(View.VISIBLE);
            }
            //审核状态
            vh.enterpriseCheckIcon.setImageResource(info.getJoinStatusIcon());
            vh.enterpriseCheckState.setText(info.getJoinStatus());
        }else if (holder instanceof BoldTitleVH) {
            BoldTitleVH vh = (BoldTitleVH)holder;
            vh.mBoldTitle.setText(info.title);
        }else if (holder instanceof EnterpriseMineVH) {
            EnterpriseMineVH vh = (EnterpriseMineVH)holder;
            vh.position = position;
            GlideUtil.load(vh.myEnterpriseIcon.getContext(),info.enterpriseIcon, vh.myEnterpriseIcon);
            vh.myEnterpriseName.setText(info.enterpriseName);
            vh.myEnterpriseAuthState.setVisibility(info.VISIBLE());
            // The checkmark marks the row whose enterpriseUuid equals the logged-in user's current
            // enterpriseUuid. TextUtils.equals treats two nulls as equal, so a row where both are
            // null is also marked.
            if (TextUtils.equals(UserMgr.getInstance().getUserInfo().enterpriseUuid,info.enterpriseUuid)){
                vh.myEnterpriseCheckedIcon.setVisibility(View.VISIBLE);
            }else {
                vh.myEnterpriseCheckedIcon.setVisibility(View.GONE);
            }
            //任务数量
            if (info.messageCount > 0) {
                if (TextUtils.equals(UserMgr.getInstance().getUserInfo().enterpriseUuid,info.enterpriseUuid)){
                    vh.myMessageLayout.setVisibility(View.GONE);
                }else {
                    vh.myMessageCount.setText(String.valueOf(info.messageCount));
                    vh.myMessageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                vh.myMessageLayout.setVisibility(View.GONE);
            }
            //分割线
            if (position == data.size() - 1) {
                vh.mLine.setVisibility(View.GONE);
            } else {
                vh.mLine.setVisibility(View.VISIBLE);
            }
            // A defaultFlag of 1 shows the default label; any other value hides it.
            if (info.defaultFlag == 1) {
                vh.mEnterpriseDefault.setVisibility(View.VISIBLE);
            } else {
                vh.mEnterpriseDefault.setVisibility(View.GONE);
            }
        } else if (holder instanceof EnterpriseJoinVH) {
            EnterpriseJoinVH vh = (EnterpriseJoinVH)holder;
            vh.position = position;
            GlideUtil.load(vh.joinEnterpriseIcon.getContext(),info.enterpriseIcon, vh.joinEnterpriseIcon);
            vh.joinEnterpriseName.setText(info.enterpriseName);
            vh.joinEnterpriseAuthState.setVisibility(info.VISIBLE());
            //分割线
            if (position == data.size() - 1) {
                vh.mLine.setVisibility(View.GONE);
            } else {
                vh.mLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot in the list, not the enterprise
        // shown there.
        return position;
    }

    /**
     * Heading row for viewType 0, which can carry the default-enterprise toggle.
     */
    public class SubtitleVH extends RecyclerView.ViewHolder{
        private TextView mSubtitle;
        private LinearLayout mLayoutDefault;
        private CheckBox mCheckBox;
        private TextView mDefaultText;

        public SubtitleVH(@NonNull View itemView) {
            super(itemView);
            mSubtitle = (TextView)itemView.findViewById(R.id.item_enterprise_subtitle);
            mLayoutDefault = (LinearLayout)itemView.findViewById(R.id.item_enterprise_subtitle_default_layout);
            mCheckBox = (CheckBox)itemView.findViewById(R.id.item_enterprise_subtitle_default_check_box);
            mDefaultText = (TextView)itemView.findViewById(R.id.item_enterprise_subtitle_default_text);

            //默认企业
            mDefaultText.setOnClickListener(v -> {
                // Tapping the label flips the checkbox, and the flip fires the checked-change
                // listener below. The label and the box therefore both reach onDefault by the same
                // path.
                mCheckBox.setChecked(!mCheckBox.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // This listener fires on any change of the checked state, including the flip
                    // made through the label.
                    if (observer != null){
                        observer.onDefault(isChecked);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
    }

    /**
     * Row for viewType 1 and for any unknown viewType. It shows icon, name, certification mark and
     * either the review status or a forward arrow.
     */
    public class EnterpriseVH extends RecyclerView.ViewHolder{
        /**
         * 企业列表
         */
        ////企业头像
        public RoundImageView enterpriseIcon;
        //企业名称
        public TextView enterpriseName;
        ////企业认证状态
        public ImageView enterpriseAuthState;
        //审核
        public LinearLayout enterpriseCheckLayout;
        public ImageView enterpriseCheckIcon;
        public TextView enterpriseCheckState;
        public ImageView enterpriseNext;
        /**
         * Set in onBindViewHolder and read by the click listener.
         */
        public int position;

        public EnterpriseVH(@NonNull View itemView) {
            super(itemView);
            enterpriseIcon = (RoundImageView)itemView.findViewById(R.id.item_enterprise_icon);
            enterpriseName = (TextView)itemView.findViewById(R.id.item_enterprise_name);
            enterpriseAuthState = (ImageView)itemView.findViewById(R.id.item_enterprise_auth_state);
            enterpriseCheckLayout = (LinearLayout)itemView.findViewById(R.id.item_layout_enterprise_check);
            enterpriseCheckIcon = (ImageView)itemView.findViewById(R.id.item_enterprise_check_icon);
            enterpriseCheckState = (TextView)itemView.findViewById(R.id.item_enterprise_check_state);
            enterpriseNext = (ImageView)itemView.findViewById(R.id.item_enterprise_next);
            // Reports the stored position instead of asking the holder for its current position.
            itemView.setOnClickListener(v -> {
                if (observer != null){
                    observer.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Row for viewType 3. It adds a current-enterprise checkmark, a message badge, a default label
     * and a divider to the icon and name.
     */
    public class EnterpriseMineVH extends RecyclerView.ViewHolder{
        /**
         * 我的企业
         */
        //头像
        public RoundImageView myEnterpriseIcon;
        //企业名称
        public TextView myEnterpriseName;
        //认证类型
        public ImageView myEnterpriseAuthState;
        //选中
        public ImageView myEnterpriseCheckedIcon;
        //任务数量
        public RelativeLayout myMessageLayout;
        public TextView myMessageCount;
         //默认
        public TextView mEnterpriseDefault;
        //分割线
        public TextView mLine;
        /**
         * Written on each bind so that the listener below reports the row now shown.
         */
        public int position;

        public EnterpriseMineVH(@NonNull View itemView) {
            super(itemView);
            myEnterpriseIcon = (RoundImageView) itemView.findViewById(R.id.item_my_enterprise_icon);
            myEnterpriseName = (TextView) itemView.findViewById(R.id.item_my_enterprise_name);
            myEnterpriseAuthState = (ImageView) itemView.findViewById(R.id.item_my_enterprise_auth_state);
            myEnterpriseCheckedIcon = (ImageView) itemView.findViewById(R.id.item_my_enterprise_checked_icon);
            myMessageLayout =(RelativeLayout)itemView.findViewById(R.id.item_my_enterprise_message_layout);
            myMessageCount =(TextView)itemView.findViewById(R.id.item_my_enterprise_message_count);
            mLine = (TextView)itemView.findViewById(R.id.item_my_enterprise_line);
            mEnterpriseDefault = (TextView)itemView.findViewById(R.id.item_my_enterprise_default);
            // Same tap handling as EnterpriseVH: the observer gets the bound position, then the
            // click is tracked.
            itemView.setOnClickListener(v -> {
                if (observer != null){
                    observer.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Heading row for viewType 2 that shows text only and has no click handling.
     */
    public class BoldTitleVH extends RecyclerView.ViewHolder{
        private TextView mBoldTitle;

        public BoldTitleVH(@NonNull View itemView) {
            super(itemView);
            mBoldTitle = (TextView)itemView.findViewById(R.id.item_enterprise_bold_title);
        }
    }

    /**
     * Row for viewType 4 with icon, name, certification mark and divider, and no checkmark, badge
     * or default label.
     */
    public class EnterpriseJoinVH extends RecyclerView.ViewHolder{
        /**
         * 加入的企业
         */
        //头像
        public RoundImageView joinEnterpriseIcon;
        //企业名称
        public TextView joinEnterpriseName;
        //认证类型
        public ImageView joinEnterpriseAuthState;
        //分割线
        public TextView mLine;
        /**
         * Written on each bind for the click listener below.
         */
        public int position;

        public EnterpriseJoinVH(@NonNull View itemView) {
            super(itemView);
            joinEnterpriseIcon = (RoundImageView) itemView.findViewById(R.id.item_join_enterprise_icon);
            joinEnterpriseName = (TextView) itemView.findViewById(R.id.item_join_enterprise_name);
            joinEnterpriseAuthState = (ImageView) itemView.findViewById(R.id.item_join_enterprise_auth_state);
            mLine = (TextView)itemView.findViewById(R.id.item_join_enterprise_line);
            // A tap reports the stored position to the observer, then tracks the click.
            itemView.setOnClickListener(v -> {
                if (observer != null){
                    observer.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
