package com.weldeno.kitbse.Adaptor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeno.kitbse.DataModel.SubCategory;
import com.weldeno.kitbse.MainActivity;
import com.weldeno.kitbse.MockTestActivity;
import com.weldeno.kitbse.R;
import com.weldeno.kitbse.mainIndex_Activity;

import java.util.ArrayList;

public class RecyclerView_SubIndexPage_Adaptor extends RecyclerView.Adapter<RecyclerView_SubIndexPage_Adaptor.ViewHolder> {
    /**
     * Static and shared by all instances: constructing a new adapter replaces the list that every
     * existing holder's clicks read.
     */
    private static ArrayList<SubCategory> mDataset;      // Dataset source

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
                    Intent intent = new Intent();
                    // Finishes the main index activity before the selected sub-chapter is opened.
                    mainIndex_Activity.getInstance().finish();
                    // Both ids go as int extras, so the receiver must read "chapterId" and
                    // "subChapterID" (with this exact case) using int getters.
                    intent.putExtra("chapterId", (int) (mDataset.get(getPosition()).getChapterId()));
                    intent.putExtra("subChapterID", (int) (mDataset.get(getPosition()).getID()));

                    // Doc type 1 opens the mock test; any other value opens the content page.
                    if(mDataset.get(getPosition()).getDocType() == 1)
                        intent.setClass(mainIndex_Activity.getContext(), MockTestActivity.class);
                    else
                        intent.setClass(mainIndex_Activity.getContext(), MainActivity.class);
                    // NEW_TASK with MULTIPLE_TASK starts a new task on every click.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    mainIndex_Activity.getContext().startActivity(intent);
                }
            });
        }
    }

    public RecyclerView_SubIndexPage_Adaptor(ArrayList<SubCategory> myDataset) {
        mDataset = myDataset;
    }

    //onCreateViewHolder is called by the Layout Manager when it needs a new view to represent an item.
    //Create view holder object when the list is first created
    @Override
    public RecyclerView_SubIndexPage_Adaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.index_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    //onBindViewHolder is called by the Layout Manager to replace the contents of the view (i.e. items) with a view holders
    //Data is loaded from the data set to the item list
    public void onBindViewHolder(RecyclerView_SubIndexPage_Adaptor.ViewHolder holder, int position) {
        // The image is always hidden here, and the click handler does not depend on its
        // visibility.
        holder.mImageView.setVisibility(View.INVISIBLE);
        holder.mTextView.setText(mDataset.get(position).getChapterName());

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }      //Returns the size of the data set
}
