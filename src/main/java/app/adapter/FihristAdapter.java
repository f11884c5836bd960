/*
 * Shows a searchable, fast-scrollable RecyclerView of FihristItem entries. Tapping one opens
 * FihristDetailActivity with the item's id, name and verse count. setItems supplies the data: the
 * first call inserts everything, and later calls diff the old and new lists by name. Both calls
 * reset allItems and filteredItems to the new list, which clears any active search. getFilter
 * narrows allItems into filteredItems, and binding, counting and section text all read
 * filteredItems, so they always reflect the current search.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FihristItem;

import com.zalvorio.kuranogreniyorum.Activities.FihristDetailActivity;
import com.zalvorio.kuranogreniyorum.R;
import com.l4digital.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

public class FihristAdapter extends RecyclerView.Adapter<FihristAdapter.FihristViewHolder> implements Filterable, FastScroller.SectionIndexer {

    /**
     * Null until the first setItems. getItemCount uses this to report zero rows before any data
     * arrives.
     */
    private List<FihristItem> allItems;
    /**
     * The list actually displayed. It is either allItems itself or a filtered subset built by the
     * filter.
     */
    private List<FihristItem> filteredItems;
    /**
     * Taken from setItems and used by holder click listeners to start the detail activity. Rows
     * exist only after setItems, so it is set before any click can happen.
     */
    private Context context;

    public FihristAdapter() {
    }

    @Override
    public CharSequence getSectionText(int i) {
        // Returns the first character of the name for the fast-scroll bubble. An item with an
        // empty name would make substring(0,1) throw.
        return filteredItems.get(i).getName().substring(0,1);
    }

    @Override
    public int getItemCount() {
        if (allItems!=null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    class FihristViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView countText;
        CardView cardView;
        /**
         * Assigned in onBindViewHolder, so the click listener always opens the item currently
         * bound to this holder, not the one it was created for.
         */
        FihristItem fihrist;

        FihristViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.item_fihrist_titleTxt);
            countText = (TextView) itemView.findViewById(R.id.item_fihrist_countTxt);
            cardView = (CardView) itemView.findViewById(R.id.item_fihrist_cardView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,FihristDetailActivity.class);
                    // The detail screen reads these extras under the keys "kelimeId", "kelime" and
                    // "ayetSayisi".
                    intent.putExtra("kelimeId",fihrist.getId());
                    intent.putExtra("kelime",fihrist.getName());
                    intent.putExtra("ayetSayisi",fihrist.getVerseCount());
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setItems(Context context, final List<FihristItem>items) {
        this.context = context;

        if (allItems == null) {
            this.allItems = items;
            this.filteredItems = items;
            // On the first load the old size is zero, so a single range insert of items.size()
            // rows is enough and no diff is needed.
            notifyItemRangeInserted(0, items.size());
        } else {
            // calculateDiff runs on the calling thread and compares the old allItems with the new
            // list.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    // Returns the size of the incoming list; getOldListSize() returns the size of
                    // the current one.
                    return items.size();
                }

                @Override
                public int getOldListSize() {
                    return allItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Items are matched by name only. Two entries with the same name count as the
                    // same item, even if their ids differ.
                    return allItems.get(oldItemPosition).getName().equals(items.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Contents are also compared only by name. An entry whose verse count changes
                    // but whose name stays the same produces no rebind.
                    return allItems.get(oldItemPosition).getName().equals(items.get(newItemPosition).getName());
                }
            });
            // The lists are swapped before dispatchUpdatesTo because the dispatched notifications
            // can trigger binds. Those binds read filteredItems, which must already hold the new
            // data.
            this.allItems = items;
            this.filteredItems = items;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public void onBindViewHolder(final FihristViewHolder holder, int position) {
        holder.titleText.setText(filteredItems.get(position).getName());
        holder.countText.setText(filteredItems.get(position).getVerseCount());
        holder.fihrist = filteredItems.get(position);
    }

    @Override
    public FihristViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fihrist, parent, false);
        return new FihristViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread, so it only builds the result; publishResults
                // assigns filteredItems on the UI thread. A null constraint throws at toString().
                String searchString = constraint.toString();
                List<FihristItem> found;

                // An empty query returns the allItems reference itself, not a copy.
                if (searchString.isEmpty()) {
                    found = allItems;
                } else {
                    List<FihristItem> tempFilteredList = new ArrayList<>();
                    for (FihristItem searchItem : allItems) {

                        // The match is a case-insensitive substring test. For example, the query
                        // "AB" becomes "ab" and matches the name "Kabe", because "kabe" contains
                        // "ab".
                        if (searchItem.getName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(searchItem);
                        }
                    }

                    found = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredItems = (List<FihristItem>) filterResults.values;
                // A full refresh is used because the filtered list can differ from the previous
                // one in any way.
                notifyDataSetChanged();
            }
        };
    }
}
