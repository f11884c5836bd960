/*
 * Shows a RecyclerView of EsmaItem entries, each in an expandable row with copy and share buttons.
 * The adapter keeps expandedPositions, a set of row positions that are currently open. Each
 * holder's bind writes the texts and attaches a listener that flips the row's membership in that
 * set. It then opens or closes the layout to match the set, so the expanded state is restored when
 * a row is bound again. Copy and share both build the same four-part text from the item at the
 * bound position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EsmaItem;
import app.util.ClipboardHelper;

import com.zalvorio.kuranogreniyorum.R;
import com.zalvorio.kuranogreniyorum.Utils.ExpandableLayout;

import java.util.HashSet;
import java.util.List;

public class EsmaulHusnaAdapter extends RecyclerView.Adapter<EsmaulHusnaAdapter.EsmaViewHolder> {

    private LayoutInflater inflater;
    private List<EsmaItem> items;
    /**
     * Keyed by adapter position, not by item. If the list changes order or size, the stored
     * positions will point at different entries.
     */
    private HashSet<Integer> expandedPositions;
    /**
     * Kept for the clipboard helper, the Toast and startActivity. Sharing starts an activity from
     * this context, so it must be able to launch one.
     */
    private Context context;

    public EsmaulHusnaAdapter(Context context, List<EsmaItem> items){
        this.items = items;
        inflater = LayoutInflater.from(context);
        expandedPositions = new HashSet<>();
        this.context = context;
    }

    @Override
    public EsmaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_esmaulhusna, parent, false);
        return new EsmaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EsmaViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class EsmaViewHolder extends RecyclerView.ViewHolder {

        private ExpandableLayout expandableLayout;
        private TextView nameText;
        private TextView arabicNameText;
        private TextView meaningText;
        private TextView verseText;
        Button copyButton;
        Button shareButton;


        private EsmaViewHolder(View itemView) {
            super(itemView);

            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            nameText = (TextView) itemView.findViewById(R.id.item_esmaulhusna_nameTxt);
            arabicNameText = (TextView) itemView.findViewById(R.id.item_esmaulhusna_arabicNameTxt);
            meaningText = (TextView) itemView.findViewById(R.id.meaning_Txt);
            verseText = (TextView) itemView.findViewById(R.id.verse_Txt);
            copyButton = (Button) itemView.findViewById(R.id.copy_Btn);
            shareButton=(Button) itemView.findViewById(R.id.send_Btn);
        }

        /**
         * Every listener captures the position it was bound with, so each action reads
         * items.get(position) at click time. If the list changes after binding, the row acts on
         * whatever entry now sits at that index.
         */
        private void bind(final int position){

            // Joins the name and the transliteration, with the transliteration's hyphens turned
            // into spaces. For example, name "X" and transliteration "a-b" give "X - a b".
            nameText.setText(items.get(position).getName().concat(" - ").concat(items.get(position).getTransliteration().replace("-"," ")));
            arabicNameText.setText(items.get(position).getArabicName());
            meaningText.setText(items.get(position).getMeaning());
            verseText.setText(items.get(position).getVerse());

            expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
                @Override
                public void onExpand(boolean expand) {
                    // The expand flag is ignored, and the set membership is simply flipped. The
                    // set stays in step with the layout only if each callback reports a real
                    // change of state.
                    toggleExpanded(position, nameText);
                }
            });

            // Runs on every bind, so a recycled or re-bound row opens exactly when its position is
            // in the set.
            expandableLayout.setExpand(expandedPositions.contains(position));

            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardHelper clipboardHelper = new ClipboardHelper();
                    // The copied text has the Arabic name, the transliteration, the meaning after
                    // "Anlamı:" and the verse after "Ayet:", each on its own line. The share
                    // button builds the identical string.
                    clipboardHelper.copy(context,items.get(position).getArabicName()+"\n"+
                            items.get(position).getTransliteration()+"\nAnlamı:\n"+
                            items.get(position).getMeaning()+"\nAyet:\n"+
                            items.get(position).getVerse());
                    Toast.makeText(context,"Kopyalandı.",Toast.LENGTH_LONG).show();
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text=items.get(position).getArabicName()+"\n"+
                            items.get(position).getTransliteration()+"\nAnlamı:\n"+
                            items.get(position).getMeaning()+"\nAyet:\n"+
                            items.get(position).getVerse();
                    // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any
                    // app that takes plain text. The chooser title is "Paylaş".
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                    context.startActivity(Intent.createChooser(shareIntent, "Paylaş"));
                }
            });
        }

    }

    // every row gets its own view type, so holders are never shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Adds the position to the set if it is absent and removes it otherwise. The TextView argument
     * plays no part in the result.
     */
    private void toggleExpanded(int position, TextView textView) {
        if (expandedPositions.contains(position)) collapse(position);
        else expand(position);
    }

    private void expand(int position) {
        expandedPositions.add(position);
    }

    private void collapse(int position) {
        expandedPositions.remove(position);
    }
}
