/*
 * Backs a filterable ListView of sales-and-stock rows in which the user types sales and stock
 * figures that are written straight into each row's model object. getView builds a fresh row on
 * each call, stores the row position as each EditText's ID, and attaches watchers that parse the
 * text and store it on filteredData at that position. getFilter swaps filteredData for the models
 * whose category name contains the query, ignoring case, then refreshes the list, while
 * originalData keeps the full set. Filtered items are the same objects as in originalData, so
 * figures entered while filtered stay on the full list.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SalesStockReportModel;

import java.util.ArrayList;
import java.util.List;

public class SalesStockListViewAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Both start as the list passed in; originalData stays the full set the filter searches, and
     * filteredData is what getCount, getItem and getView show.
     */
    private List<SalesStockReportModel> originalData = null;
    private List<SalesStockReportModel> filteredData = null;


    LayoutInflater mInflater;

    public  SalesStockListViewAdapter(Context context, ArrayList<SalesStockReportModel> data) {
        this.context = context;
        filteredData = data;
        originalData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than throwing.
        return filteredData == null ? 0 : filteredData.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the ID, so an item's ID changes when a filter moves it.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new holder and a new row are made on every call and the view offered for reuse is
        // ignored, so watchers never pile up on an old row.
        ViewHolder viewHolder= new ViewHolder();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        rowView = mInflater.inflate(R.layout.row_sales_stock, null);
        viewHolder.brandName= (TextView) rowView.findViewById(R.id.txtvwName);
        viewHolder.sales= (EditText) rowView.findViewById(R.id.edttxtSales);
        viewHolder.stock=(EditText) rowView.findViewById(R.id.edttxtStock);

        viewHolder.sales.setTag(position);
        viewHolder.stock.setTag(position);


        rowView.setTag(viewHolder);

        // The tag's position becomes each EditText's view ID, which the watchers read back: row 4
        // gets ID 4, so its watchers write to filteredData.get(4).
        int getPosition = (Integer) viewHolder.sales.getTag();

        viewHolder.sales.setId(getPosition);

        int getPosition2 = (Integer) viewHolder.stock.getTag();
        viewHolder.stock.setId(getPosition2);

        viewHolder.sales.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int id = viewHolder.sales.getId();
                EditText editText1 = viewHolder.sales;
                if (editText1.getText().toString().length() > 0) {
                    // This runs on each edit. Non-empty text goes through Integer.parseInt, so
                    // "007" is stored as "7", and text like "12a" or a number beyond int range
                    // throws. Clearing the field leaves the last stored value in place and shows a
                    // toast instead.
                    filteredData.get(id).setSale(String.valueOf(Integer.parseInt(editText1.getText().toString())));
                } else {
                    Toast.makeText(context, "Please enter some value", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the sales watcher but writes through setStock.
        viewHolder.stock.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int id = viewHolder.stock.getId();
                EditText editText1 = viewHolder.stock;
                if (editText1.getText().toString().length() > 0) {
                    filteredData.get(id).setStock(String.valueOf(Integer.parseInt(editText1.getText().toString())));
                } else {
                    Toast.makeText(context, "Please enter some value", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Header rows, with parent category "0", hide both inputs entirely. Other rows enable each
        // input only when its active flag is "1" in any case.
        if ((filteredData.get(position).getParentCategory_ID()).equalsIgnoreCase("0")) {
            viewHolder.brandName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.brandName.setText(filteredData.get(position).getMobile_Cat_Name());
            viewHolder.brandName.setTextSize(20);
            viewHolder.sales.setVisibility(View.GONE);
            viewHolder.stock.setVisibility(View.GONE);

        }else
        {
            viewHolder.brandName.setTextColor(context.getResources().getColor(R.color.blue_500));
            viewHolder.brandName.setText(filteredData.get(position).getMobile_Cat_Name());
            viewHolder.brandName.setTextSize(16);
            if ((filteredData.get(position).getSale_Active()).equalsIgnoreCase("1")) {
                viewHolder.sales.setEnabled(true);
            }else
            {
                viewHolder.sales.setEnabled(false);

            }
            if (( filteredData.get(position).getStock_Active()).equalsIgnoreCase("1")) {
                viewHolder.stock.setEnabled(true);
            }else
            {
                viewHolder.stock.setEnabled(false);

            }


        }


        return rowView;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // performFiltering runs on a worker thread that Filter provides, so it only reads
                // originalData and builds a new list; filteredData is replaced only in
                // publishResults.
                String filterString = charSequence.toString();
                List<SalesStockReportModel> result;

                // An empty query returns originalData itself, which restores the full list.
                if (filterString.isEmpty()) {
                    result = originalData;
                } else {

                    ArrayList<SalesStockReportModel> filteredList = new ArrayList<>();
                    for (SalesStockReportModel airline : originalData) {

                        // This is a case-insensitive substring match: the query "AB" matches
                        // "Cable".
                        if (airline.getMobile_Cat_Name().toLowerCase().contains(filterString.toLowerCase()))
                        {
                            filteredList.add(airline);
                        }
                        // Logs the running match count after each item is checked.
                        Log.d("contactListFilteredd",""+ filteredList.size());
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread. The cast holds for the empty query too, because
                // originalData is the ArrayList given to the constructor.
                filteredData = (ArrayList<SalesStockReportModel> ) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Groups the row's label and two inputs; it is only attached to the row as its tag.
     */
    class ViewHolder{


        TextView brandName;
        EditText sales,stock;

    }
}
