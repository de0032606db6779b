/*
 * Feeds an ExpandableListView from a list of ProList groups, each holding its own child list, and
 * fills group and child rows through recycled views whose widgets are cached in a ViewHodle tag.
 * The num string passed to the constructor picks which pair of getters fills the two value
 * columns, for both groups and children. A click on a group's arrow area only reports the group
 * index through ChildViewonListener. setPostionIslean sets the selected flag that getGroupView
 * later reads to choose the arrow image. A child that has its own ChildToList entries gets an
 * inner ListView backed by ChildAdapter, which a click on that child's arrow shows or hides.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.ChildToList;
import com.talsaria.ui.entity.ProList;
import com.talsaria.ui.util.ListViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpanListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ChildViewonListener childViewonListener;
    private List<ProList> proList = new ArrayList<ProList>(0);
    private List<String> datas=new ArrayList<String>(0);
    private List<String> childList=new ArrayList<String>(0);
    private boolean OnGroup;
    private int postionis;
    private String subUnit,channel,num;

    /**
     * Fields are assigned only when mContext is non-null. num must not be null, because
     * getGroupView and getChildView call num.equals on every bind.
     */
    public ExpanListAdapter(Context mContext, ChildViewonListener mchildViewonListener,String subUnit,String channel,String num) {
        if (mContext!=null){
            this.mContext = mContext;
            this.childViewonListener = mchildViewonListener;
            this.subUnit=subUnit;
            this.channel=channel;
            this.num=num;
        }
    }
    /**
     * A null argument is ignored and the previous list is kept. The list is stored by reference,
     * not copied, and nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(List<ProList> proList) {
        if (proList != null){
            this.proList=proList;
        }
    }

    @Override
    public int getGroupCount() {
        return proList.size();   //返回parent的数量
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's child list must be non-null here. An empty list gives a group with no
        // children.
        return proList.get(i).getChildList().size();  //返回parent position中所有child的数量
    }

    @Override
    public Object getGroup(int groupPosition) {
        return proList.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return proList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them to track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only childPosition, so children at the same index in different groups
        // share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
    /**
     * Returns the last index given to setPostionIslean, or 0 before any call.
     */
    public int getPostionIslean(){
        return postionis;
    }

    /**
     * Stores postion for getPostionIslean and sets the selected flag that getGroupView turns into
     * the cp_down or cp_up arrow. An empty list is ignored; otherwise postion must be a valid group
     * index. Nothing is redrawn until the caller notifies the adapter.
     */
    public void setPostionIslean(int postion,boolean isSelect){
        postionis=postion;
        if (proList!=null&& !proList.isEmpty()){
            proList.get(postion).setSelected(isSelect);
        }
    }
    /**
     * Returns the live backing list, so callers can read each group's selected flag or change it
     * directly.
     */
    public List<ProList> getIsSelect(){
        return proList;
    }
    /**
     * One holder type serves both group and child rows. Each path fills only the fields present in
     * its own layout, so the rest stay null.
     */
    class ViewHodle{
        LinearLayout layout,top_layout,Group_img_linear,child_img_linear;
         View line_a,top_view;
        ImageView DrawImg,child_img;
        TextView Group_text_preToday,Group_text_record;
        TextView childName,childPreValue,childRecordValue;
        RelativeLayout group_item,child_linear;
        ListView child_listview;
        TextView textType;
    }
    @Override
    public View getGroupView(final int groupPosition, boolean b, View Contentview, ViewGroup viewGroup) {
       ViewHodle viewHodle;
        if (Contentview==null){
            viewHodle=new ViewHodle();
            // attachToRoot is false because the list view attaches the returned row itself.
            Contentview= LayoutInflater.from(mContext).inflate(R.layout.exgroupview,viewGroup,false);
            viewHodle.layout= (LinearLayout) Contentview.findViewById(R.id.childview_wrap);
            viewHodle.Group_img_linear= (LinearLayout) Contentview.findViewById(R.id.Group_img_linear);
            viewHodle.group_item= (RelativeLayout) Contentview.findViewById(R.id.group_item);
            viewHodle.Group_text_preToday= (TextView) Contentview.findViewById(R.id.Group_text_preToday);
            viewHodle.Group_text_record= (TextView) Contentview.findViewById(R.id.Group_text_record);
            viewHodle.textType= (TextView) Contentview.findViewById(R.id.Group_text_Type);

            viewHodle.DrawImg= (ImageView) Contentview.findViewById(R.id.Group_img);
            viewHodle.top_view=Contentview.findViewById(R.id.top_view);
            Contentview.setTag(viewHodle);

        }else{
            viewHodle= (ViewHodle) Contentview.getTag();
        }

        // Shows getClasssj, or getClassdl when getClasssj is null or empty. The ""+ concatenation
        // turns a null getClassdl into the text "null".
        if (TextUtils.isEmpty(proList.get(groupPosition).getClasssj()))
            viewHodle.textType.setText(""+proList.get(groupPosition).getClassdl());
        else
            viewHodle.textType.setText(""+proList.get(groupPosition).getClasssj());
        // The arrow area appears only for groups that have children; a null child list counts as
        // empty.
        if (proList.get(groupPosition).getChildList()!=null&&!proList.get(groupPosition).getChildList().isEmpty()){
            viewHodle.Group_img_linear.setVisibility(View.VISIBLE);
        }else{
            viewHodle.Group_img_linear.setVisibility(View.GONE);
        }
        // Both branches set a background, because a recycled row would otherwise keep the arrow of
        // the group it last showed.
        if (proList.get(groupPosition).isSelected()){
            viewHodle.DrawImg.setBackgroundResource(R.drawable.cp_down);
        }else{
            viewHodle.DrawImg.setBackgroundResource(R.drawable.cp_up);
        }

        // Each bind installs a new listener that captures this groupPosition, replacing the one
        // left from the view's previous group. The arrow changes only after the receiver updates
        // the flag and the adapter redraws.
        viewHodle.Group_img_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childViewonListener!=null){
                    childViewonListener.setDrawImg(groupPosition);
                }
            }
        });
        // For example, num "3" puts getPreStandardMonth in the preToday column and getBzmzb in the
        // record column. Any value outside "1" to "4" leaves both texts untouched, so a recycled
        // row keeps its previous values.
        if (num.equals("1")){
            viewHodle.Group_text_preToday.setText(""+proList.get(groupPosition).getPreMonth());
            viewHodle.Group_text_record.setText(""+proList.get(groupPosition).getXbmzb());
        }else if (num.equals("2")){
            viewHodle.Group_text_preToday.setText(""+proList.get(groupPosition).getPreYear());
            viewHodle.Group_text_record.setText(""+proList.get(groupPosition).getXbyzb());
        }else if (num.equals("3")){
            viewHodle.Group_text_preToday.setText(""+proList.get(groupPosition).getPreStandardMonth());
            viewHodle.Group_text_record.setText(""+proList.get(groupPosition).getBzmzb());
        }else if (num.equals("4")){
            viewHodle.Group_text_preToday.setText(""+proList.get(groupPosition).getPreStandardYear());
            viewHodle.Group_text_record.setText(""+proList.get(groupPosition).getBzyzb());
        }
        return Contentview;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View Contextview, ViewGroup viewGroup) {
        final ViewHodle hodle;
        if (Contextview==null){
            hodle=new ViewHodle();
            Contextview=LayoutInflater.from(mContext).inflate(R.layout.head_cpjg,viewGroup,false);

            hodle.childName= (TextView) Contextview.findViewById(R.id.a);
            hodle.childPreValue= (TextView) Contextview.findViewById(R.id.b);
            hodle.childRecordValue= (TextView) Contextview.findViewById(R.id.c);
            hodle.child_listview= (ListView) Contextview.findViewById(R.id.child_listview);
            hodle.child_linear= (RelativeLayout) Contextview.findViewById(R.id.child_linear);
            hodle.child_img_linear= (LinearLayout) Contextview.findViewById(R.id.child_img_linear);
            hodle.child_img= (ImageView) Contextview.findViewById(R.id.child_img);
            Contextview.setTag(hodle);

        }else {
            hodle= (ViewHodle) Contextview.getTag();
        }
        // The body runs only for a non-empty child list; otherwise the recycled view is returned
        // as it was.
        if (proList.get(groupPosition).getChildList()!=null&&!proList.get(groupPosition).getChildList().isEmpty()){
            // Same fallback as the group title, using getClassname and then getClassdl, with two
            // trailing spaces added.
            if (TextUtils.isEmpty(proList.get(groupPosition).getChildList().get(childPosition).getClassname()))
                hodle.childName.setText(""+proList.get(groupPosition).getChildList().get(childPosition).getClassdl()+"  ");
            else
                hodle.childName.setText(""+proList.get(groupPosition).getChildList().get(childPosition).getClassname()+"  ");

            if (num.equals("1")){
                // These values are passed to setText without ""+. A null here therefore shows as
                // empty text rather than the word "null".
                hodle.childPreValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getPreMonth());
                hodle.childRecordValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getXbmzb());
            }else if (num.equals("2")){
                hodle.childPreValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getPreYear());
                hodle.childRecordValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getXbyzb());
            }else if (num.equals("3")){
                hodle.childPreValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getPreStandardMonth());
                hodle.childRecordValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getBzmzb());
            }else if (num.equals("4")){
                hodle.childPreValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getPreStandardYear());
                hodle.childRecordValue.setText(proList.get(groupPosition).getChildList().get(childPosition).getBzyzb());
            }

            // getChildList must not return null for a child, because isEmpty is called on the
            // result directly.
            ArrayList<ChildToList> childList= proList.get(groupPosition).getChildList().get(childPosition).getChildList();
            // With no nested entries, the toggle and the inner list are hidden and the arrow is
            // reset to cp_up, clearing any state left from a recycled row.
            if (childList.isEmpty()){
                hodle.child_img_linear.setVisibility(View.GONE);
                hodle.child_listview.setVisibility(View.GONE);
                hodle.child_img.setBackgroundResource(R.drawable.cp_up);
            }else{
                hodle.child_img_linear.setVisibility(View.VISIBLE);
                // A new ChildAdapter is created on every bind, so the inner list always reflects
                // the current child's entries and num.
                ChildAdapter adapter=new ChildAdapter(childList,mContext,num);
                hodle.child_listview.setAdapter(adapter);
                // This is called after setAdapter so it works on the rows of the adapter that was
                // just attached.
                ListViewUtils.setListViewHeightBasedOnChildren(hodle.child_listview);
            }
            // Toggles the inner list between GONE and VISIBLE and swaps cp_up and cp_down to
            // match. This expanded state lives only in the view, not in ProList, and hodle is
            // final so the listener can capture it.
            hodle.child_img_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hodle.child_listview.getVisibility()==View.GONE) {
                        hodle.child_listview.setVisibility(View.VISIBLE);
                        hodle.child_img.setBackgroundResource(R.drawable.cp_down);
                    }
                    else {
                        hodle.child_listview.setVisibility(View.GONE);
                        hodle.child_img.setBackgroundResource(R.drawable.cp_up);
                    }

                }
            });
        }
        return Contextview;
    }
    /**
     * Callback that receives the index of the group whose arrow area was clicked.
     */
    public interface ChildViewonListener{
        void setDrawImg(int selectId);
    }

}
