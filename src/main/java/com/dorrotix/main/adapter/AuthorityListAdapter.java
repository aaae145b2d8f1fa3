/*
 * Shows module names as checkboxes and tracks which positions are checked. Each row map supplies a
 * MenuIdsModel under "menus" and a Boolean under "check". The first bind of a position copies a
 * true check into positionList; after that, only box toggles change it. Callers read the checked
 * positions through getItem.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.MenuIdsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthorityListAdapter extends RecyclerView.Adapter<AuthorityListAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map must hold a MenuIdsModel under "menus" and a non-null Boolean under "check". A null
     * "check" fails when unboxed in onBindViewHolder.
     */
    private List<Map<String, Object>> itemList;

    public AuthorityListAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_authority_list_check);
        }
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds positions of checked rows. Entries are added on first bind when "check" is true and changed
     * as boxes are toggled.
     */
    private List<Integer> positionList = new ArrayList<>();

    /**
     * Positions whose "check" value has already been read on bind.
     */
    private Set<Integer> boundSet = new HashSet<>();

    /**
     * Returns the live list itself, in the order positions were added. For example, it holds [2,
     * 0] if row 2 was checked before row 0.
     */
    public List<Integer> getItem() {
        return positionList;
    }

    @NonNull
    @Override
    public AuthorityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_authority_list, parent, false);
        return new AuthorityListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorityListAdapter.ViewHolder holder, int position) {
        MenuIdsModel model = (MenuIdsModel) itemList.get(position).get("menus");

        boolean b = (boolean) itemList.get(position).get("check");
        // boundSet.add is true only the first time a position is bound. So scrolling a row back
        // into view neither re-adds it nor undoes the user's uncheck.
        if (boundSet.add(position) && b) {
            positionList.add(position);
        }


        String moduleName = model.getModuleName();
        holder.checkBox.setText(moduleName);
        // The tag must be set before setChecked. The listener from this holder's previous bind is
        // still attached and reads the position from the tag, so any change it reacts to lands on
        // the new position, where it already matches positionList.
        holder.checkBox.setTag(position);
        if (positionList.contains(holder.checkBox.getTag())){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int tag = (int) buttonView.getTag();
                // The contains check keeps each position in the list at most once.
                if (isChecked) {
                    if (!positionList.contains(tag)) {
                        positionList.add(tag);
                    }
                } else {
                    // The value is boxed so that List.remove removes the value rather than the
                    // element at index tag.
                    positionList.remove(Integer.valueOf(tag));
                }
            }
        });



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
