/*
 * Shows a sectioned list of people entries such as birthdays and anniversaries. Each header shows
 * its section text, and each row shows a designation and name, a short date, a count of years, a
 * photo, and like and comment counts. Each row's group string picks its icon and colours, and the
 * upcoming groups hide the like footer. Beyond flipping the like icons and count text, taps are
 * reported through a setClickLis listener, registered with clickLikeUnLike, as a section and child
 * position plus a tag. The tag is "true" or "false" for a like toggle, "MoveCmtPage" for the
 * comment views and "detail" for the row. With no listener, taps only change the views.
 */
package com.orange.payroll_vivowb.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.SectionHeader;
import com.orange.payroll_vivowb.SectionedRecyclerview.SectionRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterSectionRecycler extends SectionRecyclerViewAdapter<SectionHeader, SectionHeader.Child, SectionViewHolder, ChildViewHolder> {
    Context context;
    /**
     * The same list passed to the superclass, kept here only to look up a row by its section and
     * child position.
     */
    List<SectionHeader> sectionHeaderItemList;
    /**
     * Null until clickLikeUnLike is called; every tap handler checks it before calling.
     */
    public setClickLis clickLis;


    public AdapterSectionRecycler(Context context, List<SectionHeader> sectionHeaderItemList) {
        super(context, sectionHeaderItemList);
        this.context = context;
        this.sectionHeaderItemList = sectionHeaderItemList;
    }




    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.section_item, sectionViewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout, childViewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, final int sectionPosition, SectionHeader sectionItem) {
        sectionViewHolder.name.setText(sectionItem.getSectionText());
    }

    @Override
    public void onBindChildViewHolder(final ChildViewHolder childViewHolder, final int sectionPosition, final int childPosition, final SectionHeader.Child child) {

        // These log lines only trace positions and like counts.
        Log.d("childPosition", sectionPosition + " " + childPosition);
        Log.d("getlikecount", "" + sectionHeaderItemList.get(sectionPosition).getChildItems().get(childPosition).getLikeCount());
        Log.d("getlikecount0", "" + child.getLikeCount());
        // The count texts are reset from the model on every bind, which undoes any change a tap
        // made to a recycled view.
        childViewHolder.likeCommentCountTxtview.setText("Likes " + child.getCommentCount() + " comments");
        childViewHolder.likeCountTxt.setText("" + child.getLikeCount());


        // The toggle reads the current icon visibility rather than child.isLiked, and it changes
        // only the views. The model is not updated here, so the listener is what records the
        // change.
        childViewHolder.likeUnlikeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLike = false;
                // A visible "unlike" icon means the item is currently not liked, so this tap likes
                // it. If parsing the shown count fails, the icons still flip, the count text is
                // left as it is, and the listener is still sent "true".
                if (childViewHolder.imageViewUnLike.getVisibility() == View.VISIBLE) {
                    childViewHolder.imageViewUnLike.setVisibility(View.GONE);
                    childViewHolder.imageViewLike.setVisibility(View.VISIBLE);
                    childViewHolder.likeOption.setTextColor(context.getResources().getColor(R.color.black));
                    isLike = true;
                    try {

                        int likeCount = Integer.parseInt(childViewHolder.likeCountTxt.getText().toString().trim());
                        likeCount = likeCount + 1;
                        childViewHolder.likeCommentCountTxtview.setText("Likes " + child.getCommentCount() + " comments");
                        childViewHolder.likeCountTxt.setText("" + likeCount);
                        isLike = true;
                    } catch (Exception e) {

                    }

                } else if (childViewHolder.imageViewUnLike.getVisibility() == View.GONE) {
                    childViewHolder.imageViewUnLike.setVisibility(View.VISIBLE);
                    childViewHolder.imageViewLike.setVisibility(View.GONE);
                    childViewHolder.likeOption.setTextColor(context.getResources().getColor(R.color.blue));

                    try {
                        int val = 0;
                        if (Integer.parseInt(child.getLikeCount()) == 0) {
                            val = 0;
                        } else
                            val = Integer.parseInt(childViewHolder.likeCountTxt.getText().toString().trim()) - 1;

                        childViewHolder.likeCommentCountTxtview.setText("Likes " + child.getCommentCount() + " comments");
                        childViewHolder.likeCountTxt.setText("" + val);
                    } catch (Exception e) {

                    }
                }
                // isLike stays false in the unlike branch, and also when the icon is neither
                // visible nor gone, so both cases send "false".
                if (AdapterSectionRecycler.this.clickLis != null) {
                    //true for like false for unliked.
                    if (isLike == true)
                        AdapterSectionRecycler.this.clickLis.clickLikeUnLike(sectionPosition, childPosition, "true");
                    else
                        AdapterSectionRecycler.this.clickLis.clickLikeUnLike(sectionPosition, childPosition, "false");

                }
            }
        });

        // The comment area and the count text both send the same "MoveCmtPage" tag.
        childViewHolder.commentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdapterSectionRecycler.this.clickLis != null) {
                    AdapterSectionRecycler.this.clickLis.clickLikeUnLike(sectionPosition, childPosition, "MoveCmtPage");
                }
            }
        });

        // Sets the starting icons from the model, and the like toggle then reads them. Any
        // exception here is swallowed, which leaves the icons as the recycled view had them.
        try {
            if (child.isLiked()) {
                childViewHolder.imageViewLike.setVisibility(View.VISIBLE);
                childViewHolder.imageViewUnLike.setVisibility(View.GONE);

            } else {
                childViewHolder.imageViewLike.setVisibility(View.GONE);
                childViewHolder.imageViewUnLike.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }

        // A tap on the row's main area sends the "detail" tag.
        childViewHolder.mainLikeUnlikeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdapterSectionRecycler.this.clickLis != null) {
                    AdapterSectionRecycler.this.clickLis.clickLikeUnLike(sectionPosition, childPosition, "detail");
                }
            }
        });

        childViewHolder.likeCommentCountTxtview.setTextColor(context.getResources().getColor(R.color.blue));
        childViewHolder.likeCountTxt.setTextColor(context.getResources().getColor(R.color.blue));
        childViewHolder.likeCommentCountTxtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdapterSectionRecycler.this.clickLis != null) {
                    AdapterSectionRecycler.this.clickLis.clickLikeUnLike(sectionPosition, childPosition, "MoveCmtPage");
                }
            }
        });
        // The employee name is split on "-". The first part is the designation, and each later
        // part overwrites the user name, so the last part wins. "Manager-A-B" shows "Manager" and
        // "B". With no "-", the user name view is cleared.
        childViewHolder.textViewUserName.setText("");
        String str[] = child.getEmpName().split("-");
        for (int index = 0; index < str.length; index++) {
            if (index == 0)
                childViewHolder.textViewDesignation.setText("" + str[index]);
            else
                childViewHolder.textViewUserName.setText("" + str[index]);
            Log.d("strr", "" + str[index]);
        }
        Log.d("dateStrr", "" + child.getDate());
        // The date must be in dd/MM/yyyy form. For example, "06/11/2015" is shown as "06 Nov". If
        // parsing fails, the view is cleared.
        SimpleDateFormat monthDay = new SimpleDateFormat("dd MMM");
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date mDate = dateFormat.parse(child.getDate());
            String dateStr = monthDay.format(mDate);// output: 06 Nov
            Log.d("dateStr", "" + dateStr);
            childViewHolder.textViewBirthDate.setText(dateStr);
        } catch (Exception e) {
            childViewHolder.textViewBirthDate.setText("");
        }
        childViewHolder.textViewBranchName.setText(child.getBranch_Name());


        ///**********Year difference for date logic*******************
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date1 = dateFormat1.parse(child.getDate());
            System.out.println(date1);
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            String date = dateFormat1.format(cal.getTime());
            Date date2 = dateFormat1.parse(date);
            int years = getDiffYears(date1, date2);
            if (years == 0) {
                years = 1;
            }
            childViewHolder.textViewYears.setText(String.valueOf(years));
        } catch (ParseException e) {
            e.printStackTrace();
            childViewHolder.textViewYears.setText("");
        }


        // Group names are matched exactly. "Todays Work Anniversary" and any unknown group share
        // the calendar icon and colours, and the two birthday groups look alike, as do the two
        // marriage groups.
        if (child.getGroupby().equals("Todays Marriage Anniversary")) {
            childViewHolder.imageViewUtil.setBackgroundResource(R.drawable.icons8_wedding_day_96);
            childViewHolder.textViewYears.setTextColor(Color.parseColor("#00CC6A"));
            childViewHolder.textViewYearsTitle.setTextColor(Color.parseColor("#E91E63"));

        } else if (child.getGroupby().equals("Todays Birthday")) {
            childViewHolder.imageViewUtil.setBackgroundResource(R.drawable.icons8_birthday_96);
            childViewHolder.textViewYears.setTextColor(Color.parseColor("#498205"));
            childViewHolder.textViewYearsTitle.setTextColor(Color.parseColor("#FFB900"));

        } else if (child.getGroupby().equals("Todays Work Anniversary")) {
            childViewHolder.imageViewUtil.setBackgroundResource(R.drawable.icons8_calendar_96);
            childViewHolder.textViewYears.setTextColor(Color.parseColor("#673AB7"));
            childViewHolder.textViewYearsTitle.setTextColor(Color.parseColor("#8BC34A"));

        } else if (child.getGroupby().equals("Upcoming Birthday")) {
            childViewHolder.imageViewUtil.setBackgroundResource(R.drawable.icons8_birthday_96);
            childViewHolder.textViewYears.setTextColor(Color.parseColor("#498205"));
            childViewHolder.textViewYearsTitle.setTextColor(Color.parseColor("#FFB900"));

        } else if (child.getGroupby().equals("Upcoming Marriage Anniversary")) {
            childViewHolder.imageViewUtil.setBackgroundResource(R.drawable.icons8_wedding_day_96);
            childViewHolder.textViewYears.setTextColor(Color.parseColor("#00CC6A"));
            childViewHolder.textViewYearsTitle.setTextColor(Color.parseColor("#E91E63"));

        } else {
            childViewHolder.imageViewUtil.setBackgroundResource(R.drawable.icons8_calendar_96);
            childViewHolder.textViewYears.setTextColor(Color.parseColor("#673AB7"));
            childViewHolder.textViewYearsTitle.setTextColor(Color.parseColor("#8BC34A"));
        }
        // The photo is loaded from docPath as a circle-cropped image, and Glide caches the
        // transformed result on disk.
        Glide.with(context).load(child.getDocPath())
                .apply(new RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(childViewHolder.imageViewUser);

        Log.d("getgroupBycall", "" + child.getGroupby());
        // Both branches set visibility because row views are recycled and would otherwise keep a
        // hidden footer from an earlier item. Only the work anniversary test ignores case.
        if (child.getGroupby().equals("Upcoming Marriage Anniversary") || child.getGroupby().equals("Upcoming Birthday") || child.getGroupby().equalsIgnoreCase("Upcoming Work Anniversary")) {
            childViewHolder.footerView.setVisibility(View.GONE);

            childViewHolder.likeCommentCountTxtview.setVisibility(View.GONE);
            childViewHolder.likeCountTxt.setVisibility(View.GONE);
        } else {
            childViewHolder.footerView.setVisibility(View.VISIBLE);
            childViewHolder.likeCommentCountTxtview.setVisibility(View.VISIBLE);
            childViewHolder.likeCountTxt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Counts whole years from first to last: the year gap, less one when last's month and day come
     * before first's. For 06/11/2015 to 05/11/2020, the gap is 5, the months match and day 6 is
     * after day 5, so the result is 4. A last date before the first gives a negative result.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar firstCalendar = getCalendar(first);
        Calendar lastCalendar = getCalendar(last);
        int diff = lastCalendar.get(Calendar.YEAR) - firstCalendar.get(Calendar.YEAR);
        if (firstCalendar.get(Calendar.MONTH) > lastCalendar.get(Calendar.MONTH) ||
                (firstCalendar.get(Calendar.MONTH) == lastCalendar.get(Calendar.MONTH) && firstCalendar.get(Calendar.DATE) > lastCalendar.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Returns a new US-locale Calendar set to the given date, in the default time zone.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * A single-callback listener; viewName carries the tag that says which action happened, as
     * each caller sets it.
     */
    public interface setClickLis {
        public void clickLikeUnLike(int sectionPosition, int childPosition, String viewName);
    }

    /**
     * Registers the listener and replaces any earlier one; passing null stops all callbacks.
     */
    public void clickLikeUnLike(setClickLis lis) {
        this.clickLis = lis;
    }


}
