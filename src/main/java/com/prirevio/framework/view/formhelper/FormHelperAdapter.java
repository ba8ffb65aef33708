/*
 * Adapts a list of FormEntity to RecyclerView rows, choosing a holder class and layout from each
 * entity's type. getItemViewType returns that type and also records the entity's position, which
 * dataChange later uses to refresh a single row. Each bound holder gets a listener that forwards
 * row events to the one set through setListener. Entities are looked up by key with getKeyData,
 * which scans every key of every entity.
 */
package com.prirevio.framework.view.formhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.formhelper.holder.BaseFormHolder;
import com.prirevio.framework.view.formhelper.holder.FormCustomHolder;
import com.prirevio.framework.view.formhelper.holder.FormEditHolder;
import com.prirevio.framework.view.formhelper.holder.FormImageHolder;
import com.prirevio.framework.view.formhelper.holder.FormInputHolder;
import com.prirevio.framework.view.formhelper.holder.FormRadioHolder;
import com.prirevio.framework.view.formhelper.holder.FormSignHolder;
import com.prirevio.framework.view.formhelper.holder.FormTextHolder;
import com.prirevio.framework.view.formhelper.holder.FormTitleHolder;

import java.util.List;

/**
 * Adapter
 */
public class FormHelperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced whole by setmDatas; FormHelper and getKeyData work on the same entity objects, so
     * values changed through them are what the rows bind.
     */
    private List<FormEntity> mDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private HolderNotifyListener listener;


    public FormHelperAdapter(List<FormEntity> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setListener(HolderNotifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        FormEntity formEntity = mDatas.get(position);
        ((BaseFormHolder) holder).hideLine(position == mDatas.size() - 1);
        // The cast follows the type, which matches because onCreateViewHolder built the holder for
        // the same type value.
        switch (formEntity.getType()) {
            case FormTypeEnum.EDIT:
                ((FormEditHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }

                    @Override
                    public void editInput(FormEntity entity) {
                        listener.editInput(entity);
                    }
                });
                break;
            case FormTypeEnum.RADIO_GROUP:
                ((FormRadioHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
                break;
            case FormTypeEnum.TEXT:
                ((FormTextHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
                break;
            case FormTypeEnum.INPUT:
                ((FormInputHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
                break;
            case FormTypeEnum.UPLOAD_IMAGE:
                ((FormImageHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
                break;
            case FormTypeEnum.SIGN:
                ((FormSignHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
                break;
            case FormTypeEnum.TITLE:
                ((FormTitleHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
                break;
            case FormTypeEnum.CUSTOM_VIEW:
                ((FormCustomHolder) holder).operate(formEntity, new HolderNotifyListener() {
                    @Override
                    public void holderClick(FormEntity entity) {
                        if (listener != null) {
                            listener.holderClick(entity);
                        }
                    }
                });
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the FormTypeEnum value returned by getItemViewType; each known type gets its own
        // layout, inflated without attaching because RecyclerView adds the view itself.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case FormTypeEnum.EDIT:
                holder = new FormEditHolder(mLayoutInflater.inflate(R.layout.layout_form_edit_holder, viewGroup, false));
                break;
            case FormTypeEnum.RADIO_GROUP:
                holder = new FormRadioHolder(mLayoutInflater.inflate(R.layout.layout_form_radio_holder, viewGroup, false));
                break;
            case FormTypeEnum.TEXT:
                holder = new FormTextHolder(mLayoutInflater.inflate(R.layout.layout_form_text_holder, viewGroup, false));
                break;
            case FormTypeEnum.INPUT:
                holder = new FormInputHolder(mLayoutInflater.inflate(R.layout.layout_form_input_holder, viewGroup, false));
                break;
            case FormTypeEnum.UPLOAD_IMAGE:
                holder = new FormImageHolder(mLayoutInflater.inflate(R.layout.layout_form_upload_image_holder, viewGroup, false));
                break;
            case FormTypeEnum.SIGN:
                holder = new FormSignHolder(mLayoutInflater.inflate(R.layout.layout_form_sign_holder, viewGroup, false));
                break;
            case FormTypeEnum.TITLE:
                holder = new FormTitleHolder(mLayoutInflater.inflate(R.layout.layout_form_title_holder, viewGroup, false));
                break;
            case FormTypeEnum.CUSTOM_VIEW:
                holder = new FormCustomHolder(mLayoutInflater.inflate(R.layout.layout_form_custom_view_holder, viewGroup, false));
            default:
                break;
        }
        return holder;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Recording the position here is what lets dataChange notify a row by index. Example: the
        // third entity in the list gets poi 2.
        mDatas.get(position).setPoi(position);
        return mDatas.get(position).getType();
    }

    public void setmDatas(List<FormEntity> mDatas) {
        this.mDatas = mDatas;
        // A full redraw; getItemViewType then records positions again as rows are requested.
        notifyDataSetChanged();
    }

    public List<FormEntity> getmDatas() {
        return mDatas;
    }

    /**
     * 参数 查找数据
     *
     * @param paramKey key
     * @return 含有该key的数据 无则为null
     */
    public FormEntity getKeyData(String paramKey) {
        // The first match wins, so a key shared by two entities resolves to the earlier one; an
        // empty list yields null.
        if (ListUtils.isNotEmpty(mDatas)) {
            for (FormEntity p:mDatas) {
                for (String key:p.getParamKey()) {
                    if(StringUtils.equalsStr(key, paramKey)){
                        return p;
                    }
                }
            }
        }
        return null;
    }

    public void dataChange(FormEntity p) {
        if (ListUtils.isNotEmpty(mDatas)) {
            for (FormEntity formEntity : mDatas) {
                // Entities are matched on their first key only, so both key lists need at least
                // one element; the row index is the poi recorded by getItemViewType, and only the
                // first match is notified.
                if(StringUtils.equalsStr(formEntity.getParamKey().get(0), p.getParamKey().get(0))){
                    notifyItemChanged(formEntity.getPoi());
                    break;
                }

            }
        }
    }
}
