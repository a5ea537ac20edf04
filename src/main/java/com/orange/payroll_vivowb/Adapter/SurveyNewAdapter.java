/*
 * Lists surveys in a RecyclerView of cards, each showing the title, the purpose and the open-till
 * value exactly as the model returns them. A tap on a card passes the card's position in the list
 * to the listener registered through clickOnSurvey.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SurveyModel;

import java.util.ArrayList;

public class SurveyNewAdapter extends RecyclerView.Adapter<SurveyNewAdapter.Viewholder> {

    ArrayList<SurveyModel> stringArrayList;
    Context mContext;
    /**
     * The listener is public, so it can be set directly or through clickOnSurvey. While it is
     * null, taps are ignored.
     */
    public setOnClickLis setOnClickLis;


    public SurveyNewAdapter(Context mContext, ArrayList<SurveyModel> stringArrayList) {
        this.mContext = mContext;
        this.stringArrayList = stringArrayList;
    }

    @Override
    public SurveyNewAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.design_survey_new,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(SurveyNewAdapter.Viewholder holder, final int position) {

        holder.surveyTitleTxtView.setText(stringArrayList.get(position).getSurvey_Title());
        holder.surveyDesciptionTxtView.setText(stringArrayList.get(position).getSurvey_Purpose());
        holder.dateTxtView.setText(stringArrayList.get(position).getSurvey_OpenTill());

        // A new listener is set on each bind, so a recycled card always reports the position it
        // was most recently bound to.
        holder.surveyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (setOnClickLis != null) {
                    // The position indexes stringArrayList directly, because this adapter does no
                    // filtering.
                    setOnClickLis.clickOnSurvey(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    /**
     * Stores the listener that receives survey taps, replacing any earlier one.
     */
    public void clickOnSurvey(setOnClickLis setOnClickLis) {
        this.setOnClickLis = setOnClickLis;
    }

    public interface setOnClickLis {
        void clickOnSurvey(int position);
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        TextView surveyTitleTxtView, surveyDesciptionTxtView, dateTxtView;
        CardView surveyView;


        public Viewholder(View itemView) {
            super(itemView);

            surveyView = (CardView) itemView.findViewById(R.id.surveyView);
            surveyTitleTxtView = (TextView) itemView.findViewById(R.id.surveyTitleTxtView);
            surveyDesciptionTxtView = (TextView) itemView.findViewById(R.id.surveyDesciptionTxtView);
            dateTxtView = (TextView) itemView.findViewById(R.id.dateTxtView);

        }
    }
}
