package com.weldeno.kitbse.Adaptor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeno.kitbse.DataModel.Category;
import com.weldeno.kitbse.MainActivity;
import com.weldeno.kitbse.R;
import com.weldeno.kitbse.SubIndexPage_Activity;
import com.weldeno.kitbse.mainIndex_Activity;

import java.util.ArrayList;

/**
 * Adapter to Populate the main Index page list using base class RecyclerView.Adapter. An embedded class binds views to
 * data.
 * Aditionlay the Adapter provides a binding from an data set to views that are displayed within a RecyclerView.
 * The Details of the position of the item in the data set are stored in view holder class.
 * */

public class RecyclerView_IndexPage_Adaptor extends RecyclerView.Adapter<RecyclerView_IndexPage_Adaptor.ViewHolder> {
    /**
     * Static, so every holder's click handler reads the list set by the most recently constructed
     * adapter of this class, not necessarily the adapter that bound it.
     */
    private static ArrayList<Category> mDataset;      // Dataset source

    //ViewHolder is created from the xml layout file with and instance of similar name.
    //Caches the views into the object to avoid the repeat calls such as findViewById
    //Basicall it holds the data

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImageView;


        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.index_info_text);
            mImageView = itemView.findViewById(R.id.submenu_option);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image is VISIBLE only for chapters bound with a non-zero sub-chapter
                    // number, so visibility picks the target: the sub-index page for those, the
                    // content page for the rest.
                    if (mImageView.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent();
                        // Put as an int extra, so the receiving activity must read "chapterId"
                        // with an int getter.
                        int chapterId = (int) (mDataset.get(getPosition()).getChapterId());
                        intent.putExtra("chapterId", chapterId);
                        intent.setClass(mainIndex_Activity.getContext(), SubIndexPage_Activity.class);
                        // NEW_TASK together with MULTIPLE_TASK starts the activity in a new task
                        // on every click.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        mainIndex_Activity.getContext().startActivity(intent);

                    } else {
                        Intent intent = new Intent();
                        // Only this branch finishes the index activity before the content page
                        // starts; the sub-index branch above leaves it open.
                        mainIndex_Activity.getInstance().finish();
                        intent.putExtra("chapterId", (int) (mDataset.get(getPosition()).getChapterId()));
                        intent.setClass(mainIndex_Activity.getContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        mainIndex_Activity.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    public RecyclerView_IndexPage_Adaptor(ArrayList<Category> myDataset) {
        mDataset = myDataset;
    }

    //onCreateViewHolder is called by the Layout Manager when it needs a new view to represent an item.
    //Create view holder object when the list is first created
    @Override
    public RecyclerView_IndexPage_Adaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.index_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    //onBindViewHolder is called by the Layout Manager to replace the contents of the view (i.e. items) with a view holders
    //Data is loaded from the data set to the item list
    public void onBindViewHolder(RecyclerView_IndexPage_Adaptor.ViewHolder holder, int position) {
        // Chapters with sub-chapter number 0 get a hidden image, which also makes a click on them
        // open the content page directly.
        if (mDataset.get(position).getSubChapterNumber() != 0) {
            // Case-sensitive substring match on the chapter name.
            if(mDataset.get(position).getChapterName().contains("Exam"))
                holder.mImageView.setImageResource(R.drawable.ic_question_answer_black_24dp);
            else
                holder.mImageView.setImageResource(R.drawable.ic_submenu_black_24dp);

            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mTextView.setText(mDataset.get(position).getChapterName());
        } else {
            holder.mImageView.setVisibility(View.INVISIBLE);
            holder.mTextView.setText(mDataset.get(position).getChapterName());
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }      //Returns the size of the data set
}
