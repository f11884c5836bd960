/*
 * Shows a fixed list of FihristDetailItem entries as title and subtitle cards in a RecyclerView.
 * setItems only stores the list reference and sends no change notification. Rows therefore appear
 * when the RecyclerView next queries the adapter, for example when the adapter is attached after
 * setItems, or when the caller notifies it. Until then getItemCount reports zero.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FihristDetailItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.List;

public class FihristDetailAdapter extends RecyclerView.Adapter<FihristDetailAdapter.FihristDetailViewHolder> {

    private List<FihristDetailItem> items;

    public FihristDetailAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems is called, is treated as empty so the RecyclerView can
        // query the adapter safely before data is loaded.
        if (items!=null) {
            return items.size();
        } else {
            return 0;
        }
    }

    class FihristDetailViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView subTitleText;
        CardView cardView;

        FihristDetailViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.item_fihristdetail_titleTxt);
            subTitleText = (TextView) itemView.findViewById(R.id.item_fihristdetail_subTitleTxt);
            cardView = (CardView) itemView.findViewById(R.id.item_fihristdetail_cardView);
        }
    }

    public void setItems(Context context, final List<FihristDetailItem>items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final FihristDetailViewHolder holder, int position) {
        // Binds straight from the list by position. Changes made later to the same list object
        // show up on the next bind.
        holder.titleText.setText(items.get(position).getTitle());
        holder.subTitleText.setText(items.get(position).getSubTitle());
    }

    @Override
    public FihristDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fihristdetail, parent, false);
        return new FihristDetailViewHolder(view);
    }

}
