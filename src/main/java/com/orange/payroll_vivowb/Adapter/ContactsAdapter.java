/*
 * Shows employees as checkable rows and builds the current selection into static state read
 * elsewhere. onBindViewHolder fills the name and company, then attaches a checkbox listener:
 * checking a row appends the employee's login ID to empLoginIdList and the name to lstChk, and
 * unchecking removes both. After each change it rebuilds a comma-separated name string for
 * GrievanceContactsList.selContactsName and a '#'-separated ID string in sbloginId.
 * GrievanceContactsList.hiddenPanel slides up when the first name is selected and slides down when
 * none remain.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.Activity.GrievanceContactsList;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.PostRequestEmployeeListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    private ArrayList<PostRequestEmployeeListModel.DataBean> list;
    int lastPosition = -1;
    public Context context;
    /**
     * Static, so the selected IDs are shared by every instance and outlive this adapter; IDs are
     * stored as strings in the same order as the names in lstChk, so index i in one matches index
     * i in the other.
     */
    public static ArrayList<String> empLoginIdList = new ArrayList<String>();
    ViewHolder viewHolder;
    /**
     * Selected login IDs joined with '#', for example IDs 12 and 7 selected in that order give
     * "12#7"; each checkbox change replaces it with a fresh builder.
     */
    public static StringBuilder sbloginId = new StringBuilder();
    /**
     * Login ID of the most recently checked row; unchecking a row does not change it.
     */
    public static int loginId = 0;

    public ContactsAdapter(ArrayList<PostRequestEmployeeListModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        empLoginIdList.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Log.i("empname", "" + list.get(position).getEmp_name());

        holder.title.setText(list.get(position).getEmp_name());

        holder.desc.setText(String.valueOf(list.get(position).getCmp_Name()));


        // Detaches the recycled listener, then shows this record's own checked state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(empLoginIdList.contains(list.get(position).getLogin_ID() + ""));

        // A new listener is set on each bind, replacing the one left on a recycled checkbox; it
        // captures this bind's position, so it acts on the record now shown.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    buttonView.setChecked(true);
                    empLoginIdList.add(list.get(position).getLogin_ID() + "");
                    lstChk.add(list.get(position).getEmp_name());
                    Log.i("empLoginIdList", "" + empLoginIdList.toString());

                    StringBuilder sb = new StringBuilder();
                    loginId = list.get(position).getLogin_ID();
                    sbloginId = new StringBuilder();

                    String strCommaSeperator = "", strSharpSeperator = "";

                    // Puts the separator before every item except the first, for example names A
                    // and B give "A, B"; reads empLoginIdList at the same index as lstChk, so the
                    // two lists must be the same length.
                    for (int i = 0; i < lstChk.size(); i++) {
                        Log.i("Checked items", "" + lstChk.get(i));
                        sb.append(strCommaSeperator);
                        sbloginId.append(strSharpSeperator);
                        sb.append(lstChk.get(i));
                        sbloginId.append(empLoginIdList.get(i));
                        strCommaSeperator = ", ";
                        strSharpSeperator = "#";
                    }
                    GrievanceContactsList.selContactsName.setText(sb);     //To make items appear in textview

                    // The panel slides up only on the step to exactly one selection; further
                    // selections leave it visible.
                    if (lstChk.size() == 1) {
                        Animation bottomUp = AnimationUtils.loadAnimation(context,
                                R.anim.bottom_up);
                        GrievanceContactsList.hiddenPanel.startAnimation(bottomUp);
                        GrievanceContactsList.hiddenPanel.setVisibility(View.VISIBLE);
                    } else if (lstChk.size() <= 0) {
                        Animation bottomDown = AnimationUtils.loadAnimation(context,
                                R.anim.bottom_down);
                        GrievanceContactsList.hiddenPanel.startAnimation(bottomDown);
                        GrievanceContactsList.hiddenPanel.setVisibility(View.INVISIBLE);
                    }


                } else {
                    StringBuilder sb = new StringBuilder();
                    sbloginId = new StringBuilder();
                    buttonView.setChecked(false);

                    Log.i("empLoginIdList", "" + empLoginIdList.size());
                    Log.i("empLoginIdList", "" + empLoginIdList.toString());
                    Log.i("list id", "" + list.get(position).getLogin_ID());
                    // Removes by string value, matching the ID in the same text form in which it
                    // was added; lstChk likewise drops the first equal name.
                    empLoginIdList.remove("" + list.get(position).getLogin_ID());
                    Log.i("empLoginIdList removed", "" + empLoginIdList.toString());
                    lstChk.remove(list.get(position).getEmp_name());
                    String strCommaSeperator = "", strSharpSeperator = "";

                    for (int i = 0; i < lstChk.size(); i++) {
                        Log.i("Checked items", "" + lstChk.get(i));

                        sb.append(strCommaSeperator);
                        sbloginId.append(strSharpSeperator);
                        sb.append(lstChk.get(i));
                        sbloginId.append(empLoginIdList.get(i));
                        strCommaSeperator = ", ";
                        strSharpSeperator = "#";

                    }
                    GrievanceContactsList.selContactsName.setText(sb);
                    // Hides the panel once the last selection has been removed.
                    if (lstChk.size() <= 0) {
                        lstChk.clear();
                        Animation bottomDown = AnimationUtils.loadAnimation(context,
                                R.anim.bottom_down);
                        GrievanceContactsList.hiddenPanel.startAnimation(bottomDown);
                        GrievanceContactsList.hiddenPanel.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // lastPosition only grows, so each position animates the first time it is bound while
        // scrolling down, and scrolling back to earlier rows does not replay it.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;

        }
    }

    /**
     * Names of checked employees in selection order, kept parallel to empLoginIdList.
     */
    ArrayList<String> lstChk = new ArrayList<>();
    StringBuilder sb = new StringBuilder();


    private int selectedPosition = -1;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contacts_item, parent, false);
        viewHolder = new ViewHolder(view); //inflating the layout and initializing it
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, desc;
        public CircleImageView circleImageView;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {

            super(itemView);
            title = (TextView) itemView.findViewById(R.id.list_title);
            desc = (TextView) itemView.findViewById(R.id.list_desc);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImage);
            checkBox = (CheckBox) itemView.findViewById(R.id.myCheckBox);

        }
    }
}
