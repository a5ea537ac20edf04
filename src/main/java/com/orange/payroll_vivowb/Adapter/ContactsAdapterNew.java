/*
 * Lists employees through a BaseAdapter with a checkbox per row and keeps the selection in a map
 * keyed by the employee record. getView inflates row_contacts_item or reuses a recycled view
 * through its tag-held ViewHolder, fills in the name and company, and wires the checkbox so each
 * click records the new state through ischecked. When a row is drawn again, the stored state for
 * its record is put back on the checkbox. getSelectedEmp walks the map and returns the login IDs
 * of the records stored as checked.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.PostRequestEmployeeListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ContactsAdapterNew extends BaseAdapter {

    protected LayoutInflater vi;
    Context mContext;
    List<PostRequestEmployeeListModel.DataBean> linkedList;


    /**
     * Per-position check flags, sized to the list inside getView.
     */
    private boolean[] checkBoxState = null;
    /**
     * Selection state per employee record; an entry remains after unchecking with the value false,
     * so getSelectedEmp filters on the value, and lookups depend on DataBean's equals and
     * hashCode.
     */
    private HashMap<PostRequestEmployeeListModel.DataBean, Boolean> checkedForCountry = new HashMap<>();


    public ContactsAdapterNew(Context mContext, List<PostRequestEmployeeListModel.DataBean> linkedList) {
        this.mContext = mContext;
        this.linkedList = linkedList;
        // The inflater is fetched once here and reused for every new row.
        vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return linkedList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // subviews cached in the tag; otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.row_contacts_item, parent, false);
            mViewHolder = new ViewHolder();

            mViewHolder.title = (TextView) convertView.findViewById(R.id.list_title);
            mViewHolder.desc = (TextView) convertView.findViewById(R.id.list_desc);
            mViewHolder.circleImageView = (CircleImageView) convertView.findViewById(R.id.circleImage);
            mViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.myCheckBox);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final PostRequestEmployeeListModel.DataBean employeeObj = linkedList.get(position);
        checkBoxState = new boolean[linkedList.size()];

        mViewHolder.title.setText(linkedList.get(position).getEmp_name());
        mViewHolder.desc.setText(String.valueOf(linkedList.get(position).getCmp_Name()));


        // Sets a starting state from the positional flags; the map-based restore below overrides
        // it for records that have an entry.
        if (checkBoxState != null)
            mViewHolder.checkBox.setChecked(checkBoxState[position]);


        //Handle Checkbox Click
        mViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked here is the new state.
                if (((CheckBox) v).isChecked()) {
                    checkBoxState[position] = true;
                    ischecked(position, true);  // maintain the checkbox state in hashmap
                }

                else{
                    checkBoxState[position] = false;
                    ischecked(position, false);  // maintain the checkbox state in hashmap
                }
            }
        });

        // Restore checkboxstate
        if(checkedForCountry.get(employeeObj) != null)
            mViewHolder.checkBox.setChecked(checkedForCountry.get(employeeObj));

        // set the employeeObj in tag
        mViewHolder.checkBox.setTag(employeeObj);
        return convertView;
    }

    private class ViewHolder {

        public TextView title, desc;
        public CircleImageView circleImageView;
        public CheckBox checkBox;
    }

    /**
     * Records the state for the record at position, overwriting any earlier value for that record.
     */
    public void ischecked(int position,boolean state){
        checkedForCountry.put(linkedList.get(position),state);
    }


    /**
     * The order of the returned IDs follows HashMap iteration, not list order; the list is empty
     * when nothing is checked.
     */
    public LinkedList<Integer> getSelectedEmp(){
        LinkedList<Integer> selectedEmp = new LinkedList<>();
        for (Map.Entry<PostRequestEmployeeListModel.DataBean, Boolean> entry : checkedForCountry.entrySet()) {
            if (entry.getValue()) {
                selectedEmp.add(entry.getKey().getLogin_ID());
            }
        }
        return selectedEmp;
    }
}
