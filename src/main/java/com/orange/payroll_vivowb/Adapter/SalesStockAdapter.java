/*
 * Binds sales-and-stock report rows into a RecyclerView using the row_sales_stock layout. Rows
 * whose parent category ID is "0" act as headers: a large black name, with both input fields
 * emptied and disabled. Other rows show a smaller blue name and enable the sales and stock fields
 * separately, each by its own active flag. The list is held by reference from the constructor and
 * read on every bind.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SalesStockReportModel;

import java.util.ArrayList;

public class SalesStockAdapter extends  RecyclerView.Adapter<SalesStockAdapter.ViewHolder>{

    ViewHolder viewHolder;
    public Context context;
    private ArrayList<SalesStockReportModel> list;
    int lastPosition=-1;


    public SalesStockAdapter(ArrayList<SalesStockReportModel> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //this method is binding the data on the list
    @Override

    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The same model is used for every field of this row.
        final SalesStockReportModel dir = list.get(position);

        // The comparison is called on the getter's result, so a null parent category ID throws
        // here.
        if (( dir.getParentCategory_ID()).equalsIgnoreCase("0")) {
            holder.txtvwName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtvwName.setText(dir.getMobile_Cat_Name());
            // Header rows take no input, so their EditTexts are cleared and disabled.
            holder.edttxtSales.setText("");
            holder.edttxtStock.setText("");
            holder.edttxtSales.setEnabled(false);
            holder.edttxtStock.setEnabled(false);
            holder.txtvwName.setTextSize(20);

        }else
        {
            holder.txtvwName.setTextColor(context.getResources().getColor(R.color.blue_500));
            holder.txtvwName.setText(dir.getMobile_Cat_Name());
            holder.txtvwName.setTextSize(16);

            // Only "1", in any case, enables the field; "0", empty or any other value disables it.
            // Both branches set the state, so a holder recycled from a header row has its disabled
            // fields turned back on when this row allows input.
            if (( dir.getSale_Active()).equalsIgnoreCase("1")) {
                holder.edttxtSales.setEnabled(true);
            }else
            {
                holder.edttxtSales.setEnabled(false);

            }
            // The stock field follows the same rule as sales, using its own flag.
            if (( dir.getStock_Active()).equalsIgnoreCase("1")) {
                holder.edttxtStock.setEnabled(true);
            }else
            {
                holder.edttxtStock.setEnabled(false);

            }
        }
    }

    /**
     * Caches the name label and the two input fields once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvwName;
        public EditText edttxtSales,edttxtStock;


        public ViewHolder(View itemView) {
            super(itemView);
            this.txtvwName=  itemView.findViewById(R.id.txtvwName);
            this.edttxtSales=  itemView.findViewById(R.id.edttxtSales);
            this.edttxtStock=  itemView.findViewById(R.id.edttxtStock);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sales_stock, parent, false);

        viewHolder = new ViewHolder(view);
        // The holder is also stored as the view's tag, so code that holds only the row view can
        // reach it.
        view.setTag(viewHolder);

        return viewHolder;
    }


}
