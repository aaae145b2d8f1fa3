/*
 * Builds a two-level category list from a list of maps. Each group map holds its name under
 * goodsTypeName and its children under subItemType, a list of maps that also carry goodsTypeName.
 * Group and child rows both reuse the item_text layout through a holder kept in the view's tag,
 * and group rows are drawn at text size 17. setItem marks one child, and getChildView paints that
 * child red and every other child gray.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Map<String,Object>> itemList ;
    /**
     * Group and child index of the marked child; -1 matches no real position, so at first nothing
     * is highlighted.
     */
    private int currentGroupPosition = -1 ;
    private int currentPosition = -1 ;
    public MyExpandableListAdapter(Context context , List<Map<String,Object>> itemList){
        this.context = context ;
        this.itemList = itemList ;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child's own map; subItemType must hold a List of maps, or the cast fails.
        return ((List<Map<String,Object>>)(itemList.get(groupPosition).get("subItemType"))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which hasStableIds reports as stable; they hold only while the
        // order of the list does not change.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder ;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored as the tag; otherwise the stored holder is reused and the lookup by id is
        // skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, null);
            holder = new ChildViewHolder();
            holder.textView = convertView.findViewById(R.id.item_tv);
            convertView.setTag(holder) ;
        }else {
            holder = (ChildViewHolder) convertView.getTag() ;
        }

        String goodsTypeName = (String) ((List<Map<String,Object>>)(itemList.get(groupPosition).get("subItemType"))).get(childPosition).get("goodsTypeName");

        // Padding values are in pixels: 8 above and 8 below, none at the sides.
        holder.textView.setPadding(0,8,0,8);
        holder.textView.setText(goodsTypeName);

        // Both indices must match, so after setItem(1, 2) only child 2 of group 1 turns red, and
        // child 2 of group 0 stays gray.
        if(currentGroupPosition == groupPosition && childPosition == currentPosition){
            holder.textView.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_gray_6));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Map<String,Object>> subList = (List<Map<String,Object>>) itemList.get(groupPosition).get("subItemType") ;
        // A group with no subItemType entry counts as having zero children, so expanding it shows
        // nothing.
        return subList == null ? 0 : subList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return itemList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, null);
            holder = new GroupViewHolder();
            holder.textView = convertView.findViewById(R.id.item_tv);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag() ;
        }
        String goodsTypeName = (String) itemList.get(groupPosition).get("goodsTypeName") ;
        // Only group rows set a text size, so child rows keep the size from the layout.
        holder.textView.setTextSize(17);
        holder.textView.setPadding(0,8,0,8);
        holder.textView.setText(goodsTypeName);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 记录选中的子项，用于高亮显示
    public void setItem(Integer groupPosition , Integer childPosition){
        this.currentGroupPosition = groupPosition ;
        this.currentPosition = childPosition ;
    }

    public static class GroupViewHolder{
        public TextView textView ;
    }

    public static class ChildViewHolder{
        public TextView textView ;
    }
}
