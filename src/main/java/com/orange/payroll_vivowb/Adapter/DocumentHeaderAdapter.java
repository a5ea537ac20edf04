/*
 * ListView adapter that shows one row per document section. Each row displays the section's text
 * in a TextView from rowitem_documentheader. getView inflates a row only when no recycled view is
 * offered and otherwise reuses the old one. Items and ids come straight from the list given to the
 * constructor.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SectionHeaderDocument;

import java.util.List;

public class DocumentHeaderAdapter extends BaseAdapter implements ListAdapter {

    private Context mContext = null;
    private List<SectionHeaderDocument> sectionHeaderDocumentList;
    private String TAG = "DocumentHeaderAdapter";

    public DocumentHeaderAdapter(Context context, List<SectionHeaderDocument> sectionHeaderDocumentList) {
        mContext = context;
        this.sectionHeaderDocumentList = sectionHeaderDocumentList;
    }

    @Override
    public int getCount() {
        return sectionHeaderDocumentList.size();
    }

    @Override
    public Object getItem(int i) {
        return sectionHeaderDocumentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id, so ids follow list order rather than item identity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView txtvwDocumentHeaderName = null;

        // A null view means the ListView has nothing to recycle, so a new row is inflated. In both
        // branches the TextView is then looked up again by ID, since no holder is cached on the
        // view.
        if (view == null) {
            // Load resource from the layout.xml file
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.rowitem_documentheader, viewGroup, false);

            txtvwDocumentHeaderName = (TextView) view.findViewById(R.id.txtvwDocumentHeaderName);
        } else {
            Log.i(TAG, "Converting view !");
            txtvwDocumentHeaderName = (TextView) view.findViewById(R.id.txtvwDocumentHeaderName);
        }

        // The text is set on every call, so a recycled row never keeps its old section's label.
        SectionHeaderDocument documentHeaderitem = sectionHeaderDocumentList.get(i);

        txtvwDocumentHeaderName.setText(documentHeaderitem.getSectionText());

        return view;
    }

}
